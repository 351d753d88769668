/*
 * Collects Bluetooth devices from a scan, asks the server for proxy details of devices whose names
 * contain "wlxz", builds local entries for names containing "SHX", and pushes the resulting
 * ProxyInfo list to the view. mLeDevices and names grow across addBleItem calls until
 * clearDeviceList empties them. proxyInfos is replaced by each getProxyInfo reply and changed in
 * place by writeRead and addBleItem. Each request runs on the io scheduler and calls back on the
 * main thread, and its Disposable joins one CompositeDisposable so detachView cancels whatever is
 * still pending.
 */
package com.lormetia.curtain.feature.device.devicescan;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.lormetia.curtain.base.BasePresenter;
import com.lormetia.curtain.bean.model.ConnectResponse;
import com.lormetia.curtain.bean.model.GetProxyInfoResponse;
import com.lormetia.curtain.bean.model.ProxyInfo;
import com.lormetia.curtain.bean.source.DataManager;
import com.lormetia.curtain.bean.source.remote._ApiResponceSubscriber;
import com.lormetia.curtain.util.GsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceScanPresenter extends BasePresenter<DeviceScanContract.View>
    implements DeviceScanContract.Presenter{
  
  private DataManager dataManager;
  /**
   * Holds every request's subscription, and detachView disposes them all.
   */
  private CompositeDisposable disposable = new CompositeDisposable();
  /**
   * Scanned devices, each kept once by BluetoothDevice equality; getProxyInfo replies read their
   * addresses from here.
   */
  private ArrayList<BluetoothDevice> mLeDevices = new ArrayList<>();
  /**
   * Distinct "wlxz" names; the whole list is sent whenever a new name arrives, so each request
   * asks for every name seen so far.
   */
  private List<String> names = new ArrayList<>();
  /**
   * The list last shown to the view; null until a reply or an "SHX" device arrives.
   */
  private List<ProxyInfo> proxyInfos;
  /**
   * Sent as the "topic" form field, which selects the server-side handler for each request.
   */
  private String proxyinfo_topic = "/OpenApi/LuaService/300/OnTopic/P55/GetProxyInfo/json";
  private String writeread_topic = "/OpenApi/LuaService/300/OnTopic/P55/writeRead/json";
  
  
  @Inject
  public DeviceScanPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }
  
  @Override public void detachView() {
    super.detachView();
    // A disposed CompositeDisposable also disposes anything added later, so a request started
    // after detach is cancelled as soon as it subscribes.
    disposable.dispose();
  }
  
  /**
   * proxyInfos is kept, so the view's list changes only when the next reply or "SHX" device
   * arrives.
   */
  @Override public void clearDeviceList() {
    if (mLeDevices != null && names != null) {
      mLeDevices.clear();
      names.clear();
    }
  }
  
  /**
   * Builds {"names":[...]} from deviceNames, e.g. ["wlxz01","wlxz02"] gives
   * {"names":["wlxz01","wlxz02"]}, and posts it with the topic and the user's bearer token.
   */
  @Override public void getProxyInfo(List<String> deviceNames) {
    // The token lookup below needs the view's context, so without an attached view no request is
    // sent.
    if (getView() == null) return;
    String params = "";
    JSONObject jsonObject = new JSONObject();
    JSONArray jsonArray = new JSONArray();
    for (String name : deviceNames) {
      jsonArray.put(name);
    }
    try {
      jsonObject.put("names", jsonArray);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    params = jsonObject.toString();
    
    Map<String, String> pairs = new HashMap<>();
    pairs.put("topic", proxyinfo_topic);
    pairs.put("params", params);
    
    Map<String, String> headers = new HashMap<>();
    headers.put("X-Promiss", "YOUR_PROMISS_KEY");
    headers.put("Authorization",
        "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());
    dataManager.getProxyInfo(pairs, headers)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribeWith(new _ApiResponceSubscriber() {
          @Override public void onSuccess(String json) {
            GetProxyInfoResponse getProxyInfoResponse =
                GsonUtils.fromLocalJson(json, GetProxyInfoResponse.class);
            // An empty or unreadable reply leaves the list as it is.
            if (getProxyInfoResponse == null) return;
            proxyInfos = getProxyInfoResponse.getProxyInfo();
            // Stops without refreshing when the reply has more entries than there are scanned
            // devices; e.g. 3 entries against 2 devices leaves the view unchanged.
            if ((proxyInfos == null) || (mLeDevices == null)
                || (mLeDevices.size() < proxyInfos.size())) return;
            // match scanned devices to proxy infos by name to fill in the MAC address
            proxyInfos.forEach(proxyInfo -> {
              mLeDevices.forEach(device -> {
                if (device.getName().equalsIgnoreCase(proxyInfo.getName())) {
                  proxyInfo.setMac(device.getAddress());
                }
              });
            });
            getView().refreshDeviceList(proxyInfos);
          }
          
          // Failures also hide the loading indicator, which onSuccess leaves alone.
          @Override public void onFailure(String error, int code) {
            getView().onFailure(error);
            getView().hideLoading();
          }
          
          @Override public void _onSubscribe(Disposable d) {
            disposable.add(d);
          }
        });
  }
  
  /**
   * Asks the server for one thing's rssi, marks the matching entry connected when the reply's cmd
   * is "ok" and disconnected otherwise, then refreshes the view.
   */
  @Override public void writeRead(long thingId) {
    String params = "";
    JSONObject jsonObject = new JSONObject();
    JSONObject dataObject = new JSONObject();
    try {
      dataObject.put("cmd", "rssi");
      dataObject.put("value", "");
      jsonObject.put("thingId", thingId);
      jsonObject.put("data", dataObject);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    params = jsonObject.toString();
    
    Map<String, String> pairs = new HashMap<>();
    pairs.put("topic", writeread_topic);
    // The payload goes under "data" here, not "params" as in getProxyInfo.
    pairs.put("data", params);
    
    Map<String, String> headers = new HashMap<>();
    headers.put("X-Promiss", "YOUR_PROMISS_KEY");
    headers.put("Authorization",
        "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());
    dataManager.writeRead(pairs, headers)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribeWith(new _ApiResponceSubscriber() {
          @Override public void onSuccess(String json) {
            if (json != null){
              ConnectResponse connectResponse =
                  GsonUtils.fromLocalJson(json, ConnectResponse.class);
              if (connectResponse != null && proxyInfos != null) {
                for (int i=0;i<proxyInfos.size();i++) {
                  // Every entry with this thingId is updated; "SHX" entries carry thingId 0, so
                  // writeRead(0) sets the flag on all of them.
                  if (proxyInfos.get(i).getThingId() == thingId) {
                    if ("ok".equals(connectResponse.getCmd())) {
                      proxyInfos.get(i).setConnect(true);
                    }
                    else {
                      proxyInfos.get(i).setConnect(false);
                    }
                  }
                }
              }
            }
            // Runs even for a null or unreadable reply, re-sending the current list, which may
            // still be null.
            getView().refreshDeviceList(proxyInfos);
          }
  
          @Override public void onFailure(String error, int code) {
            getView().onFailure(error);
            getView().hideLoading();
          }
  
          @Override public void _onSubscribe(Disposable d) {
            disposable.add(d);
          }
        });
  }
  
  @Override
  public void addBleItem(BluetoothDevice device, int rssi, byte[] scanRecord) {
    HashMap<String, String> map = new HashMap<>();
    String deviceName = device.getName();
    
    // "wlxz" devices: look up their proxy info on the server
    if (deviceName != null && deviceName.contains("wlxz")) {
      if (!mLeDevices.contains(device)) {
        mLeDevices.add(device);
      }
      // A request goes out only for a new name, so repeated results for the same device send
      // nothing.
      if (!names.contains(deviceName)) {
        names.add(deviceName);
        getProxyInfo(names);
      }
    }
    
    // "SHX" devices: build local proxy info entries
    Log.e("DeviceScanActivity", "devicename::::" + deviceName);
    if (deviceName != null && deviceName.contains("SHX")) {
      Log.e("DeviceScanActivity", "mac::::" + device.getAddress());
      if (!mLeDevices.contains(device)) {
        mLeDevices.add(device);
      }
      if (proxyInfos == null) proxyInfos = new ArrayList<>();
      // Builds an entry for every stored device, "wlxz" ones included, and adds it only when no
      // entry of that name exists; e.g. with an entry for A and B newly scanned, only B is added,
      // with thingId 0, productId 1 and connect false.
      for (BluetoothDevice bluet : mLeDevices) {
        ProxyInfo proxyInfo = new ProxyInfo();
        proxyInfo.setName(bluet.getName());
        proxyInfo.setMac(bluet.getAddress());
        proxyInfo.setConnect(false);
        proxyInfo.setProductId(1);
        proxyInfo.setVersion("1.0.1");
        proxyInfo.setThingId(0L);
  
        boolean isExist = false;
        for (ProxyInfo info: proxyInfos) {
          if (proxyInfo.getName().equals(info.getName())) {
            isExist = true;
          }
        }
        if (!isExist) {
          proxyInfos.add(proxyInfo);
        }
      }
      getView().refreshDeviceList(proxyInfos);
    }
    
    // Describes the device by name, address, bond state and signal; e.g. rssi -60 becomes "-60
    // dBm".
    if (null == deviceName)
      map.put("ssid", "UnKnown device");
    else
      map.put("ssid", deviceName);
    map.put("mac", device.getAddress());
    map.put("ms", " 23 ms");
    switch (device.getBondState()) {
      case BluetoothDevice.BOND_NONE:
        map.put("bond", "Not Bonded");
        break;
      case BluetoothDevice.BOND_BONDING:
        map.put("bond", "Bonding");
        break;
      case BluetoothDevice.BOND_BONDED:
        map.put("bond", "Bonded");
        break;
      default:
        break;
    }
    map.put("dBm", rssi + " dBm");
  }
}
