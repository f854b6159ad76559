// Stand-in for the Google Mobile Ads SDK's AdListener, which no reachable registry serves.
package com.google.android.gms.ads;

public class AdListener {

	public void onAdLoaded() {
	}
}
