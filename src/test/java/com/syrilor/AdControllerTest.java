/*
 * Replaces the AsyncTask executor with one that only records tasks, so tests count loads without
 * any network traffic, and counts receivers registered on the application. Each path that loads is
 * expected to start exactly one AdTask per load and register one receiver pair. The paths are the
 * re-engagement activity, the boot service and a controller reacting to broadcasts.
 */
package com.syrilor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/** The SDK's starts: its activity, its boot receiver and service, its receivers and its log. */
@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {
	/** The AsyncTasks started: each load starts an AdTask. They are not run. */
	private final List<Runnable> tasks = new ArrayList<Runnable>();
	private Application application;

	@Before
	public void recordTasks() {
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		application = RuntimeEnvironment.getApplication();
	}

	private int registeredReceivers() {
		return shadowOf(application).getRegisteredReceivers().size();
	}

	@Test
	public void reEngagementActivityShowsItsProgressAndLoads() {
		Intent intent = new Intent(application, ReEngagementActivity.class).putExtra("", "section-7");
		Robolectric.buildActivity(ReEngagementActivity.class, intent).setup();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The activity shows a progress dialog while its re-engagement load is pending.
		assertTrue(dialog instanceof ProgressDialog);
		assertTrue(dialog.isShowing());
		assertEquals(1, tasks.size());
		assertEquals(2, registeredReceivers());
	}

	@Test
	public void bootReceiverStartsTheServiceThatLoadsAReEngagement() {
		new AdBootReceiver() {
		}.onReceive(application, new Intent().putExtra("", "section-7"));
		// onReceive only starts the service, carrying the section id over; the load happens once
		// the service handles its start command.
		Intent started = shadowOf(application).getNextStartedService();
		assertEquals(AdBootReceiverService.class.getName(), started.getComponent().getClassName());
		assertEquals("section-7", started.getStringExtra(""));

		Robolectric.buildService(AdBootReceiverService.class, started).create().startCommand(0, 1);
		assertEquals(1, tasks.size());
		assertEquals(2, registeredReceivers());
	}

	@Test
	public void receiversLoadAgainOnTheirAction() {
		new AdController(application, "section-7").loadAd();
		assertEquals(1, tasks.size());

		// An action that neither receiver filters for reaches no receiver, so no load starts.
		application.sendBroadcast(new Intent("other"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, tasks.size());

		// The orientation is unchanged: only the network receiver loads again.
		application.sendBroadcast(new Intent(""));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, tasks.size());

		RuntimeEnvironment.setQualifiers("+land");
		// After switching to landscape, the same broadcast makes both receivers reload, adding two
		// tasks.
		application.sendBroadcast(new Intent(""));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(4, tasks.size());
		// Still two: reloads never register the receivers again.
		assertEquals(2, registeredReceivers());
	}

	@Test
	public void adLogLogsOnlyWhenEnabledAndSendsToTheHandler() {
		List<Message> messages = new ArrayList<Message>();
		// The message is copied because the looper recycles the original once the callback
		// returns.
		AdLog.setHandler(new Handler(Looper.getMainLooper(), message -> messages.add(Message.obtain(message))));
		try {
			// Not logged, since logging is off at this point.
			AdLog.d("AdLogTest", "hidden");
			AdLog.enableLog(true);
			AdLog.setPreText("pre:");
			AdLog.d("AdLogTest", "shown");
		} finally {
			// Static logger state is reset in finally so it cannot leak into other tests.
			AdLog.enableLog(false);
			AdLog.setHandler(null);
			AdLog.setPreText("");
		}
		// The handler message is delivered only when the main looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowLog.getLogsForTag("AdLogTest").size());
		// The pre-text is prefixed to both the log line and the handler's copy.
		assertEquals("pre:shown", ShadowLog.getLogsForTag("AdLogTest").get(0).msg);
		assertEquals(1, messages.size());
		assertEquals("pre:shown", messages.get(0).getData().getString(""));
	}
}
