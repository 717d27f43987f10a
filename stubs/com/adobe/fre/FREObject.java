// Stand-in for the AIR runtime's FRE classes: only what ixtaRa.Conversions calls.
// An object holds its typed value; every call off the main thread, the runtime's, is refused.
package com.adobe.fre;

import android.os.Looper;

/**
 * Values are matched by their exact boxed Java type here, so an object made from an int fails
 * getAsDouble, whereas in ActionScript an int is also a Number.
 */
public class FREObject {
	private final Object value;

	FREObject(Object value) {
		this.value = value;
	}

	static void checkThread() throws FREWrongThreadException {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new FREWrongThreadException();
		}
	}

	private static FREObject create(Object value) throws FREWrongThreadException {
		checkThread();
		return new FREObject(value);
	}

	public static FREObject newObject(String value) throws FREWrongThreadException {
		return create(value);
	}

	public static FREObject newObject(boolean value) throws FREWrongThreadException {
		return create(value);
	}

	public static FREObject newObject(int value) throws FREWrongThreadException {
		return create(value);
	}

	public static FREObject newObject(double value) throws FREWrongThreadException {
		return create(value);
	}

	private <T> T as(Class<T> type) throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		checkThread();
		if (!type.isInstance(value)) {
			throw new FRETypeMismatchException();
		}
		return type.cast(value);
	}

	public String getAsString() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		return as(String.class);
	}

	public int getAsInt() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		return as(Integer.class);
	}

	public double getAsDouble() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		return as(Double.class);
	}

	public boolean getAsBool() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		return as(Boolean.class);
	}
}
