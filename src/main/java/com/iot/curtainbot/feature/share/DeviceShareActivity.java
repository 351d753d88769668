/*
 * Shows a screen for sharing one curtain device. It reads the device id, label, version and admin
 * flag from the launching intent, fills the header views and draws a QR code that carries the
 * device id. When the user taps share, the account name is handed with the id and admin flag to
 * the injected presenter. The presenter later calls deviceBindApproveSuccess, which shows a toast
 * and closes the screen. Injection and attachView run before initView, so the presenter is in
 * place before any click can reach share.
 */
package com.iot.curtainbot.feature.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BaseActivity;
import com.lormetia.curtain.util.ToastUtils;

public class DeviceShareActivity extends BaseActivity<DeviceSharePresenter> implements DeviceShareContract.View {

    @BindView(R.id.topbar_name)
    TextView titleTextView;
    @BindView(R.id.share_device_name)
    TextView noteTextView;
    @BindView(R.id.share_name)
    TextView nameTextView;
    @BindView(R.id.share_device_version)
    TextView versionTextView;
    @BindView(R.id.share_device_qrcode)
    ImageView qrcodeImageView;
    @BindView(R.id.share_account)
    EditText accountEditText;

    private Context context;
    private long thingId;
    private String note;
    private boolean isAdmin;
    private String version;

    //设置要生成的二维图的维度
    private int type = HmsScan.QRCODE_SCAN_TYPE;//type of generated QR code.
    private int width=200;//width of generated QR code bitmap.
    private int height=200;//height of generated QR code bitmap.


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before attachView; the null check below guards only attachView,
        // while share uses the presenter without a check.
        activityComponent.inject(this);
        if (presenter != null){
            presenter.attachView(this);
        }

        context = this;
        initView();
    }

    private void initView() {
        // A missing "thingId" extra yields 0, and that value then goes into both the QR payload
        // and the bind request.
        thingId = getIntent().getLongExtra("thingId", 0);
        note = getIntent().getStringExtra("note");
        version = getIntent().getStringExtra("version");
        isAdmin = getIntent().getBooleanExtra("isAdmin", false);

        titleTextView.setText(getResources().getString(R.string.share_device));
        // With no "note" extra, both name views fall back to the same fixed label.
        noteTextView.setText(note == null ? "智能窗帘" : note);
        nameTextView.setText(note == null ? "智能窗帘" : note);
        versionTextView.setText(version == null ? "V5.61C" : version);

        HmsBuildBitmapOption options=new HmsBuildBitmapOption.Creator().setBitmapBackgroundColor(Color.WHITE).setBitmapColor(Color.BLACK).create();
        // create QR codes.
        try {
            // The device id is appended right after the "?" of a fixed page address, so id 42 ends
            // in "index?42", and a 200 by 200 bitmap is encoded from it.
            Bitmap qrBitmap = ScanUtil.buildBitmap("https://www.curtain-vendor.example/proxy/020/#/h5/curtains/pages/index?"+thingId,type,width,height, options);
            qrcodeImageView.setImageBitmap(qrBitmap);
        } catch (WriterException e) {
            // If encoding fails, the error is only logged and the image view is left unchanged.
            Log.w("buildBitmap", e);
        }
    }

    @OnClick(R.id.topbar_image)
    public void back(){
        finish();
    }

    @OnClick(R.id.share_btn)
    public void share(){
        // Trimming means input made only of spaces counts as empty and shows the warning toast.
        String bindUserName = accountEditText.getText().toString().trim();
        if(TextUtils.isEmpty(bindUserName)){
            ToastUtils.showToast(context, getResources().getString(R.string.share_empty), Toast.LENGTH_LONG, Gravity.CENTER);
            return;
        }
        // An input of " bob " is sent as "curtainApp_bob"; the isAdmin flag decides in the
        // presenter whether an approval request follows.
        presenter.requestBindDevice(thingId, "curtainApp_" + bindUserName, isAdmin);
    }

    @Override
    public void deviceBindApproveSuccess() {
        // The presenter calls this only once the whole chain has succeeded, so finishing here ends
        // the flow.
        ToastUtils.showToast(context, getResources().getString(R.string.share_success), Toast.LENGTH_LONG, Gravity.CENTER);
        finish();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_share;
    }
}
