/*
 * Each test drives a fresh MidaRex extension through AirHost and checks the dispatched status
 * events or the last line logged under the MidaRex tag. That line names the SDK object and method
 * reached and the values it got. Tests cover the full-screen flow, the icon overlay, the three
 * banner kinds, and ads fetched as JSON and then tapped. Position names decode as top 48, bottom
 * 80, top-left 51, bottom-left 83 and bottom-right 85, and vertical gives orientation 1.
 */
package com.midarex.air;

import static org.junit.Assert.assertEquals;

import com.adobe.fre.AirHost;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Calls the extension's functions by name, as the AIR runtime does. */
@RunWith(RobolectricTestRunner.class)
public class MidaRexExtensionTest {
	private AirHost host;

	@Before
	public void createContext() {
		host = new AirHost(new MidaRexAIRWrapper());
	}

	private void start(String code) {
		// Start arguments in order: application code, test mode, full-screen orientation, then the
		// icon layout of position, size, count and orientation.
		host.call("start", code, false, 1, "bottom", 50, 1, "horizontal");
	}

	private static List<ShadowLog.LogItem> sdkLogs() {
		return ShadowLog.getLogsForTag("MidaRex");
	}

	/** The last line the SDK logged: what reached it. */
	private static String sdkLog() {
		return sdkLogs().get(sdkLogs().size() - 1).msg;
	}

	@Test
	public void startPassesItsSettings() {
		host.call("start", "APP-2", true, 0, "top-left", 40, 2, "vertical");
		assertEquals("start applicationCode=APP-2 testMode=true fullScreenOrientation=0 iconPosition=51"
				+ " iconSize=40 iconNumber=2 iconOrientation=1 started=true", sdkLog());
	}

	@Test
	public void showFullScreenWaitsThenShows() {
		start("APP-2");
		assertEquals(Arrays.asList("onStartWaiting:", "onShow:"), host.call("showFullScreen", false, true, false));
		assertEquals("FullScreen.show noWait=false listener=true started=true", sdkLog());
	}

	@Test
	public void dismissFullScreenDismissesTheShownScreenOfItsKind() {
		start("APP-2");
		host.call("showFullScreen", true, true, true);
		assertEquals(Collections.emptyList(), host.call("dismissFullScreen", false));
		assertEquals(Arrays.asList("onDismiss:0"), host.call("dismissFullScreen", true));
		assertEquals(Collections.emptyList(), host.call("dismissFullScreen", true));
	}

	@Test
	public void showNotPossibleHasItsOwnCodeOnTheFinishScreen() {
		start("");
		assertEquals(Arrays.asList("onShowNotPossibleOnFinish:1"), host.call("showFullScreen", true, true, false));
		assertEquals(Arrays.asList("onShowNotPossible:1"), host.call("showFullScreen", false, true, false));
		// With the listener flag false, the failed show dispatches nothing.
		assertEquals(Collections.emptyList(), host.call("showFullScreen", false, false, false));
	}

	@Test
	public void showIconDecodesItsLayout() {
		// No start precedes showIcon here, and the icon is still shown and logged.
		host.call("showIcon", "bottom-right", 60, 4, "vertical", 30);
		assertEquals("Icon.showOverlay position=85 iconSize=60 iconNumber=4 iconOrientation=1"
				+ " refreshTimeInterval=30", sdkLog());
	}

	@Test
	public void dismissIconDismissesTheShownIcon() {
		host.call("showIcon", "top", 50, 1, "horizontal", 0);
		host.call("dismissIcon");
		assertEquals("Icon.dismissOverlay shown=true", sdkLog());
		// A second dismiss still reaches the SDK, now logging shown=false, because the first one
		// cleared the icon.
		host.call("dismissIcon");
		assertEquals("Icon.dismissOverlay shown=false", sdkLog());
	}

	@Test
	public void makeIconVisiblePassesTheFlag() {
		host.call("showIcon", "top", 50, 1, "horizontal", 0);
		host.call("makeIconVisible", false);
		assertEquals("Icon.makeOverlayVisible false shown=true", sdkLog());
	}

	@Test
	public void refreshIconRefreshesTheShownIcon() {
		host.call("showIcon", "top", 50, 1, "horizontal", 0);
		host.call("refreshIcon");
		assertEquals("Icon.refresh shown=true", sdkLog());
	}

	@Test
	public void changeIconPositionDecodesThePosition() {
		host.call("showIcon", "top", 50, 1, "horizontal", 0);
		host.call("changeIconPosition", "bottom-left");
		assertEquals("Icon.changeOverlayPosition 83 shown=true", sdkLog());
	}

	@Test
	public void showBannerDecodesItsLayout() {
		host.call("showBanner", 4, "top", true, 20);
		assertEquals("LargeBanner.showOverlay position=48 fitScreenWidth=true refreshTimeInterval=20",
				sdkLog());
	}

	/** Calls the function on each banner type code, 3 to 5, then on an unknown one, which does nothing. */
	private void assertActsOnTheBannerOfEachType(String function, String logged, Object... rest) {
		String[] kinds = {"Banner", "LargeBanner", "LandscapeBanner"};
		// Slot 0 is kept for the banner type and filled on each pass; the remaining arguments
		// follow it unchanged.
		Object[] values = new Object[rest.length + 1];
		System.arraycopy(rest, 0, values, 1, rest.length);
		// Type codes 3, 4 and 5 index kinds 0 to 2, so type 4 expects the LargeBanner line.
		for (int type = 3; type <= 5; type++) {
			host.call("showBanner", type, "bottom", false, 0);
			values[0] = type;
			host.call(function, values);
			assertEquals(kinds[type - 3] + logged, sdkLog());
		}
		int count = sdkLogs().size();
		// Type 6 matches no banner, so the call must add no log line at all.
		values[0] = 6;
		host.call(function, values);
		assertEquals(count, sdkLogs().size());
	}

	@Test
	public void dismissBannerDismissesTheBannerOfItsType() {
		assertActsOnTheBannerOfEachType("dismissBanner", ".dismissOverlay shown=true");
	}

	@Test
	public void makeBannerVisiblePassesTheFlag() {
		assertActsOnTheBannerOfEachType("makeBannerVisible", ".makeOverlayVisible false shown=true", false);
	}

	@Test
	public void refreshBannerRefreshesTheBannerOfItsType() {
		assertActsOnTheBannerOfEachType("refreshBanner", ".refresh shown=true");
	}

	@Test
	public void changeBannerPositionDecodesThePosition() {
		// top decodes to 48, the same value showBanner logs for top.
		assertActsOnTheBannerOfEachType("changeBannerPosition", ".changeOverlayPosition 48 shown=true", "top");
	}

	@Test
	public void getAdsBringsTheAdsAsAJsonArray() throws Exception {
		start("APP-2");
		List<String> events = host.call("getAds", 13, 2);
		assertEquals(1, events.size());
		assertEquals("onReceiveAds:", events.get(0).substring(0, "onReceiveAds:".length()));
		// The level carries the ads as JSON array text after onReceiveAds:, so that prefix is cut
		// off by its length before parsing.
		JSONArray ads = new JSONArray(events.get(0).substring("onReceiveAds:".length()));
		assertEquals(2, ads.length());
		JSONObject second = ads.getJSONObject(1);
		assertEquals("AdsBanner", second.getString("data"));
		// Impression ids join the application code, the ad kind and the ad's 1-based position: the
		// second AdsBanner ad of APP-2 is APP-2-AdsBanner-2, with campaign id 2.
		assertEquals("APP-2-AdsBanner-2", second.getString("impressionId"));
		assertEquals(2, second.getInt("campaignId"));
	}

	@Test
	public void getAdsAsksForTheKindOfItsTypeCode() throws Exception {
		start("APP-2");
		String[] kinds = {"AdsIcon", "AdsRectangle", "AdsBanner", "AdsLargeBanner", "AdsLandscapeBanner"};
		// Codes 11 to 15 map in order to the five kinds; code 16 gives no event at all, not even a
		// failure.
		for (int type = 11; type <= 15; type++) {
			String event = host.call("getAds", type, 1).get(0);
			JSONObject ad = new JSONArray(event.substring("onReceiveAds:".length())).getJSONObject(0);
			assertEquals(kinds[type - 11], ad.getString("data"));
		}
		assertEquals(Collections.emptyList(), host.call("getAds", 16, 1));
	}

	@Test
	public void getAdsFailsBeforeAStart() {
		start("");
		// With an empty code the fetch fails with level 1 instead of returning ads.
		assertEquals(Arrays.asList("onFailedToReceiveAds:1"), host.call("getAds", 11, 1));
	}

	@Test
	public void tapAdPassesTheFieldsOfAnAd() throws Exception {
		start("APP-2");
		String event = host.call("getAds", 11, 1).get(0);
		JSONObject ad = new JSONArray(event.substring("onReceiveAds:".length())).getJSONObject(0);
		// The fields go back in the order downloadUrl, campaignId, packageName, impressionId,
		// campaignType, data.
		host.call("tapAd", ad.getString("downloadUrl"), ad.getInt("campaignId"), ad.getString("packageName"),
				ad.getString("impressionId"), ad.getInt("campaignType"), ad.getString("data"));
		// The first AdsIcon ad has package adsicon.ad1, a market link built from that package, and
		// campaign type 0.
		assertEquals("tap downloadUrl=market://details?id=adsicon.ad1 campaignId=1 packageName=adsicon.ad1"
				+ " impressionId=APP-2-AdsIcon-1 campaignType=0 data=AdsIcon", sdkLog());
	}

	@Test
	public void wrongArgumentTypeKeepsTheDefaults() {
		host.call("showIcon", 85, 60, 4, "vertical", 30);
		// An int in the position slot drops every icon value, including the refresh interval, to
		// its default.
		assertEquals("Icon.showOverlay position=53 iconSize=50 iconNumber=1 iconOrientation=0"
				+ " refreshTimeInterval=0", sdkLog());
		host.call("showBanner", 5, "top", false, 0);
		host.call("changeBannerPosition", 5, 48);
		// The wrong type falls back to 80, not to the banner's current top position of 48.
		assertEquals("LandscapeBanner.changeOverlayPosition 80 shown=true", sdkLog());
	}

	@Test
	public void unknownNamesAndTypesKeepTheDefaults() {
		host.call("showIcon", "Bottom-Right", 60, 4, "vertical", 30);
		assertEquals("Icon.showOverlay position=53 iconSize=50 iconNumber=1 iconOrientation=0"
				+ " refreshTimeInterval=0", sdkLog());
		host.call("showIcon", "bottom-right", 60, 4, "diagonal", 30);
		// An unknown orientation keeps position, size and count but resets the orientation and the
		// refresh interval that follows it.
		assertEquals("Icon.showOverlay position=85 iconSize=60 iconNumber=4 iconOrientation=0"
				+ " refreshTimeInterval=0", sdkLog());
		host.call("showBanner", 4, "Top", true, 20);
		// An unknown position name still shows the banner, with position 80 and fit and refresh at
		// their defaults.
		assertEquals("LargeBanner.showOverlay position=80 fitScreenWidth=false refreshTimeInterval=0", sdkLog());
		int count = sdkLogs().size();
		host.call("showBanner", 6, "top", true, 20);
		assertEquals(count, sdkLogs().size());
	}
}
