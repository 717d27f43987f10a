/*
 * Converts values between Java and ActionScript (AS3) objects through the AIR native extension FRE
 * API, covering strings, booleans, ints, doubles, string and int arrays, and bitmaps. Most
 * failures are caught rather than rethrown, so callers get null, false or a partly filled result
 * and must check it. The array readers reuse the scalar readers for each element. The bitmap
 * methods touch pixel data only between acquire and release on the FREBitmapData.
 */
package ixtaRa;

import android.graphics.Bitmap;

import com.adobe.fre.FREASErrorException;
import com.adobe.fre.FREArray;
import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class Conversions {
	
	public static FREObject JavatoAS3String(String $value) {
		FREObject object = null;
		try {
			object = FREObject.newObject($value);
		}
		catch (FREWrongThreadException $e) {}
		
		return object;
	}
	
	public static FREObject JavatoAS3Boolean(Boolean $value) {
		FREObject object = null;
		try {
			object = FREObject.newObject($value);
		}
		catch (FREWrongThreadException $e) {}
		
		return object;
	}
	
	public static FREObject JavatoAS3Integer(int $value) {
		FREObject object = null;
		try {
			object = FREObject.newObject($value);
		}
		catch (FREWrongThreadException $e) {}
		
		return object;
	}
	
	public static FREObject JavatoAS3Double(double $value) {
		FREObject object = null;
		try {
			object = FREObject.newObject($value);
		}
		catch (FREWrongThreadException $e) {}
		
		return object;
	}
	
	/**
	 * A null list throws NullPointerException at size(). If one element cannot be set, that slot
	 * stays unset and the loop goes on. A failure in the array calls returns null, or the array as
	 * filled so far.
	 */
	public static FREArray JavatoAS3Array_type_String(ArrayList<String> $value) {
        final int lng = $value.size();
        
		FREArray arr = null;
		try {
			arr = FREArray.newArray(lng);
			for (int i = 0; i < lng; i++) {
	            final FREObject currStr = FREObject.newObject($value.get(i));
	            try {
					arr.setObjectAt(i, currStr);
				}
	            catch (FREInvalidObjectException e) {}
	            catch (FRETypeMismatchException e) {}
	        }
		}
		catch (IllegalStateException e) {
		}
		catch (FREASErrorException e) {
		}
		catch (FREWrongThreadException e) {
		}
		return arr;
	}

	public static String AS3toJavaString(FREObject $value) {
		String result = null;
		try {
			result = $value.getAsString();
		}
		catch (IllegalStateException $e1) {}
		catch (FRETypeMismatchException $e1) {}
		catch (FREInvalidObjectException $e1) {}
		catch (FREWrongThreadException $e1) {}
		
		return result;
	}
	
	public static Integer AS3toJavaInteger(FREObject $value) {
		Integer result = null;
		
		try {
			result = $value.getAsInt();
		} catch (IllegalStateException $e) {
		} catch (FRETypeMismatchException $e) {
		} catch (FREInvalidObjectException $e) {
		} catch (FREWrongThreadException $e) {
		}
		
		return result;
	}
	
	public static Double AS3toJavaDouble(FREObject $value) {
		Double result = null;
		
		try {
			result = $value.getAsDouble();
		} catch (IllegalStateException $e) {

		} catch (FRETypeMismatchException $e) {

		} catch (FREInvalidObjectException $e) {

		} catch (FREWrongThreadException $e) {

		}
		
		return result;
	}
	
	public static Boolean AS3toJavaBoolean(FREObject $value) {
		// This defaults to false rather than null, so a failed read looks the same as a real AS3
		// false.
		Boolean result = false;
		try {
			result = $value.getAsBool();
		} catch (IllegalStateException e) {
		} catch (FRETypeMismatchException e) {
		} catch (FREInvalidObjectException e) {
		} catch (FREWrongThreadException e) {
		}
		return result;
	}

	public static ArrayList<String> AS3toJavaArray_type_String(FREObject $value) {
		// The cast assumes an AS3 Array; any other object throws ClassCastException, which is not
		// caught here.
		FREArray array = (FREArray) $value;
		ArrayList<String> arr = new ArrayList<String>();
		String str;
		
		try {
			// Each element goes through AS3toJavaString, so a non-string element adds null. A
			// failure reading the array itself stops the loop and returns the elements gathered so
			// far.
			for (int i=0; i<array.getLength(); i++) {
				final FREObject obj = array.getObjectAt(i);
				str = AS3toJavaString(obj);
				arr.add(str);
			}
		} catch (FREInvalidObjectException e) {
		} catch (FREWrongThreadException e) {
		}
		return arr;
	}
	
	public static ArrayList<Integer> AS3toJavaArray_type_Integer(FREObject $value) {
		FREArray array = (FREArray) $value;
		ArrayList<Integer> arr = new ArrayList<Integer>();
		Integer integer;
		
		try {
			for (int i=0; i<array.getLength(); i++) {
				final FREObject obj = array.getObjectAt(i);
				// A non-integer element adds null, so the list keeps the AS3 length with gaps
				// rather than skipping the element.
				integer = AS3toJavaInteger(obj);
				arr.add(integer);
			}
		} catch (FREInvalidObjectException e) {
		} catch (FREWrongThreadException e) {
		}
		return arr;
	}
	

	public static FREBitmapData javaToAs3Bitmap(Bitmap bitmap) {
	    FREBitmapData freBitmap = null;

	    try {
	        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
	        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

	        final Byte[] fillColor = {15, 15, 15, 15};
	        freBitmap = FREBitmapData.newBitmapData(bitmap.getWidth(), bitmap.getHeight(), true, fillColor);

	        // Pixels may only be touched while acquired; copyPixelsToBuffer writes the Bitmap's
	        // raw pixels in its own config order into the AS3 buffer.
	        freBitmap.acquire();
	        bitmap.copyPixelsToBuffer(freBitmap.getBits());
	        freBitmap.release();
	    }
	    catch (Exception e) {
	    }

	    return freBitmap;
	}
	

	public static Bitmap AS3toJavaBitmap(FREObject $value) {
	    
	    Bitmap javaBitmap = null;
	    try {
	        final FREBitmapData inputValue = (FREBitmapData) $value;
	        inputValue.acquire();
	        // Width and height are read under their own acquire/release pair, then the pixels are
	        // locked again for the copy.
	        final int srcWidth = inputValue.getWidth();
	        final int srcHeight = inputValue.getHeight();
	        inputValue.release();

	        inputValue.acquire();
	        final ByteBuffer inPixels = inputValue.getBits();

	        // ARGB_8888 takes 4 bytes per pixel, so a 10x10 source needs a 400-byte buffer; a
	        // shorter buffer makes copyPixelsFromBuffer throw, which the generic catch swallows
	        // after javaBitmap is already set.
	        javaBitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
	        javaBitmap.copyPixelsFromBuffer(inPixels);

	        inputValue.release();
	    }
	    catch (IllegalStateException e) {
	        e.printStackTrace();
	    }
	    catch (FREInvalidObjectException e) {
	        e.printStackTrace();
	    } catch (FREWrongThreadException e) {
	        e.printStackTrace();
	    } catch (Exception e) {
	    }
	    // This is null if the cast or an FRE call failed before the bitmap was created.
	    return javaBitmap;
	}
	
}
