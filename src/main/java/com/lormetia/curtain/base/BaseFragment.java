package com.lormetia.curtain.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.iot.curtainbot.CurtainBotApplication;
import com.iot.curtainbot.dagger2.component.DaggerFragmentComponent;
import com.iot.curtainbot.dagger2.component.FragmentComponent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment. onAttach builds the fragment component (subclasses inject right after
 * super.onAttach); onCreateView inflates getLayout(), binds the views and then calls
 * onFragmentViewCreated(). Loading and failures go to the host screen.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseContract.View {

    protected P presenter;
    protected Context context;
    protected FragmentComponent fragmentComponent;
    private Unbinder unbinder;

    public abstract int getLayout();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        fragmentComponent = DaggerFragmentComponent.builder()
                .applicationComponent(((CurtainBotApplication) context.getApplicationContext()).getApplicationComponent())
                .build();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        onFragmentViewCreated();
        return view;
    }

    /**
     * Runs once the views are bound.
     */
    public void onFragmentViewCreated() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showLoading(String message) {
        if (getActivity() instanceof BaseContract.View) {
            ((BaseContract.View) getActivity()).showLoading(message);
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseContract.View) {
            ((BaseContract.View) getActivity()).hideLoading();
        }
    }

    @Override
    public void onFailure(String message) {
        if (getActivity() instanceof BaseContract.View) {
            ((BaseContract.View) getActivity()).onFailure(message);
        }
    }
}
