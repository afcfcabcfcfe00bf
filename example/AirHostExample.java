import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;
import com.cyvenor.air.ExchangerAIRWrapper;
import com.midarex.air.MidaRexAIRWrapper;
import com.minoVan.MinoVanOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		host(new ExchangerAIRWrapper(), activity,
				new Object[] {"start", "EXAMPLE-APP", 1, true},
				new Object[] {"showFullScreen", false, true, false},
				new Object[] {"dismissFullScreen", false},
				new Object[] {"showPrelude", true, "bottom-left", 64, 3, "vertical"},
				new Object[] {"dismissPrelude"});
		host(new MidaRexAIRWrapper(), activity,
				new Object[] {"start", "EXAMPLE-APP", true, 1, "top-right", 50, 1, "horizontal"},
				new Object[] {"showFullScreen", true, true, true},
				new Object[] {"dismissFullScreen", true},
				new Object[] {"showBanner", 3, "bottom", true, 30},
				new Object[] {"getAds", 11, 2});
		host(new MinoVanOverlay(), activity,
				new Object[] {"createAdWithSectionid", "example-section"},
				new Object[] {"registerDisplayEventListeners"},
				new Object[] {"registerAudioEventListeners"});
	}

	private static void host(FREExtension extension, Activity activity, Object[]... calls) {
		System.out.println("== " + extension.getClass().getSimpleName());
		extension.initialize();
		FREContext context = extension.createContext("");
		context.setActivity(activity);
		for (Object[] call : calls) {
			Object[] values = Arrays.copyOfRange(call, 1, call.length);
			FREObject[] args = new FREObject[values.length];
			for (int i = 0; i < values.length; i++) {
				args[i] = new FREObject(values[i]);
			}
			List<String> events = context.getStatusEvents();
			int seen = events.size();
			context.getFunctions().get((String) call[0]).call(context, args);
			System.out.println("call " + call[0] + Arrays.toString(values));
			for (String event : events.subList(seen, events.size())) {
				System.out.println("  event " + event);
			}
		}
		extension.dispose();
	}
}
