/*
 * Stand-in for the MidaRex ad SDK (an ad service, not rebuilt here): only what the MidaRex
 * extension calls, so its code can run.
 */
package com.midarex;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/** One ad of an ads request; tap reports a tap on it with the same six fields. */
public class MidaRexAd {
	private final String downloadUrl;
	private final int campaignId;
	private final String packageName;
	private final String impressionId;
	private final int campaignType;
	private final String data;

	MidaRexAd(String downloadUrl, int campaignId, String packageName, String impressionId,
			int campaignType, String data) {
		this.downloadUrl = downloadUrl;
		this.campaignId = campaignId;
		this.packageName = packageName;
		this.impressionId = impressionId;
		this.campaignType = campaignType;
		this.data = data;
	}

	public JSONObject toJSONObject() throws JSONException {
		return new JSONObject().put("downloadUrl", downloadUrl).put("campaignId", campaignId)
				.put("packageName", packageName).put("impressionId", impressionId)
				.put("campaignType", campaignType).put("data", data);
	}

	public static void tap(String downloadUrl, int campaignId, String packageName,
			String impressionId, int campaignType, String data) {
		Log.i(MidaRex.TAG, "tap downloadUrl=" + downloadUrl + " campaignId=" + campaignId
				+ " packageName=" + packageName + " impressionId=" + impressionId
				+ " campaignType=" + campaignType + " data=" + data);
	}
}
