/*
 * Shows one device's operation log as an expandable list grouped by calendar day. onCreate injects
 * and attaches the presenter, then initViews reads the device id from the intent and sets up the
 * adapter, and only after that does the presenter's getNoticeList run. The presenter later calls
 * getNoticeListSuccess on the main thread. That callback builds one LogDateBean per distinct
 * formatted date in groupData and a matching list of entries in childrenData, hands both to the
 * adapter and expands every group. An empty or missing result list shows the no-data view in place
 * of the list.
 */
package com.iot.curtainbot.feature.operate;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iot.curtainbot.R;
import com.lormetia.curtain.adapter.OperateExpandableListViewAdapter;
import com.lormetia.curtain.base.BaseActivity;
import com.lormetia.curtain.bean.model.LogDateBean;
import com.iot.curtainbot.bean.model.NoticeListResponse;
import com.lormetia.curtain.bean.model.OperateBean;
import com.lormetia.curtain.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class OperateLogActivity extends BaseActivity<OperateLogPresenter>
        implements OperateLogContract.View {

    @BindView(R.id.topbar_name)
    TextView titleTextView;
    @BindView(R.id.operate_log_list)
    ExpandableListView noticeExpandableListView;
    @BindView(R.id.nodata_content)
    TextView nodataContentTextView;
    @BindView(R.id.nodata_view)
    View nodataView;

    private Context context;
    private OperateExpandableListViewAdapter adapter;
    private long thingId;
    /**
     * groupData and childrenData run in parallel: childrenData.get(i) holds the entries whose
     * formatted date equals groupData.get(i).getDate(), and both go to the adapter together.
     */
    private List<LogDateBean> groupData = new ArrayList<>();
    private List<List<OperateBean>> childrenData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView, because the presenter field is set by the members
        // injector.
        activityComponent.inject(this);
        if (presenter != null) {
            presenter.attachView(this);
        }
        context = this;
        initViews();
        // Runs after initViews so that thingId already holds the intent's value and not the field
        // default of 0.
        presenter.getNoticeList(thingId);
    }

    @OnClick(R.id.topbar_image)
    public void back() {
        finish();
    }

    private void initViews() {
        // The fixed value is used only when the launching intent carries no "thingId" extra.
        thingId = getIntent().getLongExtra("thingId", 429502108388L);
        titleTextView.setText(getResources().getString(R.string.user_log));
        nodataContentTextView.setText(getResources().getString(R.string.nodata_content));
        adapter = new OperateExpandableListViewAdapter(context);
        noticeExpandableListView.setAdapter(adapter);

        // 消费分组点击，分组不能被折叠
        noticeExpandableListView.setOnGroupClickListener(
                (parent, v, groupPosition, id) -> true);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_operatelog;
    }

    @Override
    public void getNoticeListSuccess(NoticeListResponse response) {
        // A null response returns early and leaves both the list and the no-data view as they
        // were.
        if (response == null) return;
        List<OperateBean> operateBeans = response.getResult();
        if (operateBeans == null || operateBeans.size() == 0) {
            nodataView.setVisibility(View.VISIBLE);
            noticeExpandableListView.setVisibility(View.GONE);
            return;
        }
        nodataView.setVisibility(View.GONE);
        noticeExpandableListView.setVisibility(View.VISIBLE);
        for (OperateBean operateBean : operateBeans) {
            // The split below assumes the formatted date has at least three '-'-separated parts,
            // with part 1 as the month and part 2 as the day. Groups keep the order in which each
            // date first appears in the response.
            String date = DateUtils.getDateformat(DateUtils.DatePattern, operateBean.getTime());
            // 按时间分组，去除重复的
            if (date != null && (!containsDate(date))) {
                LogDateBean logDateBean = new LogDateBean();
                logDateBean.setDate(date);
                logDateBean.setMonth(date.split("-")[1]);
                logDateBean.setDay(date.split("-")[2]);
                groupData.add(logDateBean);
            }
        }
        // 定义子项
        for (LogDateBean logDateBean : groupData) {
            List<OperateBean> detailBeans = new ArrayList<>();
            for (OperateBean operateBean : operateBeans) {
                if (DateUtils.getDateformat(DateUtils.DatePattern, operateBean.getTime()).equals(logDateBean.getDate())) {
                    detailBeans.add(operateBean);
                }
            }
            childrenData.add(detailBeans);
        }

        adapter.setData(groupData, childrenData);

        // 展开所有组
        for (int i = 0; i < groupData.size(); i++) {
            noticeExpandableListView.expandGroup(i);
        }

    }

    /**
     * Linear search over groupData by exact string match. It is called once per entry, so grouping
     * runs in groups × entries time.
     */
    private Boolean containsDate(String date) {
        for (LogDateBean groupDatum : groupData) {
            if (groupDatum.getDate().equals(date)) {
                return true;
            }
        }
        return false;
    }

}
