/*
 * Each test gets a fresh extension and context and drives it through AirHost. It checks the status
 * events a call dispatched and the last message the SDK logged under the Exchanger tag, which
 * echoes the arguments that reached it. Layout tests pin the name-to-number decoding: bottom-left
 * gives 83 and vertical gives 1. The defaults are position 53, size 50, count 1 and orientation 0.
 */
package com.cyvenor.air;

import static org.junit.Assert.assertEquals;

import com.adobe.fre.AirHost;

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
public class ExchangerExtensionTest {
	private AirHost host;

	@Before
	public void createContext() {
		host = new AirHost(new ExchangerAIRWrapper());
	}

	/** The last line the SDK logged: what reached it. */
	private static String sdkLog() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Exchanger");
		// Throws if nothing has been logged under the tag yet, so every caller first makes a call
		// that logs.
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void startPassesCodeOrientationAndTestMode() {
		host.call("start", "APP-1", 2, true);
		assertEquals("start applicationCode=APP-1 fullscreenOrientation=2 testMode=true started=true", sdkLog());
	}

	@Test
	public void showFullScreenWaitsThenShows() {
		host.call("start", "APP-1", 1, false);
		// With the second argument, the listener flag, set to true, the show dispatches
		// onStartWaiting and then onShow, in that order.
		assertEquals(Arrays.asList("onStartWaiting:", "onShow:"), host.call("showFullScreen", false, true, false));
		assertEquals("showFullScreen noWait=false listener=true", sdkLog());
	}

	@Test
	public void dismissFullScreenDismissesTheShownScreenOfItsKind() {
		host.call("start", "APP-1", 1, false);
		host.call("showFullScreen", true, true, true);
		// The flag must match the first flag the screen was shown with; a mismatch, or a second
		// dismiss, dispatches nothing.
		assertEquals(Collections.emptyList(), host.call("dismissFullScreen", false));
		assertEquals(Arrays.asList("onDismiss:0"), host.call("dismissFullScreen", true));
		assertEquals(Collections.emptyList(), host.call("dismissFullScreen", true));
	}

	@Test
	public void showPreludeDecodesItsLayout() {
		host.call("start", "APP-1", 1, false);
		assertEquals(Arrays.asList("onStartWaiting:", "onShow:"),
				host.call("showPrelude", true, "bottom-left", 64, 3, "vertical"));
		assertEquals("showPrelude iconNumber=3 iconSize=64 orientation=1 position=83 listener=true", sdkLog());
	}

	@Test
	public void dismissPreludeDismissesTheShownPrelude() {
		host.call("start", "APP-1", 1, false);
		host.call("showPrelude", true, "top", 50, 1, "horizontal");
		assertEquals(Arrays.asList("onDismiss:0"), host.call("dismissPrelude"));
		assertEquals(Collections.emptyList(), host.call("dismissPrelude"));
	}

	@Test
	public void showNotPossibleHasItsOwnCodeOnTheFinishScreen() {
		// An empty application code makes shows fail; the first showFullScreen flag picks which
		// failure event is sent.
		host.call("start", "", 1, false);
		assertEquals(Arrays.asList("onShowNotPossibleOnFinish:1"), host.call("showFullScreen", true, true, false));
		assertEquals(Arrays.asList("onShowNotPossible:1"), host.call("showFullScreen", false, true, false));
	}

	@Test
	public void noEventsWithoutAListener() {
		host.call("start", "APP-1", 1, false);
		// With the listener flag false nothing is dispatched, and the later dismissPrelude stays
		// silent too, because its prelude was shown without a listener.
		assertEquals(Collections.emptyList(), host.call("showFullScreen", false, false, false));
		assertEquals(Collections.emptyList(), host.call("showPrelude", false, "top", 50, 1, "horizontal"));
		assertEquals(Collections.emptyList(), host.call("dismissPrelude"));
	}

	@Test
	public void wrongArgumentTypeKeepsTheDefaultsAndStillShows() {
		host.call("start", "APP-1", 1, false);
		assertEquals(Arrays.asList("onStartWaiting:", "onShow:"), host.call("showPrelude", true, 83, 64, 3, "vertical"));
		// An int where the position name belongs leaves the position and every later layout value
		// at its default, yet the prelude still shows.
		assertEquals("showPrelude iconNumber=1 iconSize=50 orientation=0 position=53 listener=true", sdkLog());
	}

	@Test
	public void unknownLayoutNamesKeepTheDefaultsAndStillShow() {
		host.call("start", "APP-1", 1, false);
		assertEquals(Arrays.asList("onStartWaiting:", "onShow:"), host.call("showPrelude", true, "Bottom-Left", 64, 3, "vertical"));
		// A case mismatch counts as unknown, so Bottom-Left resets everything after it; an unknown
		// orientation, being last, resets only the orientation.
		assertEquals("showPrelude iconNumber=1 iconSize=50 orientation=0 position=53 listener=true", sdkLog());
		host.call("showPrelude", true, "bottom-left", 64, 3, "diagonal");
		assertEquals("showPrelude iconNumber=3 iconSize=64 orientation=0 position=83 listener=true", sdkLog());
	}
}
