/*
 * Drives the family home screen: bound devices appear either in a two-column grid or a
 * single-column list, above a horizontal group strip whose first entry is "All", under an image
 * banner. Each resume or unhide either starts a silent login or asks the presenter for bound
 * devices. The presenter's callbacks then fill the shared deviceBindInfos and groupInfoBeans
 * lists, request warning counts, and cache the response for version and web URL lookups. Group
 * clicks filter deviceBindInfos by the group's thing ids. The scan button passes a camera
 * permission check before it opens the capture screen.
 */
package com.lormetia.curtain.feature.family;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormetia.curtain.R;
import com.lormetia.curtain.adapter.BindDeviceAdapter;
import com.lormetia.curtain.adapter.BindDeviceLandAdapter;
import com.lormetia.curtain.adapter.GroupAdapter;
import com.lormetia.curtain.base.BaseFragment;
import com.lormetia.curtain.bean.ConstantValue;
import com.lormetia.curtain.bean.model.DeviceBindInfo;
import com.lormetia.curtain.bean.model.DeviceSettingInfo;
import com.lormetia.curtain.bean.model.GetBindDeviceResponse;
import com.lormetia.curtain.bean.model.GroupInfoBean;
import com.lormetia.curtain.bean.model.ProductInfo;
import com.lormetia.curtain.bean.model.SessionsInfo;
import com.lormetia.curtain.bean.model.UserInfoManager;
import com.lormetia.curtain.bean.model.WarnCountBean;
import com.lormetia.curtain.bean.model.WarnCountResponse;
import com.iot.curtainbot.feature.capture.CaptureActivity;
import com.iot.curtainbot.feature.groupmanage.GroupManageActivity;
import com.lormetia.curtain.feature.webview.CommonWebviewActivity;
import com.lormetia.curtain.util.SharedPrefUtils;
import com.lormetia.curtain.util.ToastUtils;
import com.lormetia.curtain.widget.SpaceItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @description 家庭
 */
public class FamilyFragment extends BaseFragment<FamilyPresenter> implements FamilyContract.View, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.family_group_recyclerView)
    RecyclerView groupRcyclerView;
    @BindView(R.id.family_device_recyclerView)
    RecyclerView deviceRcyclerView;
    @BindView(R.id.family_device_land_recyclerView)
    RecyclerView deviceLandRcyclerView;
    @BindView(R.id.nodata_view)
    View nodataView;
    @BindView(R.id.family_sweep_view)
    View sweepView;
    @BindView(R.id.family_head_banner)
    Banner banner;

    private GroupAdapter groupAdapter;
    private BindDeviceAdapter deviceAdapter;
    private BindDeviceLandAdapter deviceLandAdapter;
    /**
     * After any bind-device response, index 0 holds the "All" entry, which the group click handler
     * treats as "show every device".
     */
    private List<GroupInfoBean> groupInfoBeans = new ArrayList<>();
    /**
     * Holds the full device list from the last non-empty response. Group filters build sublists
     * from it, and warning counts are written into its items by position.
     */
    private List<DeviceBindInfo> deviceBindInfos = new ArrayList<>();
    /**
     * Set to true only before and after a silent login and never set back to false here, so
     * reqeuestAuthFailure starts a silent login only if this instance has not yet started one.
     */
    private Boolean isSilentlogin = false;
    /**
     * True shows the single-column list and false the two-column grid. Every visibility update
     * reads this flag, so the chosen layout survives refreshes and group changes.
     */
    private Boolean isLand = false;
    /**
     * Holds the last bind-device response, kept so product versions and web page URLs can be
     * looked up later.
     */
    private GetBindDeviceResponse getBindDeviceResponse;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injects the presenter before the view exists; onFragmentViewCreated depends on it being
        // set.
        fragmentComponent.inject(this);
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_family;
    }


    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without an injected presenter the views are left uninitialised, because the adapters and
        // click handlers all need it.
        if (null == presenter) return;
        presenter.attachView(this);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refreshes the device list, or runs a silent login first when the stored
        // time is too old.
        refreshBindDevices();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("home", "onHiddenChanged::" + hidden);
        // Fragments switched by hide and show don't pass through onResume, so becoming visible
        // again refreshes here as well.
        if (!hidden) {
            refreshBindDevices();
        }
    }

    private void refreshBindDevices() {
        //拉取登录周期时间
        Long lastLoginTimeStamp =
                SharedPrefUtils.get(context).getPreferencesLong("need_back_login_periods", 0L);
        Log.i("TAG", String.valueOf(System.currentTimeMillis() - lastLoginTimeStamp));
        // Runs a silent login when more than 7080000 ms have passed since the stored timestamp;
        // otherwise devices are fetched directly. With nothing stored, the default 0 makes the
        // difference the current epoch time, so a silent login runs. silentloginSuccess then
        // fetches the devices.
        if (System.currentTimeMillis() - lastLoginTimeStamp > 7080000L) {
            isSilentlogin = true;
            presenter.silentLogin();
        } else {
            presenter.getBindDevices(false);
        }

    }

    private void initViews() {
        groupAdapter = new GroupAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        groupRcyclerView.setLayoutManager(linearLayoutManager);
        // divider
        DividerItemDecoration dividerItem = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        dividerItem.setDrawable(ContextCompat.getDrawable(context, R.drawable.none_list_divider));
        groupRcyclerView.addItemDecoration(dividerItem);
        groupRcyclerView.setAdapter(groupAdapter);

        // Both device adapters receive the presenter and are always given the same list, so
        // switching layouts needs only a visibility change.
        deviceAdapter = new BindDeviceAdapter(context, presenter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        deviceRcyclerView.setLayoutManager(gridLayoutManager);
        // divider
        DividerItemDecoration dividerGridItem = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerGridItem.setDrawable(ContextCompat.getDrawable(context, R.drawable.common_list_divider));
        deviceRcyclerView.addItemDecoration(dividerGridItem);
        deviceRcyclerView.addItemDecoration(new SpaceItemDecoration(0, 10));
        deviceRcyclerView.setAdapter(deviceAdapter);

        deviceLandAdapter = new BindDeviceLandAdapter(context, presenter);
        deviceLandRcyclerView.setLayoutManager(new LinearLayoutManager(context));
        // divider
        DividerItemDecoration dividerLandItem = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerLandItem.setDrawable(ContextCompat.getDrawable(context, R.drawable.common_list_divider));
        deviceLandRcyclerView.addItemDecoration(dividerLandItem);
        deviceLandRcyclerView.setAdapter(deviceLandAdapter);

        List<String> list = new ArrayList<>();
        list.add("https://media.example/uploads/media/botpic2.jpg");
        list.add("https://media.example/uploads/media/botpic3.jpg");
        // The same image serves as the placeholder while loading and on failure. The banner
        // advances every 10000 ms.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.bg_home_top) //加载中图
                .error(R.mipmap.bg_home_top); //加载出错

        banner.setLoopTime(10000L);
        banner.setAdapter(new BannerImageAdapter<String>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(context)
                        .load(data)
                        .apply(options)
                        .into(holder.imageView);
            }
        });

        // 设置group Adapter的点击事件处理
        groupAdapter.setRecyclerItemClickListener(position -> {
            // Marks only the clicked group as selected, then redraws the strip.
            for (int i = 0; i < groupInfoBeans.size(); i++) {
                if (i == position) {
                    groupInfoBeans.get(i).setSelected(true);
                } else {
                    groupInfoBeans.get(i).setSelected(false);
                }
            }
            groupAdapter.setData(groupInfoBeans);
            //显示内容
            List<DeviceBindInfo> lists = new ArrayList<>();
            // Position 0 is the "All" entry added by addALlGroupInfo or setEmptyGroupInfo. It
            // shows the full list by sharing the same list object rather than a copy.
            if (position == 0) {
                lists = deviceBindInfos;
            } else {
                long[] thingIds = groupInfoBeans.get(position).getThingIds();
                // Results follow the order of the group's thingIds, and a repeated id adds the
                // same device again. A group without devices has no thingIds.
                for (int i = 0; thingIds != null && i < thingIds.length; i++) {
                    for (DeviceBindInfo d :
                            deviceBindInfos) {
                        // An id with no bound device adds nothing, so a group can end up empty.
                        // For example, thingIds [5, 7] with only device 5 bound yields one item.
                        if (thingIds[i] == d.getThingId()) {
                            lists.add(d);
                        }
                    }
                }
            }
            // An empty result hides both device lists, which also makes change() do nothing until
            // devices are shown again.
            if (lists.size() == 0) {
                nodataView.setVisibility(View.VISIBLE);
                deviceRcyclerView.setVisibility(View.GONE);
                deviceLandRcyclerView.setVisibility(View.GONE);
            } else {
                nodataView.setVisibility(View.GONE);
                deviceRcyclerView.setVisibility(isLand ? View.GONE : View.VISIBLE);
                deviceLandRcyclerView.setVisibility(isLand ? View.VISIBLE : View.GONE);
                deviceAdapter.setData(lists);
                deviceLandAdapter.setData(lists);
            }

        });
    }


    @OnClick({R.id.family_group_change})
    public void change() {
        // In the no-data state both lists are GONE. Returning here keeps isLand from flipping
        // while nothing is on screen.
        if (deviceLandRcyclerView.getVisibility() == View.GONE &&
                deviceRcyclerView.getVisibility() == View.GONE) {
            return;
        }
        isLand = !isLand;

        deviceRcyclerView.setVisibility(isLand ? View.GONE : View.VISIBLE);
        deviceLandRcyclerView.setVisibility(isLand ? View.VISIBLE : View.GONE);
    }


    @OnClick({R.id.family_sweep_view})
    public void sweep() {
        requestPermissions();
    }

    @OnClick({R.id.family_group_manage})
    public void group() {
        startActivity(new Intent(context, GroupManageActivity.class));
    }

    @Override
    public void silentloginSuccess() {
        // Marks the login as done so that later auth failures don't start another silent login.
        // Devices are then fetched without a loading indicator.
        isSilentlogin = true;
        presenter.getBindDevices(false);
    }

    @Override
    public void getBindDevicesSuccess(GetBindDeviceResponse getBindDeviceResponse) {
        if (null == getBindDeviceResponse) return;
        // Cached before genProductVersionToBindDevices runs, because that method reads product
        // info from this field.
        this.getBindDeviceResponse = getBindDeviceResponse;
        // 绑定设备
        if (null != getBindDeviceResponse.getDeviceBindInfo()) {
            // Called whenever the device list is non-null, even when it is empty.
            presenter.addOrUpdateDevice(getBindDeviceResponse);
            if (getBindDeviceResponse.getDeviceBindInfo().size() > 0) {
                deviceBindInfos = getBindDeviceResponse.getDeviceBindInfo();
                // Must come after deviceBindInfos is assigned, because versions are written into
                // those same items.
                this.genProductVersionToBindDevices();
                // 显示所有设备
                deviceAdapter.setData(deviceBindInfos);
                deviceLandAdapter.setData(deviceBindInfos);
                deviceRcyclerView.setVisibility(isLand ? View.GONE : View.VISIBLE);
                deviceLandRcyclerView.setVisibility(isLand ? View.VISIBLE : View.GONE);
                nodataView.setVisibility(View.GONE);
                // 获取报警次数
                List<Long> thingIds = new ArrayList<>();
                for (DeviceBindInfo d : deviceBindInfos) {
                    thingIds.add(d.getThingId());
                }
                // Warning counts are requested only when devices exist; getWarnNumSuccess matches
                // the reply to deviceBindInfos by position.
                presenter.getWarnNum(thingIds);
            } else {
                //no data
                deviceBindInfos.clear();
                nodataView.setVisibility(View.VISIBLE);
                deviceRcyclerView.setVisibility(View.GONE);
                deviceLandRcyclerView.setVisibility(View.GONE);
            }
        } else {
            deviceBindInfos.clear();
            nodataView.setVisibility(View.VISIBLE);
            deviceRcyclerView.setVisibility(View.GONE);
            deviceLandRcyclerView.setVisibility(View.GONE);
        }
        //分组
        if (null != getBindDeviceResponse.getDeviceGroup()) {
            if (getBindDeviceResponse.getDeviceGroup().size() > 0) {
                groupInfoBeans = getBindDeviceResponse.getDeviceGroup();
                addALlGroupInfo();
                groupAdapter.setData(groupInfoBeans);
            } else {
                this.setEmptyGroupInfo();
            }
        } else {
            this.setEmptyGroupInfo();
        }
    }

    @Override
    public void reqeuestAuthFailure() {
        // Starts a silent login only if this instance hasn't already started one.
        if (!isSilentlogin) {
            presenter.silentLogin();
        }
    }

    @Override
    public void getSessionsSuccess(SessionsInfo sessionsInfo, long thingId, String note, String version, boolean isAdmin, int warnNum) {

        //获取Session后跳转网页
        Intent intent = new Intent(context, CommonWebviewActivity.class);
        // The page URL comes from the cached response. It is passed, together with the thing id
        // and sessions, to UserInfoManager to build the target URL.
        String url = this.getWebViewUrlByThingId(thingId);
        intent.putExtra("targetUrl", UserInfoManager.getInstance().getWebviewPara(url, thingId, sessionsInfo.getSessions(), context));
        intent.putExtra("thingId", thingId);
        intent.putExtra("isDevice", true);
        intent.putExtra("isAdmin", isAdmin);
        intent.putExtra("note", note);
        intent.putExtra("version", version);
        intent.putExtra("warnNum", warnNum);
        startActivity(intent);
    }

    @Override
    public void writeReadSuccess(int type) {
        // Shows the same success toast whatever type is passed.
        ToastUtils.showToastShort(context, getResources().getString(R.string.set_success), Gravity.CENTER);
    }

    @Override
    public void getWarnNumSuccess(WarnCountResponse warnCountResponse) {
        if (warnCountResponse == null) return;
        List<WarnCountBean> result = warnCountResponse.getResult();
        if (null == result || result.size() == 0) return;

        // Pairs devices and results by index, so a count is applied only where both lists hold the
        // same thing id at the same position. For example, devices [A, B] with results [A, B]
        // update both; results [B, A] update neither. A shorter result list leaves the trailing
        // devices unchanged.
        for (int i = 0; i < deviceBindInfos.size(); i++) {
            if (i < result.size() && deviceBindInfos.get(i).getThingId() == result.get(i).getThingId()) {
                deviceBindInfos.get(i).setWarnNum(result.get(i).getNum());
            }
        }
        deviceAdapter.setData(deviceBindInfos);
        deviceLandAdapter.setData(deviceBindInfos);

    }

    /**
     * @description 生成版本号到绑定设备列表中
     */
    private void genProductVersionToBindDevices() {
        if (null == this.getBindDeviceResponse) return;
        if (0 == deviceBindInfos.size()) return;
        List<ProductInfo> productInfo = this.getBindDeviceResponse.getProductInfo();
        if (null == productInfo || 0 == productInfo.size()) return;

        // Products are paired with devices by index, and devices beyond the product list take the
        // first product's version. For example, 3 devices and 2 products give device 2 the version
        // of product 0.
        for (int i = 0; i < deviceBindInfos.size(); i++) {
            DeviceBindInfo deviceBindInfo = deviceBindInfos.get(i);
            if (productInfo.size() > i) {
                deviceBindInfo.setProductVersion(productInfo.get(i).getVersion());
            } else {
                deviceBindInfo.setProductVersion(productInfo.get(0).getVersion());
            }
        }
    }

    /** 通过设备Id获取URL
     * @param thingId 设备Id
     * @return web url
     */
    private  String getWebViewUrlByThingId(long thingId) {
        // Fallback page returned whenever any lookup below fails.
        String url = "https://www.curtain-host.example/proxy/020/#/h5/curtains/pages/index";
        if (null == getBindDeviceResponse) return url;
        List<DeviceSettingInfo> deviceSettingInfo = getBindDeviceResponse.getDeviceSettingInfo();
        List<ProductInfo> productInfo = getBindDeviceResponse.getProductInfo();
        if (null == productInfo || 0 == productInfo.size()) return url;
        if (null == deviceSettingInfo || 0 == deviceSettingInfo.size()) return url;

        int productId = 0;
        // There is no break, so when several settings share the thing id the last one's product id
        // wins. A result of 0 means no match was found.
        for (DeviceSettingInfo d : deviceSettingInfo) {
            if (d.getThingId() == thingId) {
                productId = d.getProductId();
            }
        }
        if (0 == productId) return url;

        for (ProductInfo p : productInfo) {
            if (p.getProductId() == productId) {
                // Keeps only the text before the first '?' and prefixes it with the fixed host,
                // and only when the product URL contains a '?'. For example, "/p?x=1" becomes the
                // host plus "/p", while "/p" keeps the fallback. If several products match, the
                // last one wins.
                String[] split = p.getUrl().split("\\?");
                if (split.length > 1) {
                    url = "https://www.curtain-host.example" + split[0];
                }
            }
        }
        return url;
    }
    /**
     * @description 设置全部分组信息
     */
    private void setEmptyGroupInfo() {
        // Clears the shared list in place and leaves only the selected "All" entry, so a click at
        // position 0 still shows all devices.
        groupInfoBeans.clear();
        GroupInfoBean all = new GroupInfoBean();
        all.setSelected(true);
        all.setGroupName(getString(R.string.all));
        groupInfoBeans.add(all);
        groupAdapter.setData(groupInfoBeans);
    }

    /**
     * @description 设置全部分组信息
     */
    private void addALlGroupInfo() {
        GroupInfoBean all = new GroupInfoBean();
        all.setSelected(true);
        all.setGroupName(getString(R.string.all));
        // Inserted at index 0 of the response's own group list; the click handler relies on this
        // position to show all devices.
        groupInfoBeans.add(0, all);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Reached through EasyPermissions after onRequestPermissionsResult forwards the system
        // result.
        goCaptureActivity();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.showToastShort(context, getResources().getString(R.string.permission_camera_remind), Gravity.CENTER);

    }

    public void requestPermissions() {
        // When the camera permission is already held, the scanner opens at once. Otherwise
        // EasyPermissions asks with request code 12, and the answer arrives through
        // onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(context, ConstantValue.CameraPermissions)) {
            //有权限
            goCaptureActivity();
        } else {
            //无权限
            EasyPermissions.requestPermissions(this, getString(R.string.permission_camera_remind),
                    12, ConstantValue.CameraPermissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is what lets EasyPermissions call this fragment's PermissionCallbacks
        // methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void goCaptureActivity() {
        startActivity(new Intent(context, CaptureActivity.class));
    }
}
