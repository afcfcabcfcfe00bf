/*
 * Each call array holds the ActionScript function name first and its arguments after it. host
 * splits the array and runs the call through a fresh AirHost, one per extension, so events never
 * mix between extensions. It then prints the call line followed by the events that call
 * dispatched, and disposes the extension once its calls are done. The argument orders match the
 * ones the extension tests assert.
 */
import com.adobe.fre.AirHost;
import com.adobe.fre.FREExtension;
import com.cyvenor.air.ExchangerAIRWrapper;
import com.midarex.air.MidaRexAIRWrapper;
import com.minoVan.MinoVanOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * Does the AIR runtime's part for the three extensions: initializes each one, creates its context
 * on an activity, calls some of its functions by name as ActionScript would, and prints each call
 * with the status events that came back. Run it with: mvn -q test -Dtest=AirHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {

	@Test
	public void hostTheExtensions() {
		host(new ExchangerAIRWrapper(),
				new Object[] {"start", "EXAMPLE-APP", 1, true},
				new Object[] {"showFullScreen", false, true, false},
				new Object[] {"dismissFullScreen", false},
				new Object[] {"showPrelude", true, "bottom-left", 64, 3, "vertical"},
				new Object[] {"dismissPrelude"});
		host(new MidaRexAIRWrapper(),
				new Object[] {"start", "EXAMPLE-APP", true, 1, "top-right", 50, 1, "horizontal"},
				new Object[] {"showFullScreen", true, true, true},
				new Object[] {"dismissFullScreen", true},
				new Object[] {"showBanner", 3, "bottom", true, 30},
				new Object[] {"getAds", 11, 2});
		host(new MinoVanOverlay(),
				new Object[] {"createAdWithSectionid", "example-section"},
				new Object[] {"registerDisplayEventListeners"},
				new Object[] {"registerAudioEventListeners"});
	}

	private static void host(FREExtension extension, Object[]... calls) {
		System.out.println("== " + extension.getClass().getSimpleName());
		AirHost host = new AirHost(extension);
		for (Object[] call : calls) {
			// copyOfRange from index 1 drops the name, so a name-only call such as dismissPrelude
			// gets an empty argument array.
			Object[] values = Arrays.copyOfRange(call, 1, call.length);
			// The returned list is a view over the context's event list, so it is printed before
			// the next call adds events.
			List<String> events = host.call((String) call[0], values);
			System.out.println("call " + call[0] + Arrays.toString(values));
			for (String event : events) {
				System.out.println("  event " + event);
			}
		}
		extension.dispose();
	}
}
