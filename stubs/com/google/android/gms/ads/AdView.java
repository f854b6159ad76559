// Stand-in for the Google Mobile Ads SDK's banner AdView, which no reachable registry serves:
// no network; loading tells the listener that the ad loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private AdListener listener = new AdListener();

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Immediate; the SDK answers later.
	 */
	public void loadAd(AdRequest request) {
		listener.onAdLoaded();
	}
}
