// Stand-in for the AIR runtime's FRE classes: only what ixtaRa.Conversions calls.
// Width x height x 4 bytes of pixels, readable only between acquire() and release(); each acquire
// hands the buffer out from its start.
package com.adobe.fre;

import java.nio.ByteBuffer;

/**
 * The transparent argument is ignored in this stub, so pixels are just fillColor's bytes repeated,
 * whereas AIR makes a bitmap created non-transparent fully opaque.
 */
public class FREBitmapData extends FREObject {
	private final int width;
	private final int height;
	private final ByteBuffer bits;
	private boolean acquired;

	private FREBitmapData(int width, int height, ByteBuffer bits) {
		super(null);
		this.width = width;
		this.height = height;
		this.bits = bits;
	}

	public static FREBitmapData newBitmapData(int width, int height, boolean transparent, Byte[] fillColor)
			throws FREASErrorException, FREWrongThreadException {
		checkThread();
		if (width <= 0 || height <= 0) {
			throw new FREASErrorException();
		}
		final ByteBuffer bits = ByteBuffer.allocate(width * height * 4);
		for (int i = 0; i < bits.capacity(); i++) {
			bits.put(i, fillColor[i % fillColor.length]);
		}
		return new FREBitmapData(width, height, bits);
	}

	public void acquire() throws FREInvalidObjectException, FREWrongThreadException {
		checkThread();
		acquired = true;
		bits.rewind();
	}

	public void release() throws FREInvalidObjectException, FREWrongThreadException {
		checkAcquired();
		acquired = false;
	}

	public ByteBuffer getBits() throws FREInvalidObjectException, FREWrongThreadException {
		checkAcquired();
		return bits;
	}

	public int getWidth() throws FREInvalidObjectException, FREWrongThreadException {
		checkAcquired();
		return width;
	}

	public int getHeight() throws FREInvalidObjectException, FREWrongThreadException {
		checkAcquired();
		return height;
	}

	private void checkAcquired() throws FREWrongThreadException {
		checkThread();
		if (!acquired) {
			throw new IllegalStateException("bitmap data is not acquired");
		}
	}
}
