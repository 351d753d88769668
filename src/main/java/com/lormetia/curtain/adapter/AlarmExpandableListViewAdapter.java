/*
 * Shows alarm records in an expandable list grouped by date, where each group row shows a day and
 * month and its children show the time and alarm type. setData takes two parallel lists, where
 * childrenData.get(i) holds the alarms for groupData.get(i), and then refreshes the list. Every
 * row view is inflated anew, and convertView is not reused. Alarm types arrive as fixed Chinese
 * strings: Chinese locales show them as stored, and other locales map them to string resources.
 */
package com.lormetia.curtain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.lormetia.curtain.R;
import com.lormetia.curtain.bean.model.AlarmBean;
import com.lormetia.curtain.bean.model.LogDateBean;
import com.lormetia.curtain.util.DateUtils;
import com.lormetia.curtain.util.LanguageUtil;

import java.util.List;
import java.util.Locale;

/**
 * 报警记录列表，按日期分组
 */
public class AlarmExpandableListViewAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<LogDateBean> groupData;
    private List<List<AlarmBean>> childrenData;

    public AlarmExpandableListViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Both lists need matching sizes, because group counts come from groupData while child counts
     * and child items index childrenData by the same group position.
     */
    public void setData(List<LogDateBean> groupData, List<List<AlarmBean>> childrenData) {
        this.groupData = groupData;
        this.childrenData = childrenData;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groupData == null ? 0 : groupData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns zero only when no data is set; otherwise a list must exist at this group
        // position.
        return childrenData == null ? 0 : childrenData.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childrenData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The context field is refreshed from the parent here, and getChildView also inflates and
        // reads resources with this field.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_alarm_parent, null, false);
        GroupViewHolder groupViewHolder = new GroupViewHolder();
        groupViewHolder.month = view.findViewById(R.id.item_alarm_month);
        groupViewHolder.day = view.findViewById(R.id.item_alarm_day);
        groupViewHolder.day.setText(groupData.get(groupPosition).getDay());
        // The month is shown after a slash with the 月 suffix, beside the separate day text.
        groupViewHolder.month.setText("/" + groupData.get(groupPosition).getMonth() + "月");
        return view;
    }

    public class GroupViewHolder {
        TextView month;
        TextView day;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_alarm_child, null, false);
        ChildViewHolder childViewHolder = new ChildViewHolder();
        childViewHolder.timeTextView = view.findViewById(R.id.item_alarm_time);
        childViewHolder.typeTextView = view.findViewById(R.id.item_alarm_type);

        Locale locale = LanguageUtil.getCurrentLocale(context);

        AlarmBean alarmBean = childrenData.get(groupPosition).get(childPosition);
        // Formats the alarm time with DateUtils.TimePattern and keeps only the piece after the
        // first space, the time part of a date-and-time string; the formatted text must contain a
        // space, or the index 1 lookup throws.
        childViewHolder.timeTextView.setText(DateUtils.getDateformat(DateUtils.TimePattern,
                alarmBean.getTime()).split(" ")[1]);

        // Chinese locales show the stored type text and add the remaining battery percent for the
        // low-voltage type; electricity 20 gives "低压报警,剩余电量：20%".
        if (locale.getLanguage().equals("zh")) {
            if (alarmBean.getType().equals("低压报警")) {
                childViewHolder.typeTextView.setText(alarmBean.getType() + ",剩余电量：" + alarmBean.getElectricity() + "%");
            } else {
                childViewHolder.typeTextView.setText(alarmBean.getType());
            }
        } else {
            // Other locales translate the four known types to string resources, and any other type
            // leaves the text view as it was inflated.
            if (alarmBean.getType().equals("低压报警")) {
                childViewHolder.typeTextView.setText(context.getResources().getString(R.string.low_battery));
            } else if (alarmBean.getType().equals("过压报警")) {
                childViewHolder.typeTextView.setText(context.getResources().getString(R.string.overpressure));
            } else if (alarmBean.getType().equals("电机故障报警")) {
                childViewHolder.typeTextView.setText(context.getResources().getString(R.string.motor_fault));
            } else if (alarmBean.getType().equals("温度异常报警")) {
                childViewHolder.typeTextView.setText(context.getResources().getString(R.string.high_temperature));
            }
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public class ChildViewHolder {
        TextView timeTextView;
        TextView typeTextView;
    }
}
