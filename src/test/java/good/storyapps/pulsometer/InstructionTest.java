/*
 * Checks with Robolectric where Instruction and Pulsometer send the user: Instruction's buttons
 * and back key, the forward to Preloader before the preload, and the interstitial skipped once
 * after showing, as tracked in MainParams.ads_was_show.
 */
package good.storyapps.pulsometer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstructionTest {

	@Before
	public void preload() {
		// Sets the static interstitial and a_preload to 1, so the screens under test stop
		// forwarding to Preloader.
		Robolectric.buildActivity(Preloader.class).setup();
		MainParams.ads_was_show=1;
	}

	static String next(Activity activity) {
		// getNextStartedActivity removes the intent it returns, so each call sees only the starts
		// made since the previous call.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void playOpensPulsometerAndBackOpensPreloader() {
		Activity instruction = Robolectric.buildActivity(Instruction.class).setup().get();
		instruction.findViewById(R.id.play).performClick();
		assertEquals(Pulsometer.class.getName(), next(instruction));
		instruction.findViewById(R.id.back).performClick();
		assertEquals(Preloader.class.getName(), next(instruction));
		instruction.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		instruction.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(Preloader.class.getName(), next(instruction));
	}

	@Test
	public void beforeThePreloadScreensForwardToPreloaderWithoutInterstitial() {
		MainParams.a_preload=0;
		MainParams.ads_was_show=0;
		assertEquals(Preloader.class.getName(),
				next(Robolectric.buildActivity(Instruction.class).setup().get()));
		assertEquals(Preloader.class.getName(),
				next(Robolectric.buildActivity(Pulsometer.class).setup().get()));
		// Still 0, so the forward happened without an interstitial being shown.
		assertEquals(0, MainParams.ads_was_show);
	}

	@Test
	public void interstitialIsSkippedOnceAfterShowing() {
		// Trace: with 0, Instruction shows the interstitial and the flag becomes 1; Pulsometer
		// then finds 1, skips it and resets the flag to 0.
		MainParams.ads_was_show=0;
		Robolectric.buildActivity(Instruction.class).setup();
		assertEquals(1, MainParams.ads_was_show);
		Robolectric.buildActivity(Pulsometer.class).setup();
		assertEquals(0, MainParams.ads_was_show);
	}
}
