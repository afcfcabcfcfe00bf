/*
 * Stand-in for the MidaRex ad SDK (an ad service, not rebuilt here): only what the MidaRex
 * extension calls, so its code can run. It shows no ads: it keeps which screen and overlay of each
 * kind is shown, answers the listeners as the SDK would, makes the ads a request asks for, and logs
 * each call it receives in one line under the tag "MidaRex".
 */
package com.midarex;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class MidaRex {
	static final String TAG = "MidaRex";
	/** The code a listener gets when the SDK was not started. */
	private static final int ERROR_NOT_STARTED = 1;

	private static boolean started = false;
	private static String applicationCode;
	/** The shown screen or overlay of each kind. */
	private static final Map<Class<?>, Object> SHOWN = new HashMap<Class<?>, Object>();

	private MidaRex() {
	}

	public static class Starter {
		private final String applicationCode;
		private boolean testMode;
		private int fullScreenOrientation, iconPosition, iconSize, iconNumber, iconOrientation;

		public Starter(Activity activity, String applicationCode) {
			this.applicationCode = applicationCode;
		}

		public Starter setTestMode(boolean testMode) {
			this.testMode = testMode;
			return this;
		}

		public Starter setFullScreenOrientation(int fullScreenOrientation) {
			this.fullScreenOrientation = fullScreenOrientation;
			return this;
		}

		public Starter setIconPosition(int iconPosition) {
			this.iconPosition = iconPosition;
			return this;
		}

		public Starter setIconSize(int iconSize) {
			this.iconSize = iconSize;
			return this;
		}

		public Starter setIconNumber(int iconNumber) {
			this.iconNumber = iconNumber;
			return this;
		}

		public Starter setIconOrientation(int iconOrientation) {
			this.iconOrientation = iconOrientation;
			return this;
		}

		/** Starts the SDK when the application code is not empty. */
		public void start() {
			started = applicationCode != null && !applicationCode.isEmpty();
			MidaRex.applicationCode = applicationCode;
			Log.i(TAG, "start applicationCode=" + applicationCode + " testMode=" + testMode
					+ " fullScreenOrientation=" + fullScreenOrientation + " iconPosition=" + iconPosition
					+ " iconSize=" + iconSize + " iconNumber=" + iconNumber + " iconOrientation="
					+ iconOrientation + " started=" + started);
		}
	}

	/** A full screen or a finish screen. */
	public abstract static class Screen {
		private final Activity activity;
		private MidaRexListener listener;
		private boolean noWait;

		Screen(Activity activity) {
			this.activity = activity;
		}

		public Screen setMidaRexListener(MidaRexListener listener) {
			this.listener = listener;
			return this;
		}

		public Screen setNoWait(boolean noWait) {
			this.noWait = noWait;
			return this;
		}

		public void show() {
			Log.i(TAG, getClass().getSimpleName() + ".show noWait=" + noWait + " listener="
					+ (listener != null) + " started=" + started);
			if (!started) {
				if (listener != null) {
					listener.onShowNotPossible(activity, ERROR_NOT_STARTED);
				}
				return;
			}
			if (listener != null) {
				if (!noWait) {
					listener.onStartWaiting(activity);
				}
				listener.onShow(activity);
			}
			SHOWN.put(getClass(), this);
		}

		static void dismiss(Class<? extends Screen> kind) {
			Screen shown = (Screen) SHOWN.remove(kind);
			Log.i(TAG, kind.getSimpleName() + ".dismiss shown=" + (shown != null));
			if (shown != null && shown.listener != null) {
				shown.listener.onDismiss(shown.activity, 0);
			}
		}
	}

	public static class FullScreen extends Screen {
		public FullScreen(Activity activity) {
			super(activity);
		}

		public static void dismiss() {
			dismiss(FullScreen.class);
		}
	}

	public static class FinishScreen extends Screen {
		public FinishScreen(Activity activity) {
			super(activity);
		}

		public static void dismiss() {
			dismiss(FinishScreen.class);
		}
	}

	/** An icon or banner overlay on the activity; each kind has one shown at most. */
	public abstract static class Overlay {
		int position;
		private int refreshTimeInterval;

		public void setRefreshTimeInterval(int refreshTimeInterval) {
			this.refreshTimeInterval = refreshTimeInterval;
		}

		public void showOverlay() {
			SHOWN.put(getClass(), this);
			Log.i(TAG, getClass().getSimpleName() + ".showOverlay " + this + " refreshTimeInterval="
					+ refreshTimeInterval);
		}

		static void dismissOverlay(Class<? extends Overlay> kind) {
			Log.i(TAG, kind.getSimpleName() + ".dismissOverlay shown=" + (SHOWN.remove(kind) != null));
		}

		/** A call on the shown overlay of that kind, logged with whether one is shown. */
		static void onShown(Class<? extends Overlay> kind, String call) {
			Log.i(TAG, kind.getSimpleName() + "." + call + " shown=" + SHOWN.containsKey(kind));
		}

		@Override
		public String toString() {
			return "position=" + position;
		}
	}

	public static class Icon extends Overlay {
		private int iconSize, iconNumber, iconOrientation;

		public Icon(Activity activity) {
		}

		public Icon setIconPosition(int iconPosition) {
			position = iconPosition;
			return this;
		}

		public Icon setIconSize(int iconSize) {
			this.iconSize = iconSize;
			return this;
		}

		public Icon setIconNumber(int iconNumber) {
			this.iconNumber = iconNumber;
			return this;
		}

		public Icon setIconOrientation(int iconOrientation) {
			this.iconOrientation = iconOrientation;
			return this;
		}

		public static void dismissOverlay() {
			dismissOverlay(Icon.class);
		}

		public static void makeOverlayVisible(boolean visible) {
			onShown(Icon.class, "makeOverlayVisible " + visible);
		}

		public static void refresh(Activity activity) {
			onShown(Icon.class, "refresh");
		}

		public static void changeOverlayPosition(int position) {
			onShown(Icon.class, "changeOverlayPosition " + position);
		}

		@Override
		public String toString() {
			return super.toString() + " iconSize=" + iconSize + " iconNumber=" + iconNumber
					+ " iconOrientation=" + iconOrientation;
		}
	}

	public abstract static class BannerBase extends Overlay {
		private boolean fitScreenWidth;

		public BannerBase setBannerFitScreenWidth(boolean fitScreenWidth) {
			this.fitScreenWidth = fitScreenWidth;
			return this;
		}

		public BannerBase setBannerPosition(int bannerPosition) {
			position = bannerPosition;
			return this;
		}

		@Override
		public String toString() {
			return super.toString() + " fitScreenWidth=" + fitScreenWidth;
		}
	}

	public static class Banner extends BannerBase {
		public Banner(Activity activity) {
		}

		public static void dismissOverlay() {
			dismissOverlay(Banner.class);
		}

		public static void makeOverlayVisible(boolean visible) {
			onShown(Banner.class, "makeOverlayVisible " + visible);
		}

		public static void refresh(Activity activity) {
			onShown(Banner.class, "refresh");
		}

		public static void changeOverlayPosition(int position) {
			onShown(Banner.class, "changeOverlayPosition " + position);
		}
	}

	public static class LargeBanner extends BannerBase {
		public LargeBanner(Activity activity) {
		}

		public static void dismissOverlay() {
			dismissOverlay(LargeBanner.class);
		}

		public static void makeOverlayVisible(boolean visible) {
			onShown(LargeBanner.class, "makeOverlayVisible " + visible);
		}

		public static void refresh(Activity activity) {
			onShown(LargeBanner.class, "refresh");
		}

		public static void changeOverlayPosition(int position) {
			onShown(LargeBanner.class, "changeOverlayPosition " + position);
		}
	}

	public static class LandscapeBanner extends BannerBase {
		public LandscapeBanner(Activity activity) {
		}

		public static void dismissOverlay() {
			dismissOverlay(LandscapeBanner.class);
		}

		public static void makeOverlayVisible(boolean visible) {
			onShown(LandscapeBanner.class, "makeOverlayVisible " + visible);
		}

		public static void refresh(Activity activity) {
			onShown(LandscapeBanner.class, "refresh");
		}

		public static void changeOverlayPosition(int position) {
			onShown(LandscapeBanner.class, "changeOverlayPosition " + position);
		}
	}

	/** A request for ads of one kind, answered with as many ads as it asks for. */
	public abstract static class Ads {
		private final MidaRexAdGroupListener listener;
		private int adNumber = 1;

		Ads(MidaRexAdGroupListener listener) {
			this.listener = listener;
		}

		public Ads setAdNumber(int adNumber) {
			this.adNumber = adNumber;
			return this;
		}

		public void get() {
			String kind = getClass().getSimpleName();
			Log.i(TAG, kind + ".get adNumber=" + adNumber + " started=" + started);
			if (!started) {
				listener.onFailedToReceiveAds(ERROR_NOT_STARTED);
				return;
			}
			MidaRexAdGroup group = new MidaRexAdGroup();
			for (int i = 1; i <= adNumber; i++) {
				String packageName = kind.toLowerCase(Locale.ROOT) + ".ad" + i;
				group.add(new MidaRexAd("market://details?id=" + packageName, i, packageName,
						applicationCode + "-" + kind + "-" + i, 0, kind));
			}
			listener.onReceiveAds(group);
		}
	}

	public static class AdsIcon extends Ads {
		public AdsIcon(MidaRexAdGroupListener listener) {
			super(listener);
		}
	}

	public static class AdsBanner extends Ads {
		public AdsBanner(MidaRexAdGroupListener listener) {
			super(listener);
		}
	}

	public static class AdsLargeBanner extends Ads {
		public AdsLargeBanner(MidaRexAdGroupListener listener) {
			super(listener);
		}
	}

	public static class AdsLandscapeBanner extends Ads {
		public AdsLandscapeBanner(MidaRexAdGroupListener listener) {
			super(listener);
		}
	}

	public static class AdsRectangle extends Ads {
		public AdsRectangle(MidaRexAdGroupListener listener) {
			super(listener);
		}
	}
}
