/*
 * Lets the user move one device into another group, or create a new group, on a screen that lists
 * the groups. onCreate injects and attaches the presenter, then initViews reads the device from
 * the intent and calls reloadData, which rebuilds groupInfoBeans from the groups cached in
 * UserInfoManager and marks the device's current group. Tapping a row changes selGroupId. done()
 * sends a move through the presenter only when selGroupId differs from deviceGroupId. Adding a
 * group goes through the presenter, and its success triggers a fresh device fetch that ends in
 * reloadData again.
 */
package com.iot.curtainbot.feature.changegroup;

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
import com.lormetia.curtain.adapter.ChangeGroupAdapter;
import com.lormetia.curtain.base.BaseActivity;
import com.lormetia.curtain.bean.model.GetBindDeviceResponse;
import com.lormetia.curtain.bean.model.GroupInfoBean;
import com.lormetia.curtain.bean.model.UserInfoManager;
import com.lormetia.curtain.util.ToastUtils;
import com.lormetia.curtain.widget.InputDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 更改设备所在组Activity
 */

public class ChangeGroupActivity extends BaseActivity<ChangeGroupPresenter> implements ChangeGroupContract.View {

    // 分组列表
    private List<GroupInfoBean> groupInfoBeans = new ArrayList<>();
    // 更改后分组信息
    private int selGroupId;
    // 原始分组信息
    private int deviceGroupId;
    // 当前设备thingID
    private long thingId;
    // 当前设备名称
    private String device_name;
    // 分组名称
    private String group_name;
    /**
     * Set in onCreate so the success toast can use it from a presenter callback.
     */
    private Context context;
    private ChangeGroupAdapter adapter;
    /**
     * Created on the first add click and reused after that, so each showing resets its title, text
     * and hint.
     */
    private InputDialog addGroupDialog = null;

    @BindView(R.id.topbar_name)
    TextView titleTextView;

    @BindView(R.id.change_group_device_name)
    TextView deviceNameTextView;

    @BindView(R.id.change_group_recyclerView)
    RecyclerView recyclerView;

    /*------------------------------- 空视图 --------------------------------*/
    @BindView(R.id.nodata_view)
    View nodataView;
    @BindView(R.id.nodata_content)
    TextView nodataTextView;
    @BindView(R.id.nodata_content1)
    TextView nodataTextView1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before attachView so that presenter is set; the null check skips
        // attaching if injection left it unset.
        activityComponent.inject(this);
        if (presenter != null) {
            presenter.attachView(this);
        }
        context = this;

        initViews();
    }

    /**
     * UI初始化
     */
    private void initViews() {

        //从intent获取数据，初始化界面
        device_name = getIntent().getStringExtra("noteName");
        // With no thingId extra in the intent, the fixed default is used, and reloadData matches
        // that id against the groups.
        thingId = getIntent().getLongExtra("thingId", 429502108388L);

        titleTextView.setText(getResources().getString(R.string.move_to_group));
        // A missing name shows as empty text rather than null.
        deviceNameTextView.setText(TextUtils.isEmpty(device_name) ? "" : device_name);

        // 空页
        nodataTextView.setText(getResources().getString(R.string.no_group));
        nodataTextView1.setText(getResources().getString(R.string.no_group1));
        nodataTextView1.setVisibility(View.VISIBLE);
        // 列表
        adapter = new ChangeGroupAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.common_list_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);

        // Runs after the adapter is attached, since reloadData hands the list to it.
        reloadData();
    }


    /**
     * 刷新数据与UI
     */
    private void reloadData() {
        // The empty check reads the shared cache, not groupInfoBeans, so a cache holding only
        // group 0 still takes the list branch and shows an empty list.
        if (UserInfoManager.getInstance().getDeviceGroup() == null || UserInfoManager.getInstance().getDeviceGroup().size() == 0) {
            nodataView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            nodataView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // Cleared before refilling so a reload after adding a group doesn't duplicate rows;
            // group id 0 is left out, so it can never be picked.
            groupInfoBeans.clear();
            for (GroupInfoBean bean : UserInfoManager.getInstance().getDeviceGroup()) {
                if (bean.getGroupId() != 0) {
                    groupInfoBeans.add(bean);
                }
            }

            // Every group holding this thingId is marked selected, and the last match sets both
            // ids. With no match the ids keep their earlier values, 0 on first load, which done()
            // reads as no change. A reload after adding a group also resets selGroupId to the
            // device's current group.
            for (GroupInfoBean groupInfo : groupInfoBeans) {
                long[] thingIds = groupInfo.getThingIds();
                if (thingIds != null) {
                    for (int k = 0; k < thingIds.length; k++) {
                        if (thingId == thingIds[k]) {
                            groupInfo.setSelected(true);
                            deviceGroupId = groupInfo.getGroupId();
                            selGroupId = groupInfo.getGroupId();
                        }
                    }
                }
            }

            adapter.setData(groupInfoBeans);
        }


        // Registered again on every reload. The handler leaves only the tapped row selected:
        // tapping pos 2 of four rows selects row 2, copies its id into selGroupId and redraws.
        adapter.setRecyclerItemClickListener(pos -> {
            for (int i = 0; i < groupInfoBeans.size(); i++) {
                if (i == pos) {
                    groupInfoBeans.get(i).setSelected(true);
                    selGroupId = groupInfoBeans.get(i).getGroupId();
                } else {
                    groupInfoBeans.get(i).setSelected(false);
                }
            }
            adapter.setData(groupInfoBeans);
        });
    }

    /**
     * 添加新分组
     */
    @OnClick(R.id.group_manage_add3)
    public void add() {
        showAddGroupDialog();
    }

    /**
     * show AddGroupDialog
     */
    private void showAddGroupDialog() {
        if (addGroupDialog == null) {
            addGroupDialog = new InputDialog(this);
        }
        addGroupDialog.show();
        addGroupDialog.setTitle(getResources().getString(R.string.add_group));
        // The input is cleared each time so a name typed earlier doesn't reappear.
        addGroupDialog.setInputValue("");
        addGroupDialog.setInputEditTextHint(getResources().getString(R.string.input_home_name));
        addGroupDialog.setSureClickListener(v -> {

            group_name = addGroupDialog.getInputValue();
            // An empty name keeps the dialog open with a toast; only a non-empty name closes it
            // and goes on.
            if (TextUtils.isEmpty(group_name)) {
                ToastUtils.showToastShort(this, getResources().getString(R.string.input_group_name),Gravity.CENTER);
                return;
            }

            addGroupDialog.dismiss();
            // The new id is one more than the id of the list's last entry, or 1 for an empty list:
            // with ids 2, 5, 7 in that order, the new group gets 8.
            int new_group_id = 1;
            if (groupInfoBeans != null && groupInfoBeans.size() != 0) {
                new_group_id = new_group_id + groupInfoBeans.get(groupInfoBeans.size() - 1).getGroupId();
            }

            // operate 1 means add, so the presenter appends a bean to groupInfoBeans and needs no
            // bean to delete.
            presenter.addDeviceGroup(groupInfoBeans, new_group_id, group_name, null, 1);
        });
    }

    /**
     * The passed list is unused; the refetch runs without a loading indicator (useSub false) and
     * answers through getBindDevicesSuccess.
     */
    @Override
    public void addDeviceGroupSuccess(List<GroupInfoBean> infoBeans) {

        // 重新请求服务获取设备列表和设备分组
        presenter.getBindDevices(false);

    }

    /**
     * The presenter refreshes the cache before this call, so reloadData rebuilds from the new
     * data; response itself is unused.
     */
    @Override
    public void getBindDevicesSuccess(GetBindDeviceResponse response) {
        reloadData();
    }

    /**
     * 返回
     */
    @OnClick(R.id.topbar_image)
    public void back() {

        finish();
    }

    /**
     * 点击完成
     */
    @OnClick(R.id.topbar_func)
    public void done() {

        // Equal ids mean the device keeps its group, so the screen closes with no request; for
        // example, the device is in group 3 and row 3 is still picked.
        if (selGroupId == deviceGroupId) {
            finish();
        } else {
            // The screen stays open until updateDeviceGroupSuccess closes it.
            presenter.updateDeviceGroup(groupInfoBeans, selGroupId, deviceGroupId, thingId);
        }
    }

    @Override
    public void updateDeviceGroupSuccess() {
        ToastUtils.showToastShort(context, getResources().getString(R.string.set_success), Gravity.CENTER);
        this.finish();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_change_group;
    }
}
