/*
 * Shows the approval screen for one device-binding request. The request's user, device note, time
 * and version arrive as intent extras and are shown at once. The presenter then fetches the
 * server's apply time, and the button sends the approval. The presenter calls back into
 * getApplyTimeSuccess and deviceBindApproveSuccess, and a successful approval closes the screen
 * with RESULT_OK.
 */
package com.lormetia.curtain.feature.apply;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormetia.curtain.R;
import com.lormetia.curtain.base.BaseActivity;
import com.lormetia.curtain.bean.model.UserDeviceBindInfo;
import com.lormetia.curtain.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 设备绑定申请审批（管理员）
 */

public class ApplyActivity extends BaseActivity<ApplyPresenter> implements ApplyContract.View {

    @BindView(R.id.topbar_name)
    TextView titleTextView;

    @BindView(R.id.apply_user)
    TextView userTextView;

    @BindView(R.id.apply_device_name)
    TextView deviceNameTextView;

    @BindView(R.id.apply_time)
    TextView timeTextView;

    @BindView(R.id.apply_version)
    TextView versionTextView;

    private long thingId;
    private String bindUserName; // 申请绑定的用户
    private String nikename;
    private String applytime;
    private String note;
    private String version;

    @Override
    public int getLayout() {
        return R.layout.activity_apply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView, and attachView before initViews, because
        // initViews asks the presenter for the apply time and the presenter reports back through
        // getView().
        activityComponent.inject(this);
        if (presenter != null) {
            presenter.attachView(this);
        }

        initViews();
    }

    private void initViews() {
        // A missing thingId extra becomes 0 and missing string extras stay null; the text views
        // below show null as an empty string.
        thingId = getIntent().getLongExtra("thingId", 0);
        bindUserName = getIntent().getStringExtra("bindUserName");
        nikename = getIntent().getStringExtra("nikename");
        version = getIntent().getStringExtra("version");
        applytime = getIntent().getStringExtra("applytime");
        note = getIntent().getStringExtra("note");

        titleTextView.setText(getResources().getString(R.string.user_manage));

        // 用户名
        if (nikename == null) {
            userTextView.setText("");
        } else {
            // Shows only the text after the prefix, so "curtainApp_tom" shows "tom" and
            // "curtainApp_" alone shows "". Anything after a second "curtainApp_" is dropped.
            if (nikename.contains("curtainApp_")) {
                userTextView.setText(nikename.split("curtainApp_", -1)[1]);
            } else {
                userTextView.setText(nikename);
            }
        }

        // 设备名
        deviceNameTextView.setText(note == null ? "" : note);

        // 申请时间
        timeTextView.setText(applytime == null ? "" : applytime);

        // 版本号
        versionTextView.setText(version == null ? "" : version);

        // 获取申请时间
        presenter.getApplyTime(bindUserName, thingId);
    }

    @OnClick(R.id.topbar_image)
    public void back() {
        finish();
    }

    @OnClick(R.id.apply_btn)
    public void bind() {
        presenter.deviceBindApprove(bindUserName, thingId);
    }

    @Override
    public void getApplyTimeSuccess(UserDeviceBindInfo bindInfo) {
        String utcDate = bindInfo.getApplyTime();
        // When the server gives no apply time, the value taken from the intent stays on screen.
        if (StringUtils.isEmpty(utcDate)) {
            return;
        }

        // The server time is read as GMT and formatted in the device's default zone, so a value
        // ending T08:00:00 displays as 16:00:00 on a UTC+8 device. parse reads from the start and
        // ignores trailing text such as fractional seconds. If parsing fails, the intent's time
        // stays shown.
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        utcFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = null;
        try {
            date = utcFormat.parse(utcDate);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String outputText = outputFormat.format(date);
            Log.i("ApplyActivity", outputText);
            timeTextView.setText(outputText == null ? "" : outputText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deviceBindApproveSuccess() {
        // RESULT_OK tells the launching screen that the approval went through before this screen
        // closes.
        setResult(RESULT_OK);
        finish();
    }
}
