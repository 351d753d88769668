/*
 * Runs a live camera scanner inside a framed layout and asks the presenter to bind a device when
 * the decoded text is an http or https URL whose query is a plain number. Scanning runs
 * continuously until the first non-empty result, then pauses. A rejected code or a failed bind
 * request schedules a restart through the handler one second later, while a successful bind closes
 * the screen. The RemoteView is built in initView during onCreate, and every later lifecycle
 * callback forwards to it. The presenter is injected and attached before any view is built, so it
 * is ready when the first scan arrives.
 */
package com.iot.curtainbot.feature.capture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BaseActivity;
import com.lormetia.curtain.bean.model.DeviceBindResponse;
import com.lormetia.curtain.util.StringUtils;
import com.lormetia.curtain.util.ToastUtils;
import com.lormetia.curtain.widget.CaptureLayout;

public class CaptureActivity extends BaseActivity<CapturePresenter> implements CaptureContract.View {

    private static final String TAG = "CaptureActivity";
    /**
     * Delay before scanning resumes after a rejected code or a failed bind. It leaves the toast on
     * screen before the same code can be decoded again.
     */
    private static final long BULK_MODE_SCAN_DELAY_MS = 1000L;
    @BindView(R.id.capture_frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.topbar_name)
    TextView titleTextView;
    @BindView(R.id.top_bar)
    View titlebarView;
    @BindView(R.id.capture_content)
    CaptureLayout mCaptureLayout;
    @BindView(R.id.capture_image)
    LottieAnimationView mCaptureImage;

    // 扫码预览视图
    private RemoteView remoteView;
    /**
     * Holds the activity itself, set in onCreate and used as the context for toasts.
     */
    private Context context;

    /**
     * Only CAPTURE_MESSAGE_RESTART_PREVIEW does anything: it resumes the continuous scan that
     * onResult paused. Other message codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CaptureContract.CAPTURE_MESSAGE_RESTART_PREVIEW: {
                    remoteView.resumeContinuouslyScan();
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter field is filled by injection, so this must run before attachView;
        // otherwise presenter is null and the attach is skipped.
        activityComponent.inject(this);
        if (presenter != null)
            presenter.attachView(this);

        context = this;
        // Creates remoteView. onStart, onResume, onPause, onStop and onDestroy all dereference it,
        // so it has to be built here in onCreate.
        initView(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 页面启动回调
        remoteView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 页面恢复回调
        remoteView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // 页面暂停回调
        remoteView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 页面停止回调
        remoteView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending restart messages are dropped before the scanner is destroyed, so a delayed
        // message cannot resume a destroyed view.
        mHandler.removeMessages(CaptureContract.CAPTURE_MESSAGE_RESTART_PREVIEW);
        // 页面销毁回调
        remoteView.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_capture;
    }

    private void initView(Bundle savedInstanceState) {
        titleTextView.setText(getResources().getString(R.string.sweep));
        // Raises the title bar above its sibling views so the back button stays visible and
        // clickable over the preview.
        titlebarView.bringToFront();
        mCaptureImage.setAnimation("capture.json");
        mCaptureImage.loop(true);
        mCaptureImage.playAnimation();
        // 初始化预览视图
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(mCaptureLayout.getCapArea()).setFormat(HmsScan.ALL_SCAN_TYPE).build();
        remoteView.onCreate(savedInstanceState);

        // The preview fills the whole frame layout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayout.addView(remoteView, params);
        // 扫描结果回调
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] results) {
                // 判断扫描结果是否为空
                if (results != null && results.length > 0 && results[0] != null && !TextUtils.isEmpty(results[0].getOriginalValue())) {
                    // 停止解码
                    remoteView.pauseContinuouslyScan();
                    // Scanning stays paused from here on; a rejected code (handleDecode) or a
                    // failed bind request (onFailure) schedules a restart.
                    handleDecode(results[0]);
                }
            }
        });
    }

    /**
     * Each call queues its own message, so two calls resume scanning twice. onDestroy removes
     * every queued one.
     */
    public void restartPreviewAfterDelay(long delayMS) {
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(CaptureContract.CAPTURE_MESSAGE_RESTART_PREVIEW, delayMS);
        }
    }

    /**
     * Accepts only text that parses as an http or https URI and takes the piece after the first
     * '?' as a numeric device id. For a URL ending in "?12345", the split gives two pieces and
     * 12345 is sent to the presenter. A query like "?12?34" gives three pieces and uses 12. A
     * trailing '?' alone gives one piece, because split drops trailing empty strings.
     */
    private void handleDecode(HmsScan result) {
        Log.d(TAG, "handleDecode result = " + result.showResult);
        String scannedText = result.showResult;
        if (!StringUtils.isEmpty(scannedText)) {
            Uri parsedUri = Uri.parse(scannedText);
            // The scheme comparison is case-sensitive, so "HTTP" is rejected.
            if (parsedUri != null && parsedUri.getScheme() != null && (parsedUri.getScheme().equals("http") || parsedUri.getScheme().equals("https"))) {
                String[] splits = scannedText.split("\\?");
                // The device id is the query part of the scanned URL
                if (splits.length > 1) {
                    String split = splits[1];
                    try {
                        // Ids such as "id=5", or values beyond the long range, throw and fall
                        // through to the error toast.
                        long id = Long.parseLong(split);
                        presenter.requestBindDevice(id);
                        // Skips the toast and the restart. Scanning stays paused until the
                        // presenter reports failure (restart) or success (finish).
                        return;
                    } catch (NumberFormatException e) {
                        Log.w(TAG, "handleDecode invalid device id");
                    }
                }
            }
        }
        // Reached by every rejected case: empty text, a non-web scheme, no query, or a non-numeric
        // id. Each one shows the error and resumes scanning after the delay.
        ToastUtils.showToastShort(context, getResources().getString(R.string.qrcode_error), Gravity.CENTER);
        restartPreviewAfterDelay(BULK_MODE_SCAN_DELAY_MS);
    }

    @OnClick(R.id.topbar_image)
    public void back() {
        finish();
    }

    /**
     * The bind request failed: after the message, scanning resumes so another code can be read.
     */
    @Override
    public void onFailure(String message) {
        super.onFailure(message);
        restartPreviewAfterDelay(BULK_MODE_SCAN_DELAY_MS);
    }

    @Override
    public void BindDeviceSuccess(DeviceBindResponse response) {
        ToastUtils.showToastShort(context, getResources().getString(R.string.add_success), Gravity.CENTER);
        finish();
    }
}
