/*
 * Shows the users bound to one device in a list and lets the user unbind one of them or all of
 * them. onCreate injects and attaches the presenter, then initViews reads thingId, version and
 * note from the launching intent and sets up the list. Each onResume asks the presenter to reload
 * the list, which comes back through getDeviceBindUsersSuccess. A row click or the delete-all
 * button opens a confirm dialog. After confirmation, unbinding one user reloads the list, and
 * unbinding all users returns to HomeActivity.
 */
package com.iot.curtainbot.feature.usermanage;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iot.curtainbot.R;
import com.lormetia.curtain.adapter.BindUserAdapter;
import com.lormetia.curtain.base.BaseActivity;
import com.lormetia.curtain.bean.model.BindUserInfo;
import com.iot.curtainbot.feature.home.HomeActivity;
import com.lormetia.curtain.widget.BothRemindDialog;

import java.util.List;

public class UserManageActivity extends BaseActivity<UserManagePresenter> implements UserManageContract.View {


    @BindView(R.id.topbar_name)
    TextView titleTextView;
    @BindView(R.id.user_manage_recyclerView)
    RecyclerView recyclerView;

    private BindUserAdapter adapter;
    private BothRemindDialog deleteDialog;

    /**
     * Holds the last list received from the presenter. showDeleteDialog reads users from it by
     * adapter position, so it must stay the same list that was given to the adapter.
     */
    private List<BindUserInfo> bindUserInfos;
    /**
     * initViews overwrites this with the intent's "version" extra, which is null when the extra is
     * absent.
     */
    private String version = "V5.59C";
    private String note;
    private long thingId;
    private Context context;

    @Override
    public int getLayout() {
        return R.layout.activity_user_manage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before attachView because it is what sets the presenter field. The
        // null check keeps onCreate from failing if no presenter was set.
        activityComponent.inject(this);
        if (presenter != null) {
            presenter.attachView(this);
        }
        context = this;
        initViews();
    }

    private void initViews() {

        // The second argument is used only when the launching intent carries no "thingId" extra.
        thingId = getIntent().getLongExtra("thingId", 429502108388L);
        version = getIntent().getStringExtra("version");
        note = getIntent().getStringExtra("note");

        titleTextView.setText(getResources().getString(R.string.user_manage));

        // The adapter gets the device id, version and note up front but no rows; rows arrive later
        // through setData.
        adapter = new BindUserAdapter(this, thingId, version, note);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.common_list_divider);
        itemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

        adapter.setRecyclerItemClickListener(position -> {
            showDeleteDialog(position, 1);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not only on create, refreshes the list each time the user
        // comes back to this screen.
        presenter.getDeviceBindUsers(thingId);
    }

    @OnClick(R.id.topbar_image)
    public void back() {
        finish();
    }

    @OnClick(R.id.user_manage_delete)
    public void delete_all() {
        showDeleteDialog(0, 2);
    }

    @Override
    public void getDeviceBindUsersSuccess(List<BindUserInfo> bindUserInfos) {
        // A null result is ignored, so the previous list and bindUserInfos stay as they were.
        if (bindUserInfos != null) {
            this.bindUserInfos = bindUserInfos;
            adapter.setData(bindUserInfos);
        }
    }

    @Override
    public void deviceUnBindSuccess() {
        // After a single unbind the list is fetched again from the server instead of removing the
        // row locally.
        presenter.getDeviceBindUsers(thingId);
    }

    @Override
    public void deviceUnBindALLSuccess() {
        Intent intent = new Intent(context, HomeActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity in the task and closes the
        // activities above it, this one included.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * A type of 1 removes the single user at position. Any other value, such as 2 from delete_all,
     * removes all users, and position is then ignored.
     */
    private void showDeleteDialog(final int position, final int type) {
        // One dialog is reused for every call. Each call replaces its content and its confirm
        // listener, so confirming always acts on the latest position and type.
        if (deleteDialog == null) {
            deleteDialog = new BothRemindDialog(this);
        }
        deleteDialog.show();

        // The message shows the user's id, while the unbind request below sends the user's name.
        if (type == 1)
            deleteDialog.setContent(getResources().getString(R.string.delete_binduser, bindUserInfos.get(position).getUserId()));
        else
            deleteDialog.setContent(getResources().getString(R.string.delete_binduser_all));

        deleteDialog.setSureClickListener((View v) -> {
            deleteDialog.dismiss();
            if (type == 1) {
                presenter.deviceUnBind("" + bindUserInfos.get(position).getUserName(), thingId);
            } else presenter.deviceUnBindALL(thingId);
        });
    }

}
