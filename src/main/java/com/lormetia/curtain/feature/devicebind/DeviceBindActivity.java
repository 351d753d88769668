/*
 * Shows a bind request screen for one device, set up from the intent's thingId, version and
 * applied flag, and asks the presenter to send a bind request when the button is clicked. onCreate
 * must inject and attach the presenter before initViews runs. The presenter's success callback
 * switches the button to the reviewing look when the reply's bindAdmin is false.
 */
package com.lormetia.curtain.feature.devicebind;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormetia.curtain.R;
import com.lormetia.curtain.base.BaseActivity;
import com.lormetia.curtain.bean.model.DeviceBindResponse;

public class DeviceBindActivity extends BaseActivity<DeviceBindPresenter>
    implements DeviceBindContract.View {
  
  @BindView(R.id.topbar_name) TextView titleTextView;
  @BindView(R.id.devicebind_produce_name) TextView produceNameTextView;
  @BindView(R.id.devicebind_produce_model) TextView produceModelTextView;
  @BindView(R.id.devicebind_produce_version) TextView produceVersionTextView;
  @BindView(R.id.devicebind_bindstate) Button bindstateButton;
  
  private long thingId;
  private String version;
  private String name;
  private Boolean isApplyed = false;
  
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activityComponent.inject(this);
    if (presenter != null) presenter.attachView(this);
    initViews();
  }
  
  private void initViews() {
    // Missing extras leave thingId 0, version and name null, and isApplyed false.
    thingId = getIntent().getLongExtra("thingId", 0);
    version = getIntent().getStringExtra("version");
    name = getIntent().getStringExtra("name");
    isApplyed = getIntent().getBooleanExtra("isApplyed", false);
  
    titleTextView.setText(getResources().getString(R.string.request_bind));
    
    // an already applied request shows as under review and can't be sent again
    bindstateButton.setText(isApplyed ? getResources().getString(R.string.reviewing) :
        getResources().getString(R.string.request_bind));
    bindstateButton.setEnabled(!isApplyed);
    bindstateButton.setTextColor(isApplyed ? getResources().getColor(R.color.reviewing) :
        getResources().getColor(R.color.white));
  
    // A missing version shows as empty text instead of "null".
    produceVersionTextView.setText(version==null?"":version);
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
  }
  
  @OnClick(R.id.devicebind_bindstate)
  public void bind() {
    // Sends the thingId read in initViews, which is 0 when the intent had none.
    presenter.requestBindDevice(thingId);
  }

  @Override public void BindDeviceSuccess(DeviceBindResponse response) {
    // Only a reply with bindAdmin false changes the button; a true reply leaves it as it was.
    if (!response.getBindAdmin()) {
      bindstateButton.setText(getResources().getString(R.string.reviewing));
      bindstateButton.setTextColor(getResources().getColor(R.color.reviewing));
    }
  }

  @OnClick(R.id.topbar_image)
  public void back() {
    finish();
  }
  
  
  @Override public int getLayout() {
    return R.layout.activity_devicebind;
  }
}
