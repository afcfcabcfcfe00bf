/*
 * Checks that the overlay extension's functions keep their state in MinoVanOverlay's static
 * fields. It also checks that the listeners they install turn an AdController's outcomes into
 * status events. Because those fields are static, each test starts with createAdWithSectionid,
 * which overwrites them.
 */
package com.minoVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.adobe.fre.AirHost;
import com.syrilor.AdController;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;

/** Calls the extension's functions by name, as the AIR runtime does. */
@RunWith(RobolectricTestRunner.class)
public class MinoVanOverlayTest {
	private AirHost host;

	@Before
	public void createContext() {
		host = new AirHost(new MinoVanOverlay());
	}

	@Test
	public void createAdWithSectionidStoresTheControllerAndSectionId() {
		host.call("createAdWithSectionid", "section-7");
		assertEquals("section-7", MinoVanOverlay.sectionId);
		assertSame(host.context, MinoVanOverlay.xContext);
		assertEquals(AdController.class, MinoVanOverlay.adController.getClass());
	}

	@Test
	public void displayListenerTurnsTheOutcomeIntoEvents() {
		host.call("createAdWithSectionid", "section-7");
		AdController created = MinoVanOverlay.adController;
		host.call("registerDisplayEventListeners");
		AdController controller = MinoVanOverlay.adController;
		// Registering a listener replaces the controller created earlier with a new one, so the
		// test fetches it again.
		assertNotSame(created, controller);

		controller.setResults(null);
		controller.adInitialized();
		controller.setResults(new JSONObject());
		// reEngagementInitialized reports as adInitialized does, giving onAdLoaded for non-null
		// results.
		controller.reEngagementInitialized();
		assertEquals(Arrays.asList("onAdFailed:", "onAdLoaded:"), host.context.getStatusEvents());
	}

	@Test
	public void audioListenerTurnsTheOutcomeIntoEvents() {
		// Runs each AsyncTask's background work at once on the calling thread; its result is
		// delivered later, when the main looper is idled.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		host.call("createAdWithSectionid", "section-7");
		host.call("registerAudioEventListeners");
		AdController controller = MinoVanOverlay.adController;

		controller.setResults(null);
		controller.adInitialized();
		// Loaded results start an AdAudioTask for their audio; it has no URL here, and reports that.
		controller.setResults(new JSONObject());
		controller.adInitialized();
		// Delivers the audio task's outcome, which is the second onAudioFailed in the expected
		// list.
		shadowOf(Looper.getMainLooper()).idle();
		controller.audioAdRetrieved(0);
		assertEquals(Arrays.asList("onAudioFailed:", "onAudioLoaded:", "onAudioFailed:", "onAudioCached:"),
				host.context.getStatusEvents());
	}
}
