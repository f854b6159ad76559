/*
 * Drives a Pulsometer measurement on Robolectric's main looper, whose clock moves only when idle
 * is called: measure presses the button, lets the countdown run, taps, and waits out the count,
 * and the tests then read the status text.
 */
package good.storyapps.pulsometer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PulsometerTest {

	Activity pulsometer;

	@Before
	public void open() {
		Robolectric.buildActivity(Preloader.class).setup();
		// With 1, opening Pulsometer skips the interstitial and resets the flag to 0, which the
		// first test relies on.
		MainParams.ads_was_show=1;
		// As on a device, the resumed screen holds window focus.
		pulsometer = Robolectric.buildActivity(Pulsometer.class).setup().windowFocusChanged(true).get();
	}

	private void idle(long millis) {
		// idleFor runs the tasks due in that span at once, with no real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private String text(int id) {
		return ((TextView) pulsometer.findViewById(id)).getText().toString();
	}

	// Starts a measurement with the screen's own button, then taps it the given number of times.
	private void measure(int taps) {
		View but = pulsometer.findViewById(R.id.but);
		but.performClick();
		idle(1000);
		// One second after the press, the countdown shows 3.
		assertEquals("3", text(R.id.status));
		idle(2000);
		assertEquals(View.VISIBLE, but.getVisibility());
		for (int i = 0; i < taps; i++) {
			but.performClick();
		}
		idle(15000);
	}

	@Test
	public void measurementReadsPulsePerMinuteThenRestartsFromZero() {
		String f1 = pulsometer.getString(R.string.f1), f2 = pulsometer.getString(R.string.f2);
		measure(18);
		// 18 taps read as 72, so each tap in the counting window counts as 4 beats a minute.
		assertEquals(f1 + " 72 " + f2, text(R.id.status));
		assertEquals(0, MainParams.ads_was_show);
		idle(3000);
		assertEquals(pulsometer.getString(R.string.rst), text(R.id.but_status));
		assertEquals(View.VISIBLE, pulsometer.findViewById(R.id.but_status).getVisibility());
		// Three seconds after the result, the restart label shows and ads_was_show becomes 1, the
		// value Preloader.showInterstitial sets.
		assertEquals(1, MainParams.ads_was_show);
		measure(1);
		// 1 tap gives 4, not 76, so the restart cleared the earlier 18 taps.
		assertEquals(f1 + " 4 " + f2, text(R.id.status));
	}

	@Test
	public void backButtonAndBackKeyOpenInstruction() {
		pulsometer.findViewById(R.id.back).performClick();
		// next removes the intent, so the check after the back key sees only that key's start.
		assertEquals(Instruction.class.getName(), InstructionTest.next(pulsometer));
		pulsometer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		pulsometer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(Instruction.class.getName(), InstructionTest.next(pulsometer));
	}
}
