/*
 * Builds and shows a MidaRex icon overlay from five ActionScript arguments: position name, icon
 * size, icon count, orientation name and refresh interval. decodeIconPosition and
 * decodeIconOrientation turn the names into Gravity and LinearLayout values through two fixed
 * lookup tables, and MidaRexStart reuses both decoders. The arguments are read in order in one try
 * block, so a failure is logged and leaves the later values at their defaults. The overlay is then
 * built with the chained setters, given the interval only when it is positive, and shown.
 */
package com.midarex.air.functions;

import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.midarex.MidaRex;
import com.midarex.air.MidaRexAIRWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * The MidaRexShowIcon class implements the FREFunction interface.
 */
public class MidaRexShowIcon implements FREFunction {

	private static final int IDX_ICON_POSITION                = 0;
	private static final int IDX_ICON_SIZE                    = 1;
	private static final int IDX_ICON_NUMBER                  = 2;
	private static final int IDX_ICON_ORIENTATION             = 3;
	private static final int IDX_ICON_REFRESH_TIME_INTERVAL   = 4;

	/**
	 * Corner names combine two Gravity flags with bitwise OR, so "top-left" carries both the TOP
	 * and LEFT bits, while single names carry one. Keys are matched exactly, so "Top-Left" and
	 * "left-top" are unknown.
	 */
	private static final Map<String, Integer> ICON_POSITION_MAP = new HashMap<String, Integer>() {
		private static final long serialVersionUID = 1L;

		{
			put("top", Gravity.TOP);
			put("bottom", Gravity.BOTTOM);
			put("left", Gravity.LEFT);
			put("right", Gravity.RIGHT);
			put("top-left", Gravity.TOP | Gravity.LEFT);
			put("top-right", Gravity.TOP | Gravity.RIGHT);
			put("bottom-left", Gravity.BOTTOM | Gravity.LEFT);
			put("bottom-right", Gravity.BOTTOM | Gravity.RIGHT);
		}
	};

	/**
	 * The values are LinearLayout's orientation constants, which are handed to setIconOrientation
	 * unchanged.
	 */
	private static final Map<String, Integer> ICON_ORIENTATION_MAP = new HashMap<String, Integer>() {
		private static final long serialVersionUID = 1L;

		{
			put("vertical", LinearLayout.VERTICAL);
			put("horizontal", LinearLayout.HORIZONTAL);
		}
	};

	/**
	 * Maps an icon position name to its Gravity value. An unknown name throws
	 * IllegalStateException, which the callers catch as a failed read.
	 */
	protected static int decodeIconPosition(String iconPosition) {
		Log.d(MidaRexAIRWrapper.LOG_TAG, "Call " + "decodeIconPosition" + " " + iconPosition + " "
				+ ICON_POSITION_MAP);
		// A null name finds no entry and throws as well.
		Integer value = ICON_POSITION_MAP.get(iconPosition);
		if (value == null) {
			throw new IllegalStateException("Unknown icon position " + iconPosition);
		}
		return value;
	}

	/**
	 * Maps an icon orientation name ("vertical", "horizontal") to its value. Another name throws
	 * IllegalStateException, as in decodeIconPosition.
	 */
	protected static int decodeIconOrientation(String iconOrientation) {
		Log.d(MidaRexAIRWrapper.LOG_TAG, "Call " + "decodeIconOrientation" + " " + iconOrientation
				+ " " + ICON_ORIENTATION_MAP);
		Integer value = ICON_ORIENTATION_MAP.get(iconOrientation);
		if (value == null) {
			throw new IllegalStateException("Unknown icon orientation " + iconOrientation);
		}
		return value;
	}

	/**
	 * Perform the operation requested by "MidaRexShowIcon".
	 */
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d(MidaRexAIRWrapper.LOG_TAG, "call MidaRexShowIcon");

		// These defaults cover values that were not read: top-right corner, size 50, one icon,
		// horizontal row and no interval. For example, if the orientation name is unknown, the
		// position, size and count already read are kept, the orientation stays horizontal and the
		// interval stays -1.
		int iconPosition = Gravity.TOP | Gravity.RIGHT;
		int iconSize = 50;
		int iconNumber = 1;
		int iconOrientation = LinearLayout.HORIZONTAL;
		int refreshTimeInterval = -1;

		try {
			iconPosition = decodeIconPosition(args[IDX_ICON_POSITION].getAsString());
			iconSize = args[IDX_ICON_SIZE].getAsInt();
			iconNumber = args[IDX_ICON_NUMBER].getAsInt();
			iconOrientation = decodeIconOrientation(args[IDX_ICON_ORIENTATION].getAsString());
			refreshTimeInterval = args[IDX_ICON_REFRESH_TIME_INTERVAL].getAsInt();
		} catch (IllegalStateException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG,
					"IllegalStateException : Error when calling MidaRexShowIcon "
							+ e.getMessage());
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG,
					"FRETypeMismatchException : Error when calling MidaRexShowIcon "
							+ e.getMessage());
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG,
					"FREInvalidObjectException : Error when calling MidaRexShowIcon "
							+ e.getMessage());
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG,
					"FREWrongThreadException : Error when calling MidaRexShowIcon "
							+ e.getMessage());
			e.printStackTrace();
		}

		MidaRex.Icon icon = new MidaRex.Icon(
				context.getActivity()).setIconPosition(iconPosition).setIconSize(iconSize)
				.setIconNumber(iconNumber).setIconOrientation(iconOrientation);
		// Zero or negative intervals, including the -1 default, skip setRefreshTimeInterval.
		if (refreshTimeInterval > 0) {
			icon.setRefreshTimeInterval(refreshTimeInterval);
		}
		icon.showOverlay();
		return null;
	}

}
