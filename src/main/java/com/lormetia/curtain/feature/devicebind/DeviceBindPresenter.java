/*
 * Sends a device bind request for a thing id on behalf of the logged-in user and passes the parsed
 * reply to the view. requestBindDevice shows a loading indicator, builds the JSON params with the
 * topic and bearer token, and runs the call on the io scheduler. Either callback hides the
 * indicator on the main thread. Only the latest subscription is held, so detachView cancels just
 * that one.
 */
package com.lormetia.curtain.feature.devicebind;

import com.lormetia.curtain.R;
import com.lormetia.curtain.base.BasePresenter;
import com.lormetia.curtain.bean.model.DeviceBindResponse;
import com.lormetia.curtain.bean.source.DataManager;
import com.lormetia.curtain.bean.source.remote._ApiResponceSubscriber;
import com.lormetia.curtain.util.GsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceBindPresenter extends BasePresenter<DeviceBindContract.View>
    implements DeviceBindContract.Presenter{
  
  private DataManager dataManager;
  /**
   * Overwritten by each request, so detachView cannot cancel an earlier request that is still
   * running.
   */
  private Disposable disposable;
  private String binddevice_topic = "/OpenApi/LuaService/300/OnTopic/P55/DeviceBindRequest/json";
  
  @Inject
  public DeviceBindPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }
  
  @Override public void detachView() {
    super.detachView();
    if (disposable != null) disposable.dispose();
  }
  
  /**
   * Needs an attached view: getView() supplies both the loading text and the context used to look
   * up the user and token.
   */
  @Override public void requestBindDevice(long thingId) {
    getView().showLoading(getView().getContext().getResources().getString(R.string.binging));
    String params = "";
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("userName", dataManager.getLoggedInUser(getView().getContext()).getThirdUserName());
      // e.g. user name u and thingId 42 give {"userName":"u","thingId":42}.
      jsonObject.put("thingId", thingId);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    params = jsonObject.toString();
    
    Map<String, String> pairs = new HashMap<>();
    pairs.put("topic", binddevice_topic);
    pairs.put("params", params);
    
    Map<String, String> headers = new HashMap<>();
    headers.put("X-Promiss", "YOUR_PROMISS_KEY");
    headers.put("Authorization",
        "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());
    dataManager.requestBindDevice(pairs, headers)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribeWith(new _ApiResponceSubscriber() {
          @Override public void onSuccess(String json) {
            // The indicator is hidden before parsing, so it closes even if the view's handling of
            // the reply throws.
            getView().hideLoading();
            DeviceBindResponse deviceBindResponse =
                GsonUtils.fromLocalJson(json, DeviceBindResponse.class);
            getView().BindDeviceSuccess(deviceBindResponse);
          }
  
          @Override public void onFailure(String error, int code) {
            getView().onFailure(error);
            getView().hideLoading();
          }
  
          @Override public void _onSubscribe(Disposable d) {
            disposable = d;
          }
        });
  }
}
