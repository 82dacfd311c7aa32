/*
 * Logs the system config reply and clears ServerUrls.configPending whether or not the request
 * succeeded.
 */
package com.telnelor.ilookji;

import com.telnelor.ilookji.network.JsonCallback;
import com.telnelor.util.Logger;

import org.json.JSONObject;

final class SystemConfigListener extends JsonCallback {

	@Override
	public final void onResult(boolean success, JSONObject data) {
		Logger.debug("SystemConfig", success + ":" + data);
		ServerUrls.configPending = false;
	}
}
