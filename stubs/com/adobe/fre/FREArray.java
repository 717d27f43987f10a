// Stand-in for the AIR runtime's FRE classes: only what ixtaRa.Conversions calls.
// Elements start undefined (an object holding no value); an index outside the array is invalid.
package com.adobe.fre;

import java.util.Arrays;

public class FREArray extends FREObject {
	private final FREObject[] elements;

	private FREArray(int length) {
		super(null);
		elements = new FREObject[length];
		Arrays.fill(elements, new FREObject(null));
	}

	public static FREArray newArray(int length) throws FREASErrorException, FREWrongThreadException {
		checkThread();
		if (length < 0) {
			throw new FREASErrorException();
		}
		return new FREArray(length);
	}

	public int getLength() throws FREInvalidObjectException, FREWrongThreadException {
		checkThread();
		return elements.length;
	}

	public FREObject getObjectAt(int index) throws FREInvalidObjectException, FREWrongThreadException {
		return elements[check(index)];
	}

	public void setObjectAt(int index, FREObject value)
			throws FREInvalidObjectException, FRETypeMismatchException, FREWrongThreadException {
		elements[check(index)] = value;
	}

	private int check(int index) throws FREInvalidObjectException, FREWrongThreadException {
		checkThread();
		if (index < 0 || index >= elements.length) {
			throw new FREInvalidObjectException();
		}
		return index;
	}
}
