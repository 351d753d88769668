/*
 * Lists a device's alarms grouped by calendar day in an expandable list. onCreate injects and
 * attaches the presenter, reads the thing id from the launching intent and requests the alarm
 * list. The presenter calls back getAlarmListSuccess, which either shows the no-data view or
 * builds one group per distinct date holding that date's alarms. It then asks the presenter to
 * mark the alarms read and expands every group.
 */
package com.iot.curtainbot.feature.alarm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iot.curtainbot.R;
import com.lormetia.curtain.adapter.AlarmExpandableListViewAdapter;
import com.lormetia.curtain.base.BaseActivity;
import com.lormetia.curtain.bean.model.AlarmBean;
import com.iot.curtainbot.bean.model.AlarmListResponse;
import com.lormetia.curtain.bean.model.LogDateBean;
import com.lormetia.curtain.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class AlarmActivity extends BaseActivity<AlarmPresenter> implements AlarmContract.View {

    @BindView(R.id.topbar_name)
    TextView titleTextView;
    @BindView(R.id.alarm_list)
    ExpandableListView alarmExpandableListView;
    @BindView(R.id.nodata_content)
    TextView nodataContentTextView;
    @BindView(R.id.nodata_view)
    View nodataView;
    /**
     * Parallel lists: childrenData.get(i) holds the alarms whose formatted date equals
     * groupData.get(i).getDate().
     */
    private List<LogDateBean> groupData = new ArrayList<>();
    private List<List<AlarmBean>> childrenData = new ArrayList<>();
    private Context context;

    private AlarmExpandableListViewAdapter adapter;
    private long thingId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent.inject(this);
        if (presenter != null) {
            presenter.attachView(this);
        }
        context = this;
        initViews();

        // thingId must come from initViews before this call, so the request goes out for the id
        // carried by the intent.
        presenter.getAlarmList(thingId);
    }

    private void initViews() {
        Intent intent = this.getIntent();
        // The fallback id is used only when the launching intent carries no thingId extra.
        thingId = intent.getLongExtra("thingId", 429502108388L);
        titleTextView.setText(getResources().getString(R.string.setting_alarm));
        nodataContentTextView.setText(getResources().getString(R.string.nodata_content));
        adapter = new AlarmExpandableListViewAdapter(context);
        alarmExpandableListView.setAdapter(adapter);
        // Groups stay expanded; clicks on group headers are consumed
        alarmExpandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            return true;
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_alarm;
    }


    @Override
    public void getAlarmListSuccess(AlarmListResponse alarmListResponse) {
        if (alarmListResponse != null) {
            List<AlarmBean> list = alarmListResponse.getResult();
            // Both a null list and an empty one show the no-data view; a null response changes
            // nothing on screen.
            if (list == null || list.size() == 0) {
                nodataView.setVisibility(View.VISIBLE);
                alarmExpandableListView.setVisibility(View.GONE);
            } else {
                nodataView.setVisibility(View.GONE);
                alarmExpandableListView.setVisibility(View.VISIBLE);

                // The read request goes out as soon as a non-empty list arrives, before the groups
                // are built.
                presenter.readAlram(thingId);

                // The first pass collects distinct dates in the order they first appear and skips
                // alarms whose time formats to null. For example, alarms on days 3, 3 and 5 give
                // two groups, day 3 before day 5.
                for (AlarmBean alarmBean : list) {
                    String datestring = DateUtils.getDateformat(DateUtils.DatePattern, alarmBean.getTime());
                    if (datestring != null && !containsDate(datestring)) {
                        LogDateBean logDateBean = new LogDateBean();
                        logDateBean.setDate(datestring);
                        // The second dash-separated part is taken as the month and the third as
                        // the day, so the formatted string needs at least three parts or indexing
                        // throws.
                        String month = datestring.split("-")[1];
                        logDateBean.setMonth(month);
                        String day = datestring.split("-")[2];
                        logDateBean.setDay(day);
                        groupData.add(logDateBean);
                    }
                }
                // The second pass formats each alarm's time again and matches on the string, so
                // each group's children keep the response order; work grows with groups times
                // alarms.
                for (LogDateBean logDateBean : groupData) {
                    List<AlarmBean> dayAlarmBeanList = new ArrayList<>();
                    for (AlarmBean alarmBean : list) {
                        String datestring = DateUtils.getDateformat(DateUtils.DatePattern, alarmBean.getTime());
                        if (logDateBean.getDate().equals(datestring)) {
                            dayAlarmBeanList.add(alarmBean);
                        }
                    }
                    childrenData.add(dayAlarmBeanList);
                }
                adapter.setData(groupData, childrenData);

                // An ExpandableListView starts with its groups collapsed, so each group is
                // expanded here explicitly.
                for (int i = 0; i < groupData.size(); i++) {
                    alarmExpandableListView.expandGroup(i);
                }
            }
        }

    }

    /**
     * Linear scan over the groups built so far; the boxed result is unboxed by the caller's
     * condition.
     */
    private Boolean containsDate(String datestring) {
        for (LogDateBean logDateBean : groupData) {
            if (logDateBean.getDate().equals(datestring)) {
                return true;
            }
        }
        return false;
    }

    @OnClick(R.id.topbar_image)
    public void back() {
        finish();
    }
}
