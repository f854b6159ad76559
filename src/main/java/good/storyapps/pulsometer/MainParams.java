package good.storyapps.pulsometer;

public class MainParams {
	
	// 0 sends the screens back to the preloader
	public static int a_preload=0;
	
	/**
	 * Nonzero means the next interstitial request is skipped once and the flag goes back to 0.
	 */
	public static int ads_was_show=0;
}
