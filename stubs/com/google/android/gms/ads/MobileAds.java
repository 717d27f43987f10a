// Stand-in for the Google Mobile Ads SDK: no ad server is reached; only what MainActivity calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
	public static void initialize(Context context, String appId) {
		Log.i("Ads", "MobileAds initialized for " + appId);
	}
}
