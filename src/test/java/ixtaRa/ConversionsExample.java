/*
 * Prints round trips through Conversions for each scalar kind, a String list and a small bitmap,
 * so the results can be read by eye; nothing is asserted. NATIVE graphics mode gives Robolectric
 * real pixel storage, which the bitmap trip needs.
 */
package ixtaRa;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Example of Conversions: a few values each way, a string list and a small bitmap, printing what
 * comes back. Kept out of the default test run: mvn test -Dtest=ConversionsExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConversionsExample {

	@Test
	public void roundTrips() {
		System.out.println("String  -> AS3 -> " + Conversions.AS3toJavaString(Conversions.JavatoAS3String("hello")));
		System.out.println("Boolean -> AS3 -> " + Conversions.AS3toJavaBoolean(Conversions.JavatoAS3Boolean(true)));
		System.out.println("int     -> AS3 -> " + Conversions.AS3toJavaInteger(Conversions.JavatoAS3Integer(42)));
		System.out.println("double  -> AS3 -> " + Conversions.AS3toJavaDouble(Conversions.JavatoAS3Double(3.14)));
		// Crosses kinds on purpose: the stubbed FREObject holding an Integer refuses getAsString,
		// and ConversionsTest expects this to print null.
		System.out.println("AS3 int read as a String -> " + Conversions.AS3toJavaString(Conversions.JavatoAS3Integer(42)));

		final ArrayList<String> list = new ArrayList<String>(Arrays.asList("one", "two", "three"));
		System.out.println("String list -> AS3 array -> "
				+ Conversions.AS3toJavaArray_type_String(Conversions.JavatoAS3Array_type_String(list)));

		// Pixels fill row by row, so the top row is red and green and the bottom row blue and
		// white; Color constants are ARGB ints, matching ARGB_8888.
		final Bitmap bitmap = Bitmap.createBitmap(
				new int[] {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE}, 2, 2, Bitmap.Config.ARGB_8888);
		final Bitmap back = Conversions.AS3toJavaBitmap(Conversions.javaToAs3Bitmap(bitmap));
		// sameAs compares size, config and pixel data, so true means the trip through
		// FREBitmapData lost nothing.
		System.out.println("2x2 Bitmap -> FREBitmapData -> " + back.getWidth() + "x" + back.getHeight()
				+ ", same pixels: " + bitmap.sameAs(back));
	}
}
