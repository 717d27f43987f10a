package ixtaRa;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.myflashlab.admob.R;

/**
 * Shows an interstitial on a button press and overlays a full-screen frame layout for positioning
 * ad views.
 */
public class MainActivity extends Activity {
	
	private InterstitialAd mInterstitialAd;
	private AdView mAdView;
	
	private int finalWidth;
	private int finalHeight;
	private FrameLayout _frameLayout;
	
	private FrameLayout.LayoutParams _lp_admob;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		//Framelayout for the ad container
	    _frameLayout = new FrameLayout(getApplicationContext());
	    // Not clickable, so the overlay does not consume touches meant for the views beneath it.
	    _frameLayout.setClickable(false);
	    
		// Put in bottom corner.
	    RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
	            RelativeLayout.LayoutParams.WRAP_CONTENT,
	            RelativeLayout.LayoutParams.WRAP_CONTENT);
	    adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	    
	    // Runs before the first interstitial request below.
	    MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
	    
		// Create an InterstitialAd object.
		mInterstitialAd = new InterstitialAd(this);
		// Set the ad unit ID for the InterstitialAd.
		// Use the test ad unit ID: ca-app-pub-3940256099942544/1033173712
		mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
		// Set an AdListener to automatically request a new ad when the user
		// closes a previous ad.
		mInterstitialAd.setAdListener(new AdListener() {
			// Reloading on close keeps a fresh ad ready for the next button press.
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
		// Request the first ad.
		requestNewInterstitial();
		
		final Button button = this.findViewById( R.id.button1 );
		button.setOnClickListener( new View.OnClickListener() {
          @Override
          public void onClick( View v ) {
			// A press before loading finishes is only logged; nothing is queued.
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				Log.i(ExConsts.TAG, "not loaded yet!");
			}
          }
        });
		
		_lp_admob = new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
	    // Anchored top-left with zero margins, so the margins set in setPosition measure from that
	    // corner.
	    _lp_admob.gravity = Gravity.TOP | Gravity.LEFT;
	    _lp_admob.setMargins(0, 0, 0, 0);
	    // Layered above the layout set by setContentView.
	    this.addContentView(_frameLayout, _lp_admob);
	}


	//set admob position
	private void setPosition(int $x, int $y){
		// Gravity is reset each time because the margins only act as x/y offsets under TOP|LEFT.
		_lp_admob.gravity = Gravity.TOP | Gravity.LEFT;
		_lp_admob.setMargins($x, $y, 0, 0); // to move the layout . Y means its distence from top, X means its distence from left
		_frameLayout.setLayoutParams(_lp_admob); // applying the layout params to the frameLayout
	  }
	
	
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID")
				.build();
		
		mInterstitialAd.loadAd(adRequest);
	}
	
	public static float convertDpToPixel(float dp, Context context){
	    Resources resources = context.getResources();
	    DisplayMetrics metrics = resources.getDisplayMetrics();
	    // densityDpi/DENSITY_DEFAULT (160) gives the scale factor; 10dp at 320 dpi gives 20px.
	    return dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
	}
	 
	public static float convertPixelsToDp(float px, Context context){
	    Resources resources = context.getResources();
	    DisplayMetrics metrics = resources.getDisplayMetrics();
	    // This is the inverse conversion: 20px at 320 dpi gives 10dp.
	    return px / (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
	}
}
