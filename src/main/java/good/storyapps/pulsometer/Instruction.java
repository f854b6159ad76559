/*
 * Instruction screen whose play button opens Pulsometer and whose back actions return to
 * Preloader. On creation it either sends the user to Preloader, when MainParams.a_preload is 0, or
 * runs the interstitial check. The back and onBackPressed methods start Preloader and then repeat
 * that check. The check reads the shared MainParams.ads_was_show flag: 0 calls
 * preloader.showInterstitial, and any other value is cleared to 0 instead, so exactly one showing
 * is skipped.
 */
package good.storyapps.pulsometer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Instruction extends Activity {

	public static Integer time_seconds=1;
	public static Preloader preloader = new Preloader();
	
	Intent pulsometer_intent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.instruction);
		
		if(MainParams.a_preload==0)
		{
		Intent go_back = new Intent(this, Preloader.class);
		startActivity(go_back);
		}
		else
		{
			start_func();
		}
		
		pulsometer_intent = new Intent(this, Pulsometer.class);
		// Create the adView.
		mAdView = findViewById(R.id.adView);
		mAdView.setAdListener(new ToastAdListener(this));
		mAdView.loadAd(new AdRequest.Builder().build());
		
	}
	
	private void start_func()
	{
		if(MainParams.ads_was_show==0)
		{
			
			preloader.showInterstitial();
		}
		else
		{
			MainParams.ads_was_show=0;
		}
		
	}
	private AdView mAdView;
	
	public void play(View v) {
		startActivity(pulsometer_intent);
		
		
	}
	
	public void back(View v) {
		Intent go_back = new Intent(this, Preloader.class);
		startActivity(go_back);
		if(MainParams.ads_was_show==0)
		{
			
			preloader.showInterstitial();
		}
		else
		{
			MainParams.ads_was_show=0;
		}
		
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so the framework does not finish this activity here.
		Intent go_back = new Intent(this, Preloader.class);
		startActivity(go_back);
		if(MainParams.ads_was_show==0)
		{
			
			preloader.showInterstitial();
		}
		else
		{
			MainParams.ads_was_show=0;
		}
		
	}
	
}
