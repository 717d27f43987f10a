// Stand-in for the Google Mobile Ads SDK: no ad server is reached; only what MainActivity calls.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
