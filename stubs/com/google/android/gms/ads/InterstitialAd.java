// Stand-in for the Google Mobile Ads SDK: no ad server is reached; only what MainActivity calls.
// A load finishes a moment later on the main thread; show() logs the ad and, as a user closing it,
// calls the listener's onAdClosed().
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	static final long LOAD_MILLIS = 1000;

	private final Handler main = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		Log.i("Ads", "requesting interstitial " + adUnitId + " for test devices " + request.testDevices);
		main.postDelayed(() -> loaded = true, LOAD_MILLIS);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		Log.i("Ads", "showing interstitial " + adUnitId);
		loaded = false;
		main.post(() -> {
			if (listener != null) {
				listener.onAdClosed();
			}
		});
	}
}
