/*
 * Lists the user's device groups and lets the user add or delete one. On start it copies the
 * cached groups from UserInfoManager, leaves out the first entry and shows either the list or an
 * empty-state view. Each dialog passes a mode to the presenter: 1 adds a named group and 2 removes
 * the given group. The presenter reports back through updateDeviceGroupSuccess, which replaces the
 * list this screen shows and indexes into.
 */
package com.iot.curtainbot.feature.groupmanage;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iot.curtainbot.R;
import com.lormetia.curtain.adapter.GroupeManageAdapter;
import com.lormetia.curtain.base.BaseActivity;
import com.lormetia.curtain.bean.model.GroupInfoBean;
import com.lormetia.curtain.bean.model.UserInfoManager;
import com.lormetia.curtain.util.ToastUtils;
import com.lormetia.curtain.widget.BothRemindDialog;
import com.lormetia.curtain.widget.InputDialog;

import java.util.ArrayList;
import java.util.List;

public class GroupManageActivity extends BaseActivity<GroupManagePresenter> implements GroupManageContract.View{

    @BindView(R.id.topbar_name)
    TextView titleTextView;
    @BindView(R.id.group_manage_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nodata_view)
    View nodataView;
    @BindView(R.id.nodata_content)
    TextView nodataTextView;
    @BindView(R.id.nodata_content1)
    TextView nodataTextView1;

    private Context context;
    private GroupeManageAdapter adapter;
    private InputDialog addGroupDialog = null;
    private BothRemindDialog deleteDialog;
    private String group_name;

    /**
     * Backs the adapter and is indexed by the positions the adapter reports;
     * updateDeviceGroupSuccess swaps it for the presenter's list.
     */
    private List<GroupInfoBean> groupInfoBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent.inject(this);
        // The view is attached before any dialog can call the presenter, whose callbacks report
        // back through this activity.
        if (presenter != null) {
            presenter.attachView(this);
        }
        context = this;
        initViews();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_group_manage;
    }

    private void initViews() {
        titleTextView.setText(getResources().getString(R.string.group_manage));
        nodataTextView.setText(getResources().getString(R.string.no_group));
        nodataTextView1.setText(getResources().getString(R.string.no_group1));
        nodataTextView1.setVisibility(View.VISIBLE);
        adapter = new GroupeManageAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.common_list_divider));
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
        // A null or empty cache shows the empty-state view and leaves the adapter without data.
        if (UserInfoManager.getInstance().getDeviceGroup() == null
            || UserInfoManager.getInstance().getDeviceGroup().size() == 0) {
            nodataView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            nodataView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            for (GroupInfoBean infoBean : UserInfoManager.getInstance().getDeviceGroup()) {
                groupInfoBeans.add(infoBean);
            }
            // The first cached entry is left out here, in line with the presenter, which strips a
            // leading id-0 entry before it builds the list it sends.
            groupInfoBeans.remove(0);
            adapter.setData(groupInfoBeans);
        }
        adapter.setRecyclerItemClickListener(position -> {
            showDeleteDialog(position);
        });
    }

    @OnClick(R.id.topbar_image)
    public void back() {
        finish();
    }

    @OnClick(R.id.group_manage_add)
    public void add() {
        showAddGroupDialog();
    }

    private void showAddGroupDialog() {
        // The dialog is created once and reused; each show clears the input and installs a new
        // confirm listener in place of the previous one.
        if (addGroupDialog == null) {
            addGroupDialog = new InputDialog(this);
        }
        addGroupDialog.show();
        addGroupDialog.setTitle(getResources().getString(R.string.add_group));
        addGroupDialog.setInputValue("");
        addGroupDialog.setInputEditTextHint(getResources().getString(R.string.input_home_name));
        addGroupDialog.setSureClickListener(view -> {
            group_name = addGroupDialog.getInputValue();
            // An empty name only shows a toast and leaves the dialog open.
            if (TextUtils.isEmpty(group_name)) {
                ToastUtils.showToastShort(this, getResources().getString(R.string.input_group_name),
                        Gravity.CENTER);
                return;
            }
            addGroupDialog.dismiss();
            int groupId = 1;
            // The new id is one more than the last shown group's id: with ids 1, 2 and 5 it is 6,
            // and with no groups it is 1.
            if (groupInfoBeans != null && groupInfoBeans.size() != 0) {
                groupId = groupInfoBeans.get(groupInfoBeans.size() - 1).getGroupId() + 1;
            }
            presenter.updateDeviceGroup(groupId, group_name, null, 1);
        });
    }

    private void showDeleteDialog(int position) {
        if (deleteDialog == null) {
            deleteDialog = new BothRemindDialog(this);
        }
        deleteDialog.show();
        deleteDialog.setContent(
                getResources().getString(R.string.delete_group, groupInfoBeans.get(position).getGroupName()));
        deleteDialog.setSureClickListener(view -> {
            deleteDialog.dismiss();
            // Mode 2 passes the bean itself, and the presenter removes it by equals() from both
            // its copy and the cache.
            presenter.updateDeviceGroup(0, null, groupInfoBeans.get(position), 2);
        });
    }

    @Override
    public void updateDeviceGroupSuccess(List<GroupInfoBean> deviceGroupList) {
        // The presenter's list already excludes the leading entry, so it is shown as it is and
        // becomes the source for later position lookups and new ids.
        groupInfoBeans = deviceGroupList;
        if (groupInfoBeans.size() == 0) {
            nodataView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            nodataView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setData(groupInfoBeans);
        }
    }
}
