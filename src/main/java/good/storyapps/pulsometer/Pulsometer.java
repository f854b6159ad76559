/*
 * Tap-based pulse measurement screen driven by a stage field and chained Handler delays. A tap at
 * stage 0 starts a 4 s countdown and schedules schedule_tapping, which sets stage to 1 after 3 s;
 * from then on each tap adds to count and replays the animation. schedule_tapping posts
 * schedule_result, which after 15 s multiplies count by 4 and shows it between the f1 and f2
 * strings. That posts schedule_restart, which 3 s later shows the restart button, resets stage and
 * count, and may show an interstitial. Views and strings are looked up by name through
 * getIdentifier.
 */
package good.storyapps.pulsometer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Pulsometer extends Activity {

	public static Preloader preloader = new Preloader();
	

	// stage state
	Integer stage = 0;

	// taps counted during the measurement
	Integer count = 0;
	AnimationDrawable anim;
	String f1;
	String f2;
	/**
	 * Set by schedule_tapping and schedule_restart just before they post. Each posted runnable
	 * reads it when it runs, and because the two runnables fire 18 s apart, each sees its own
	 * drawable.
	 */
	Integer imageId = 0;
	Integer done = 0;

	// back button function
	public void back_menu(View v) {
		Intent go_back = new Intent(this, Instruction.class);
		startActivity(go_back);

	}

	@Override
	public void onBackPressed() {
		Intent go_back = new Intent(this, Instruction.class);
		startActivity(go_back);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.pulsometer);
		 
		// Same gate as in Instruction: 0 redirects to Preloader, and any other value runs the
		// interstitial check.
		if(MainParams.a_preload==0)
		{
		Intent go_back = new Intent(this, Preloader.class);
		startActivity(go_back);
		}
		else
		{
			start_func();
		}
		
		// Create the adView.
		mAdView = findViewById(R.id.adView);
		mAdView.setAdListener(new ToastAdListener(this));
		mAdView.loadAd(new AdRequest.Builder().build());
				
	}
	
	private AdView mAdView;
	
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

	/**
	 * Stage 0 starts a measurement; stage 1 counts taps until schedule_result ends the window.
	 */
	public void start_puls(View v) {

		switch (stage) {
		case 0:

			findViewById(getResources().getIdentifier("but", "id",
					getPackageName())).setVisibility(View.INVISIBLE);

			findViewById(getResources().getIdentifier("but_status",
					"id", getPackageName())).setVisibility(View.INVISIBLE);

			findViewById(getResources().getIdentifier("status",
					"id", getPackageName())).setVisibility(View.VISIBLE);

			((ImageView) findViewById(getResources().getIdentifier("anim", "id",
					getPackageName()))).setImageResource(0);

			((ImageView) findViewById(getResources().getIdentifier("anim", "id",
					getPackageName()))).setImageResource(R.anim.animation1);

			// In stage 0 the drawable is only fetched; anim.start() is called only on stage-1
			// taps.
			anim = (AnimationDrawable) ((ImageView) findViewById(getResources()
					.getIdentifier("anim", "id", getPackageName())))
					.getDrawable();

			// Ticks show the remaining whole seconds, for example 3999 ms shows 3, while
			// schedule_tapping switches stage after 3000 ms.
			new CountDownTimer(4000, 1000) {

				public void onTick(long millisUntilFinished) {
					((TextView) findViewById(getResources().getIdentifier(
							"status", "id", getPackageName())))
							.setText("" + millisUntilFinished / 1000);
				}

				public void onFinish() {

				}
			}.start();

			// Started in the same tap as the countdown, so stage 1 begins 3 s after the first tap.
			schedule_tapping();

			break;
		case 1:

			System.out.println("a1");

			// Only taps made while stage is 1 are counted, from the stage switch until the 15
			// second window closes.
			count++;

			((ImageView) findViewById(getResources().getIdentifier("anim", "id",
					getPackageName()))).setImageResource(0);

			((ImageView) findViewById(getResources().getIdentifier("anim", "id",
					getPackageName()))).setImageResource(R.anim.animation1);

			anim = (AnimationDrawable) ((ImageView) findViewById(getResources()
					.getIdentifier("anim", "id", getPackageName())))
					.getDrawable();
			anim.start();

			break;

		}
	}

	private void schedule_tapping() {
		Handler handler = new Handler();
		imageId = getResources().getIdentifier("push", "drawable",
				getPackageName());
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// From here on, taps fall into case 1 and are counted.
				stage = 1;

				findViewById(getResources().getIdentifier("but",
						"id", getPackageName())).setVisibility(View.VISIBLE);

				((ImageView) findViewById(getResources().getIdentifier("but",
						"id", getPackageName()))).setImageResource(imageId);

				((TextView) findViewById(getResources().getIdentifier("status",
						"id", getPackageName())))
						.setText(getResources().getIdentifier("min_i",
								"string", getPackageName()));

				// Posted from inside this runnable, so the 15 s window starts at the stage switch,
				// 18 s after the first tap.
				schedule_result();

			}
		}, 3000); // 3 сек.

	}

	private void schedule_result() {
		Handler handler = new Handler();
		f1 = getString(getResources().getIdentifier("f1", "string",
				getPackageName()));
		f2 = getString(getResources().getIdentifier("f2", "string",
				getPackageName()));
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {

				// scale the counted taps up to a per-minute value
				count = count * 4;

				// stage stays 1 until schedule_restart runs, and count is only reset there.
				findViewById(getResources().getIdentifier("but",
						"id", getPackageName())).setVisibility(View.INVISIBLE);

				((TextView) findViewById(getResources().getIdentifier("status",
						"id", getPackageName()))).setText(f1 + " " + count + " "
						+ f2);

				schedule_restart();
			}
		}, 15000); // 15 сек.
	}

	private void schedule_restart() {
		Handler handler = new Handler();
		imageId = getResources().getIdentifier("s_btn", "drawable",
				getPackageName());
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {

				findViewById(getResources().getIdentifier("but",
						"id", getPackageName())).setVisibility(View.VISIBLE);

				((ImageView) findViewById(getResources().getIdentifier("but",
						"id", getPackageName()))).setImageResource(imageId);

				findViewById(getResources().getIdentifier(
						"but_status", "id", getPackageName()))
						.setVisibility(View.VISIBLE);

				((TextView) findViewById(getResources().getIdentifier(
						"but_status", "id", getPackageName())))
						.setText(getResources().getIdentifier("rst", "string",
								getPackageName()));

				// Resetting both sends the next tap to case 0 with a fresh count, 21 s after the
				// first tap.
				stage = 0;
				count = 0;
				done=1;
				
				// done is set to 1 just above, so the interstitial is shown after every finished
				// measurement while this screen has focus, never over a screen the user went to.
				if (done == 1 && hasWindowFocus()) {

					preloader.showInterstitial();
					

				} 
				// Cleared right after the check so the next finished measurement starts from 0
				// again.
				done=0;

			}
		}, 3000); // 3 сек.
	}
}
