/*
 * Declares the family screen's MVP pair: Presenter methods start work on behalf of the screen, and
 * View methods receive the outcomes. BaseContract supplies the attach and detach plumbing that
 * ties a View to its Presenter.
 */
package com.lormetia.curtain.feature.family;

import com.lormetia.curtain.base.BaseContract;
import com.lormetia.curtain.bean.model.GetBindDeviceResponse;
import com.lormetia.curtain.bean.model.SessionsInfo;
import com.lormetia.curtain.bean.model.WarnCountResponse;

import java.util.List;

/**
 * @Description Family Contract
 */

public interface FamilyContract {
	interface View extends BaseContract.View {
		void silentloginSuccess();

		void getBindDevicesSuccess(GetBindDeviceResponse getBindDeviceResponse);

		/**
		 * Carries the same thingId, note, version, isAdmin and warnNum parameters that getSessions
		 * takes, so the view gets them back alongside the SessionsInfo.
		 */
		void getSessionsSuccess(SessionsInfo sessionsInfo, long thingId, String note, String version, boolean isAdmin, int warnNum);

		void getWarnNumSuccess(WarnCountResponse warnCountResponse);

		void writeReadSuccess(int type);

		void reqeuestAuthFailure();
	}

	interface Presenter extends BaseContract.Presenter<View> {
		void silentLogin();

		void getBindDevices(boolean showLoading);

		void addOrUpdateDevice(GetBindDeviceResponse getBindDeviceResponse);

		void getSessions(long thingId, String note, String version, boolean isAdmin, int warnNum);

		void getWarnNum(List<Long> thingIds);

		void writeRead(long thingId, int type);
	}
}
