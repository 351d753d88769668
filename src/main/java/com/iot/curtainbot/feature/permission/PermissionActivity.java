/*
 * Shows a consent screen with four permission rows and welcome text containing clickable agreement
 * and privacy links, then reports the user's choice to the caller. onCreate injects and attaches
 * the presenter, keeps the launching intent and fills the views. Confirm finishes with result code
 * CLICK_BACK, and cancel finishes with CLICK_EXIT. Both send the original intent back as result
 * data. The personal-info checkbox starts checked, and its later changes only set checkClick.
 */
package com.iot.curtainbot.feature.permission;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BaseActivity;
import com.lormetia.curtain.util.UserLicenseManager;
import com.iot.curtainbot.widget.NoUnderlineSpan;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends BaseActivity<PermissionPresenter> implements
        PermissionContract.View {
    
    @BindView(R.id.sure)
    TextView sureTextView;
    @BindView(R.id.cancel)
    TextView cannelTextView;
    @BindView(R.id.title_middle)
    TextView protocolTextView;
    @BindView(R.id.checkBox_personal)
    CheckBox personalCheckBox;
    @BindView(R.id.bottom_view_title)
    TextView alertContent;
    @BindView(R.id.user_personal)
    TextView personalAcssistant;
    
    @BindView(R.id.item_bluetooth)
    RelativeLayout itemBluetooth;
    @BindView(R.id.item_location)
    RelativeLayout itemLocation;
    @BindView(R.id.item_storage)
    RelativeLayout itemStorage;
    @BindView(R.id.item_net)
    RelativeLayout itemNet;
    
    /**
     * This must equal the length of bigTitle, smallTitle, itemImage and the list built in
     * initItem; a larger value throws IndexOutOfBoundsException.
     */
    private final int PERMISSION_SIZE = 4;
    /**
     * Result codes given to setResult: CLICK_BACK for the confirm button and CLICK_EXIT for the
     * cancel button.
     */
    public static final int CLICK_BACK = 13579;
    public static final int CLICK_EXIT = 12589;
    
    public static final int REQUST_CODE = 24680;
    
    private UserLicenseManager userLicenseManager;
    private Intent intent;
    
    /**
     * All three arrays share the row order used in initItem: storage, location, net, bluetooth.
     * Index i of each array belongs to the same row.
     */
    private final int bigTitle[] = {R.string.permission_item_big_title_storage, R.string.permission_item_big_title_locate, R.string.permission_item_big_title_net, R
            .string.permission_item_big_title_bluetooth};
    private final int smallTitle[] = {R.string.permission_item_small_title_storage, R.string.permission_item_small_title_locate, R.string.permission_item_small_title_net, R
            .string.permission_item_small_title_bluetooth};
    private final int itemImage[] = {R.mipmap.permission_item_location_storage, R.mipmap.permission_item_location, R.drawable
            .permission_item_net, R.drawable.permission_item_bluetooth};
    private boolean checkClick = false;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent.inject(this);
        if (presenter != null) {
            presenter.attachView(this);
        }
        intent = getIntent();
        initViews();
    }
    
    private void initViews() {
        // A transparent highlight means a tapped link shows no colored background.
        // LinkMovementMethod makes the clickable spans in the text respond to taps.
        protocolTextView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        protocolTextView.setMovementMethod(LinkMovementMethod.getInstance());
        userLicenseManager = new UserLicenseManager();
        protocolTextView.setText(userLicenseManager.getWelcomString(this, getString(R.string.permission_welcome_title_new_t),
                getString(R.string.login_useragreement), getString(R.string.login_privacypolicy)));
        
        //去除链接的下划线
        try {
            NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan();
            // Only Spannable text can take another span, so plain text is left as it is. The span
            // covers the whole text from 0 to its length.
            if (protocolTextView.getText() != null && protocolTextView.getText() instanceof Spannable) {
                Spannable temp = (Spannable) protocolTextView.getText();
                temp.setSpan(noUnderlineSpan, 0, temp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // The box is checked before the listener is attached, so this initial state does not set
        // checkClick.
        personalCheckBox.setChecked(true);
        personalCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checkClick = true;
            }
        });
    
        initItem();
    
        // The two other link-bearing texts get the same highlight and movement setup. Their text
        // is not set in this class.
        alertContent.setHighlightColor(getResources().getColor(android.R.color.transparent));
        personalAcssistant.setHighlightColor(getResources().getColor(android.R.color.transparent));
        alertContent.setMovementMethod(LinkMovementMethod.getInstance());
        personalAcssistant.setMovementMethod(LinkMovementMethod.getInstance());

        // The intent received in onCreate is returned as result data with either code.
        sureTextView.setOnClickListener((view) -> {
            setResult(CLICK_BACK, intent);
            finish();
        });
        
        cannelTextView.setOnClickListener((view) -> {
            setResult(CLICK_EXIT, intent);
            finish();
        });
        
    }
    
    private void initItem() {
        //设置权限的文字描述以及图标
        List<RelativeLayout> itemList = new ArrayList<>();
        itemList.add(itemStorage);
        itemList.add(itemLocation);
        itemList.add(itemNet);
        itemList.add(itemBluetooth);
        
        // Fills each row with the same index from the three arrays. For i = 1, itemLocation gets
        // the locate titles and the location icon.
        for (int i = 0; i<PERMISSION_SIZE; i++) {
            // Context.getDrawable(int) requires API level 21 or higher.
            itemList.get(i).findViewById(R.id.item_left_icon).setBackground(getDrawable(itemImage[i]));
            ((TextView) itemList.get(i).findViewById(R.id.item_top_text)).setText(bigTitle[i]);
            ((TextView) itemList.get(i).findViewById(R.id.item_bottom_text)).setText(smallTitle[i]);
        }
    
    }
    
    @Override
    public int getLayout() {
        return R.layout.activity_service_term;
    }
}
