/*
 * Starts the app from its launch intent and checks that this opens Preloader, that Preloader's
 * onCreate marks the preload done, and that its enter button starts Instruction.
 */
package good.storyapps.pulsometer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreloaderTest {

	@Before
	public void reset() {
		// MainParams fields are statics, so both are zeroed to keep values left by earlier tests
		// out of this one.
		MainParams.a_preload=0;
		MainParams.ads_was_show=0;
	}

	// The README's start command: the app started as Android starts it.
	@Test
	public void launcherOpensPreloaderWhoseButtonOpensInstruction() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("good.storyapps.pulsometer");
		assertEquals(Preloader.class.getName(), launch.getComponent().getClassName());
		Activity preloader = Robolectric.buildActivity(Preloader.class, launch).setup().get();
		// Set to 1 at the end of Preloader's onCreate.
		assertEquals(1, MainParams.a_preload);
		preloader.findViewById(R.id.enter).performClick();
		assertEquals(Instruction.class.getName(),
				shadowOf(preloader).getNextStartedActivity().getComponent().getClassName());
	}
}
