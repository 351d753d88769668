/*
 * Feeds an ExpandableListView with an operation log grouped by date: each LogDateBean heads a
 * group showing day and month, and the list at the same index in childrenData holds that day's
 * OperateBean entries. setData replaces both lists together and refreshes the view, so they must
 * be passed with matching indexes. Child rows show the time of day, how the operation was
 * triggered, the user, and an open percentage or a close label; trigger labels are translated only
 * when the current locale is not Chinese. getGroupView stores the parent's context in the shared
 * context field, which getChildView then uses.
 */
package com.lormetia.curtain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.lormetia.curtain.R;
import com.lormetia.curtain.bean.model.LogDateBean;
import com.lormetia.curtain.bean.model.OperateBean;
import com.lormetia.curtain.util.DateUtils;
import com.lormetia.curtain.util.LanguageUtil;

import java.util.List;
import java.util.Locale;

public class OperateExpandableListViewAdapter extends BaseExpandableListAdapter {

    private Context context;
	private List<LogDateBean> groupData;
	/**
	 * Indexed in step with groupData; getChildrenCount and getChild look up the inner list by
	 * group position.
	 */
	private List<List<OperateBean>> childrenData;
	
	public OperateExpandableListViewAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<LogDateBean> groupData, List<List<OperateBean>> childrenData) {
		this.groupData = groupData;
		this.childrenData = childrenData;
		notifyDataSetChanged();
	}

	
	@Override
	public int getGroupCount() {
		// Before setData the list is null and the view shows no groups.
		return groupData == null ? 0 : groupData.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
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
		// Ids are plain positions and hasStableIds returns false, so the list cannot track items
		// by id across data changes.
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
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		
		// Refreshes the shared context from the parent; getChildView inflates and reads resources
		// through this field.
		context = parent.getContext();
		View view = LayoutInflater.from(context).inflate(R.layout.item_operate_log_parent, null, false);
		holder = new GroupViewHolder();
		holder.month = view.findViewById(R.id.item_log_parent_month);
		holder.day = view.findViewById(R.id.item_log_parent_day);
		holder.day.setText(groupData.get(groupPosition).getDay());
		// The month follows a slash and a fixed suffix is appended, so the header reads day,
		// slash, month.
		holder.month.setText("/" + groupData.get(groupPosition).getMonth() + "月");
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder;
        
		View view = LayoutInflater.from(context).inflate(R.layout.item_operate_log_child, null, false);
        holder = new ChildViewHolder();
        holder.timeTextView = view.findViewById(R.id.item_log_child_time);
        holder.typeTextView = view.findViewById(R.id.item_log_child_type);
        holder.operateTextView = view.findViewById(R.id.item_log_child_operate);
        holder.userNameTextView = view.findViewById(R.id.item_log_child_username);

        Locale locale = LanguageUtil.getCurrentLocale(context);
        OperateBean operateBean = childrenData.get(groupPosition).get(childPosition);
        // Formats the timestamp with DateUtils.TimePattern and keeps the second space-separated
        // token, i.e. the part after the first space.
        holder.timeTextView.setText(DateUtils.getDateformat(DateUtils.TimePattern, operateBean.getTime()).split(" ")[1]);
        // Under a zh locale the stored type is shown as it is; otherwise each known label maps to
        // its string resource, and an unknown label leaves the inflated text unchanged.
        if (locale.getLanguage().equals("zh")) {
            holder.typeTextView.setText(operateBean.getType());
        } else {
            if (operateBean.getType().equals("手机远程")) {
                holder.typeTextView.setText(context.getResources().getString(R.string.remote_control));
            } else if (operateBean.getType().equals("手机蓝牙")) {
                holder.typeTextView.setText(context.getResources().getString(R.string.bluetooth_control));
            } else if (operateBean.getType().equals("红外")) {
                holder.typeTextView.setText(context.getResources().getString(R.string.infrared_control));
            } else if (operateBean.getType().equals("开关/按钮")) {
                holder.typeTextView.setText(context.getResources().getString(R.string.button_control));
            } else if (operateBean.getType().equals("手动")) {
                holder.typeTextView.setText(context.getResources().getString(R.string.manual_triggered));
            } else if (operateBean.getType().equals("光敏触发")) {
                holder.typeTextView.setText(context.getResources().getString(R.string.photosensitive_triggered));
            } else if (operateBean.getType().equals("定时触发")) {
                holder.typeTextView.setText(context.getResources().getString(R.string.time_triggered));
            } else if (operateBean.getType().equals("语音音箱")) {
                holder.typeTextView.setText(context.getResources().getString(R.string.voice_control));
            }
        }
        if (operateBean.getUserName() != null) {
            // Names carrying the curtainApp_ marker show only the text after it, e.g.
            // curtainApp_1024 shows 1024; a null name leaves the field as inflated.
            if (operateBean.getUserName().contains("curtainApp_")) {
                holder.userNameTextView.setText(operateBean.getUserName().split("curtainApp_")[1]);
            } else {
                holder.userNameTextView.setText(operateBean.getUserName());
            }
        }
        // Percent 0 shows the close label; a positive value, e.g. 60, is formatted into
        // operate_open and followed by a percent sign; a negative value sets no text.
        if (operateBean.getPercent() == 0) {
            holder.operateTextView.setText(context.getResources().getString(R.string.operate_close));
        } else if (operateBean.getPercent() > 0) {
            holder.operateTextView.setText(context.getResources().getString(R.string.operate_open, operateBean.getPercent()) + "%");
        }
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}


	public class ChildViewHolder {
		TextView timeTextView;
		TextView operateTextView;
		TextView typeTextView;
		TextView userNameTextView;
	}

	public class GroupViewHolder {
		TextView day;
		TextView month;
	}
}
