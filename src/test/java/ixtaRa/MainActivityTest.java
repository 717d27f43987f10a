/*
 * Drives the launcher activity under Robolectric with the stubbed ads SDK, checking layout, the ad
 * cycle and the dp conversions by counting log lines rather than reading SDK state. The stub
 * InterstitialAd logs under "Ads" and finishes a load one second after loadAd, through the main
 * looper. So the tests must advance that looper before an ad counts as ready. launch() is shared
 * with Start.
 */
package ixtaRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.myflashlab.admob.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts the activity that the manifest names as launcher, as the host does. */
	static Activity launch() throws Exception {
		// Resolves the launcher class from the manifest instead of naming it, then setup() takes
		// the activity through create, start, resume and visible.
		final Context context = RuntimeEnvironment.getApplication();
		final Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		final Class<? extends Activity> type =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static long logged(String tag, String prefix) {
		// ShadowLog keeps every line since the test began, so counts are cumulative and each
		// assert compares against the running total.
		return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.startsWith(prefix)).count();
	}

	private static void waitForTheAd() {
		// Two seconds covers the stub's one-second load delay; idleFor runs every task that falls
		// due within that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	@Test
	public void launchShowsTheButtonUnderAFullScreenOverlayAndRequestsAnAd() throws Exception {
		final Activity activity = launch();
		final ViewGroup content = activity.findViewById(android.R.id.content);
		// The overlay is expected as the last child of content, that is, added after the layout
		// itself.
		final View overlay = content.getChildAt(content.getChildCount() - 1);

		assertTrue(activity.findViewById(R.id.button1) instanceof Button);
		assertTrue(overlay instanceof FrameLayout);
		// Not clickable, so the overlay does not consume taps meant for the button beneath it.
		assertFalse(overlay.isClickable());
		assertEquals(content.getWidth(), overlay.getWidth());
		assertEquals(content.getHeight(), overlay.getHeight());
		assertEquals(1, logged("Ads", "MobileAds initialized"));
		assertEquals(1, logged("Ads", "requesting interstitial"));
	}

	@Test
	public void theButtonShowsTheAdOnceLoadedAndClosingItLoadsAnother() throws Exception {
		final Button button = launch().findViewById(R.id.button1);

		// Before the looper has run, the stub load is still pending, so the app is expected to log
		// "not loaded yet!" and show nothing.
		button.performClick();
		assertEquals(1, logged(ExConsts.TAG, "not loaded yet!"));
		assertEquals(0, logged("Ads", "showing interstitial"));

		waitForTheAd();
		button.performClick();
		assertEquals(1, logged("Ads", "showing interstitial"));

		// show() posts onAdClosed instead of calling it, so idle() is needed before the listener's
		// new request is logged; that load is pending again, hence the second "not loaded yet!".
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, logged("Ads", "requesting interstitial"));
		button.performClick();
		assertEquals(2, logged(ExConsts.TAG, "not loaded yet!"));

		waitForTheAd();
		button.performClick();
		assertEquals(2, logged("Ads", "showing interstitial"));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void dpAndPixelsConvertAtTheScreenDensity() {
		final Context context = RuntimeEnvironment.getApplication();
		// xhdpi is density 2.0, so 10 dp gives 20 px and 20 px gives back 10 dp.
		assertEquals(20f, MainActivity.convertDpToPixel(10f, context), 0f);
		assertEquals(10f, MainActivity.convertPixelsToDp(20f, context), 0f);
	}
}
