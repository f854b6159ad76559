package good.storyapps.pulsometer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Preloader extends Activity {

	// Static, because the other screens call showInterstitial on Preloader objects that are never
	// started; the running Preloader sets it.
	private static InterstitialAd interstitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.preloader);
		
		// Replaced on every onCreate, so other screens then show the newest Preloader's ad.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.ad_unit_id));
		interstitial.loadAd(new AdRequest.Builder().build());
		
		// The preload is done, so the other screens stop forwarding here.
		MainParams.a_preload=1;
	}
	
	public void start(View v) {
		Intent instruction = new Intent(this, Instruction.class);
		startActivity(instruction);
	}
	
	public void showInterstitial()
	{
		// Does nothing before any Preloader has been created or while no ad is loaded, so callers
		// need no check of their own.
		if(interstitial!=null && interstitial.isLoaded())
		{
			interstitial.show();
			// Set only when an ad actually appeared.
			MainParams.ads_was_show=1;
			// An interstitial shows once, so the next one is loaded.
			interstitial.loadAd(new AdRequest.Builder().build());
		}
	}
}
