/*
 * Lets the user pick the app language from a two-item list. initViews builds the list and marks as
 * selected the entry whose locale matches the stored "selected_language" preference, or the device
 * language when that preference is empty. Tapping an unselected entry stores it in selectLanguage
 * and opens a confirmation dialog. The dialog's confirm button writes that locale to the
 * preference and relaunches the app.
 */
package com.iot.curtainbot.feature.language;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iot.curtainbot.R;
import com.lormetia.curtain.adapter.LanguageAdapter;
import com.lormetia.curtain.base.BaseActivity;
import com.lormetia.curtain.base.BaseContract;
import com.lormetia.curtain.bean.model.LanguageBean;
import com.lormetia.curtain.util.SharedPrefUtils;
import com.lormetia.curtain.widget.UnBindDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanuageActivity extends BaseActivity<LanguagePresenter> implements LanguageContract.View {

  private List<LanguageBean> languageBeans = new ArrayList<>();


  @BindView(R.id.topbar_name)
  TextView titleTextView;

  @BindView(R.id.language_recyclerView)
  RecyclerView recyclerView;

  private LanguageAdapter adapter;

  private LanguageBean selectLanguage;
  private UnBindDialog changeDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to come before attachView so that presenter is set; the null check skips
    // attaching when no presenter was injected.
    activityComponent.inject(this);
    if (presenter != null) presenter.attachView(this);
    initViews();
  }

  @Override
  public int getLayout() {
    return R.layout.activity_language;
  }


  private void initViews() {

    titleTextView.setText(getResources().getString(R.string.change_language));

    adapter = new LanguageAdapter(this);

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    DividerItemDecoration itemDecoration = new DividerItemDecoration(this,
                                                                     DividerItemDecoration.VERTICAL);
    itemDecoration
        .setDrawable(ContextCompat.getDrawable(this, R.drawable.common_list_divider));
    recyclerView.addItemDecoration(itemDecoration);
    recyclerView.setAdapter(adapter);

    // Example: with no stored value and a device language of "en", English is selected. With a
    // device language of "fr", neither entry is selected, so tapping either one opens the dialog.
    String localLanguage = SharedPrefUtils.get(getContext()).getPreferencesString("selected_language", "");
    if (TextUtils.isEmpty(localLanguage)){
      localLanguage = Locale.getDefault().getLanguage();
    }

    LanguageBean languageBean = new LanguageBean();
    languageBean.setLanguage("简体中文");
    languageBean.setLocale("zh");
    if (localLanguage.equals(languageBean.getLocale())){
      languageBean.setSelected(true);
    } else {
      languageBean.setSelected(false);
    }
    languageBeans.add(languageBean);

    languageBean = new LanguageBean();
    languageBean.setLanguage("English");
    languageBean.setLocale("en");
    if (localLanguage.equals(languageBean.getLocale())){
      languageBean.setSelected(true);
    } else {
      languageBean.setSelected(false);
    }
    languageBeans.add(languageBean);

    adapter.setData(languageBeans);
    adapter.setRecyclerItemClickListener(new BaseContract.OnRecyclerItemClickListener() {
      @Override
      public void onItemClick(int position) {
        // position indexes languageBeans, the same list given to the adapter. Tapping the entry
        // that is already selected does nothing.
        LanguageBean bean = languageBeans.get(position);
        if (bean.getSelected()){
          return;
        }

        selectLanguage = bean;
        showChangeDialog();

      }
    });



  }

  private void showChangeDialog() {
    if (selectLanguage == null){
      return;
    }
    // The dialog is created once and reused. Its texts and confirm listener are set again on every
    // show, and the listener reads selectLanguage at click time, so it saves the most recent
    // choice.
    if (changeDialog == null){
      changeDialog = new UnBindDialog(getContext());
    }
    changeDialog.setContentText(getString(R.string.change_language_tip));
    changeDialog.setTitle(getString(R.string.change_language)+"?");
    changeDialog.show();
    changeDialog.setSureClickListener(v ->{
      SharedPrefUtils.get(getContext()).putPreferencesString("selected_language", selectLanguage.getLocale());
      restartApp();
    });
  }

  public void restartApp() {

    // Restarts through the package's launch intent: CLEAR_TOP and NEW_TASK start it as a new task,
    // then this screen finishes and the current process is killed. If the package has no launch
    // intent, nothing happens and the choice stays saved without a restart.
    Intent mStartActivity = getBaseContext().getPackageManager().
        getLaunchIntentForPackage(getBaseContext().getPackageName());
    if (mStartActivity != null) {
      mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(mStartActivity);
      finish();

      android.os.Process.killProcess(android.os.Process.myPid());
    }
  }


  @OnClick(R.id.topbar_image)
  public void back() {
    finish();
  }
}
