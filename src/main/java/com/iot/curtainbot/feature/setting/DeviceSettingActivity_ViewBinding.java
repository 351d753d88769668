/*
 * Connects DeviceSettingActivity to its layout. Seven views are stored in activity fields, and
 * thirteen views get click listeners that call activity handlers. The delete button and the
 * user-manage row are both stored and clickable. The rest are either display-only text views or
 * click-only rows. Every clickable view is also held here because unbind must clear each listener.
 * unbind then nulls the seven activity fields, and it can run only once.
 */
package com.iot.curtainbot.feature.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.curtainbot.R;

public class DeviceSettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private DeviceSettingActivity target;

  /**
   * One field per clickable view, used only to detach its listener in unbind.
   */
  private View deleteView;
  private View manageView;
  private View topbarBackView;
  private View renameView;
  private View xiaoaiView;
  private View xiaoduView;
  private View tmallView;
  private View googleView;
  private View amazonView;
  private View shareView;
  private View moveView;
  private View logView;
  private View alarmView;

  public DeviceSettingActivity_ViewBinding(DeviceSettingActivity activity) {
    // The decor view covers the whole window, so the top bar's ids are found too.
    this(activity, activity.getWindow().getDecorView());
  }

  public DeviceSettingActivity_ViewBinding(DeviceSettingActivity target, View source) {
    this.target = target;

    View view;
    // These text views are display-only. Required lookups throw if an id is absent or the view has
    // another type, and the message names the field.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.topbar_name, "field 'titleTextView'", TextView.class);
    target.devicenameTextView = Utils.findRequiredViewAsType(source, R.id.device_setting_devicename, "field 'devicenameTextView'", TextView.class);
    target.deviceidTextView = Utils.findRequiredViewAsType(source, R.id.device_setting_user_deviceid_text, "field 'deviceidTextView'", TextView.class);
    target.macTextView = Utils.findRequiredViewAsType(source, R.id.device_setting_user_mac_text, "field 'macTextView'", TextView.class);
    target.firmwareTextView = Utils.findRequiredViewAsType(source, R.id.device_setting_user_firmware_text, "field 'firmwareTextView'", TextView.class);
    // Found as a plain View first so that the same instance can be cast to Button for the field
    // and kept as the click target.
    view = Utils.findRequiredView(source, R.id.device_setting_delete_device, "field 'deleteButton' and method 'delete'");
    target.deleteButton = Utils.castView(view, R.id.device_setting_delete_device, "field 'deleteButton'", Button.class);
    deleteView = view;
    // The debouncing listener ignores a click that comes too soon after the last, so a double tap
    // on delete reaches delete() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    // Stored without a cast, so the layout may use any view type for this row.
    view = Utils.findRequiredView(source, R.id.device_setting_user_manage, "field 'usermanageView' and method 'manage'");
    target.usermanageView = view;
    manageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manage();
      }
    });
    // The top bar's image has no activity field, only a click handler.
    view = Utils.findRequiredView(source, R.id.topbar_image, "method 'back'");
    topbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // This row and every later one bind only a click, each to the activity method named in its
    // description string.
    view = Utils.findRequiredView(source, R.id.device_setting_rename, "method 'rename'");
    renameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rename();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_setting_xiaoai, "method 'xiaoai'");
    xiaoaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xiaoai();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_setting_xiaodu, "method 'xiaodu'");
    xiaoduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xiaodu();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_setting_tmall, "method 'tmall'");
    tmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tmall();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_setting_google, "method 'google'");
    googleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.google();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_setting_amazon, "method 'amazon'");
    amazonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.amazon();
      }
    });
    // The id keeps its spelling, share_deice, so renaming it in the layout alone breaks this
    // lookup.
    view = Utils.findRequiredView(source, R.id.device_setting_share_deice, "method 'share'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_setting_move_group, "method 'move'");
    moveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.move();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_setting_operation_log, "method 'log'");
    logView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.log();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_setting_alarm, "method 'alarm'");
    alarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alarm();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceSettingActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the seven fields stops the activity from holding views after unbind. Code that runs
    // later must check them for null.
    target.titleTextView = null;
    target.devicenameTextView = null;
    target.deviceidTextView = null;
    target.macTextView = null;
    target.firmwareTextView = null;
    target.deleteButton = null;
    target.usermanageView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    deleteView.setOnClickListener(null);
    deleteView = null;
    manageView.setOnClickListener(null);
    manageView = null;
    topbarBackView.setOnClickListener(null);
    topbarBackView = null;
    renameView.setOnClickListener(null);
    renameView = null;
    xiaoaiView.setOnClickListener(null);
    xiaoaiView = null;
    xiaoduView.setOnClickListener(null);
    xiaoduView = null;
    tmallView.setOnClickListener(null);
    tmallView = null;
    googleView.setOnClickListener(null);
    googleView = null;
    amazonView.setOnClickListener(null);
    amazonView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    moveView.setOnClickListener(null);
    moveView = null;
    logView.setOnClickListener(null);
    logView = null;
    alarmView.setOnClickListener(null);
    alarmView = null;
  }
}
