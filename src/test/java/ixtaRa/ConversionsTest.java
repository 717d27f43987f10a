/*
 * Pins down what Conversions is expected to return, not just what it prints: round trips for
 * scalars, lists and bitmaps, plus the fallbacks when the stubbed runtime refuses a call. The stub
 * refuses a call when the thread or the value's kind is wrong. Robolectric runs each test on its
 * main looper thread, which is the only thread the stub accepts.
 */
package ixtaRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREObject;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConversionsTest {

	@Test
	public void javaValuesBecomeAs3ValuesOnTheRuntimeThreadOnly() throws Exception {
		assertEquals("text", Conversions.AS3toJavaString(Conversions.JavatoAS3String("text")));
		assertEquals(true, Conversions.AS3toJavaBoolean(Conversions.JavatoAS3Boolean(true)));
		assertEquals(Integer.valueOf(7), Conversions.AS3toJavaInteger(Conversions.JavatoAS3Integer(7)));
		assertEquals(2.5, Conversions.AS3toJavaDouble(Conversions.JavatoAS3Double(2.5)), 0);

		// Seeded with a non-null value so that assertNull proves the worker ran and stored null
		// rather than never running; join also makes that write visible here.
		final Object[] offThread = {"not run"};
		// A new thread has no Looper, so the stub's checkThread throws FREWrongThreadException,
		// and the test expects Conversions to turn that into null.
		final Thread thread = new Thread(() -> offThread[0] = Conversions.JavatoAS3String("text"));
		thread.start();
		thread.join();
		assertNull(offThread[0]);
	}

	@Test
	public void as3ValuesOfAnotherTypeGiveTheFallbacks() {
		final FREObject text = Conversions.JavatoAS3String("7");
		// Each reader gets a value of the wrong kind and the stub throws FRETypeMismatchException;
		// the expected fallbacks are null for the boxed types and false for Boolean.
		assertNull(Conversions.AS3toJavaString(Conversions.JavatoAS3Integer(7)));
		assertNull(Conversions.AS3toJavaInteger(text));
		assertNull(Conversions.AS3toJavaDouble(text));
		assertEquals(false, Conversions.AS3toJavaBoolean(text));
	}

	@Test
	public void arraysConvertElementByElement() throws Exception {
		final ArrayList<String> list = new ArrayList<String>(Arrays.asList("a", "b"));
		final FREArray array = Conversions.JavatoAS3Array_type_String(list);
		assertEquals(list, Conversions.AS3toJavaArray_type_String(array));

		// Putting an int at index 1 makes the array mixed, so each typed reader should keep the
		// length and put null wherever an element is of the other kind.
		array.setObjectAt(1, Conversions.JavatoAS3Integer(5));
		assertEquals(Arrays.asList("a", null), Conversions.AS3toJavaArray_type_String(array));
		assertEquals(Arrays.asList(null, 5), Conversions.AS3toJavaArray_type_Integer(array));
		// A plain String object is no FREArray, and here the test expects a ClassCastException to
		// escape instead of a fallback.
		assertThrows(ClassCastException.class,
				() -> Conversions.AS3toJavaArray_type_String(Conversions.JavatoAS3String("a")));
	}

	@Test
	public void bitmapsKeepTheirPixels() {
		// A 3x2 bitmap of six distinct colours, so swapped dimensions or rows read in the wrong
		// order would fail sameAs.
		final Bitmap bitmap = Bitmap.createBitmap(
				new int[] {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK, Color.YELLOW},
				3, 2, Bitmap.Config.ARGB_8888);
		assertTrue(bitmap.sameAs(Conversions.AS3toJavaBitmap(Conversions.javaToAs3Bitmap(bitmap))));
		assertNull(Conversions.AS3toJavaBitmap(Conversions.JavatoAS3String("not a bitmap")));
	}
}
