package com.baidu.simeji.skins.b.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

/**
 * Builds nine-patch chunks for bitmaps drawn with a one-pixel marker border. The border must be at
 * least 3x3 pixels, or the pixel arrays below are empty or negative.
 */
public class NinePatchHelper {

	/**
	 * Reads the padding stored in a nine-patch chunk.
	 * 
	 * @param chunk
	 *            nine-patch chunk bytes.
	 * @param padding
	 *            receives the padding values.
	 */
	public static void readPadding(final byte[] chunk, final Rect padding) {
		// Padding occupies bytes 12-27 of the 32-byte header as four little-endian ints: left,
		// right, top, bottom.
		padding.left = readInt(chunk, 12);
		padding.right = readInt(chunk, 16);
		padding.top = readInt(chunk, 20);
		padding.bottom = readInt(chunk, 24);
	}

	/**
	 * Decodes an input stream into a bitmap. If the decoded bitmap has no
	 * nine-patch chunk, one is built from its border pixels and, when valid,
	 * the border is cut off and the chunk is attached to the bitmap.
	 * 
	 * @param is
	 *            The input stream that holds the raw data to be decoded into a
	 *            bitmap.
	 * 
	 * @return The decoded bitmap.
	 * 
	 * @throws IOException
	 *             while building the chunk
	 * @throws NoSuchFieldException
	 *             when looking up the chunk field on the bitmap
	 * @throws IllegalAccessException
	 *             when setting the chunk field on the bitmap
	 * 
	 */
	public static Bitmap decodeNinePatch(final InputStream is)
	        throws IOException, IllegalAccessException, NoSuchFieldException {
		Bitmap bitmap = BitmapFactory.decodeStream(is);

		// chunk may be already set by the decoder
		if (bitmap.getNinePatchChunk() == null) {
			final byte[] chunk = buildNinePatchChunk(bitmap);

			// cut patch border
			if (NinePatch.isNinePatchChunk(chunk)) {
				// Cuts the one-pixel border from every side. For example, a 50x30 source becomes
				// 48x28.
				final Bitmap newBitmap = Bitmap.createBitmap(bitmap, 1, 1,
				        bitmap.getWidth() - 2, bitmap.getHeight() - 2);
				// The source is recycled, so the caller must use only the returned bitmap.
				bitmap.recycle();
				// attach the chunk through reflection
				final Field field =
				        newBitmap.getClass().getDeclaredField("mNinePatchChunk");
				field.setAccessible(true);
				field.set(newBitmap, chunk);
				bitmap = newBitmap;
			}
		}
		return bitmap;
	}

	/**
	 * Returns byte array of patch chunk
	 *
	 * @param bitmap
	 *            source bitmap
	 * @return byte[] patch Chunk
	 * @throws IOException
	 *             while writing the chunk
	 */
	public static byte[] buildNinePatchChunk(final Bitmap bitmap)
	        throws IOException {

		final int width = bitmap.getWidth();
		final int height = bitmap.getHeight();

		final ByteArrayOutputStream output = new ByteArrayOutputStream();

		int xDivLength, xDivCount, yDivLength, yDivCount;
		int xRegions, yRegions, initColor;
		xDivCount = 0;
		yDivCount = 0;

		// Reserves the 32-byte header. The counts and padding are patched in after the divs and
		// colours are written.
		for (int i = 0; i < 32; i++) {
			output.write(0);
		}

		{ // xdiv
			// Reads the top border row without its two corner pixels.
			final int[] pixels = new int[width - 2];
			bitmap.getPixels(pixels, 0, width, 1, 0, width - 2, 1);
			boolean blackStart = false;
			if (pixels[0] == Color.BLACK) {
				blackStart = true;
			}

			boolean blackEnd = false;
			if (pixels[pixels.length - 1] == Color.BLACK) {
				blackEnd = true;
			}

			xDivLength = pixels.length;
			// Because the run starts from 0, every colour change records a div at that index. For
			// example, black at indices 5-9 gives divs 5 and 10. A run reaching the end gets its
			// closing div from blackEnd.
			initColor = 0;
			xDivCount = 0;
			for (int i = 0; i < xDivLength; i++) {
				if (initColor != pixels[i]) {
					xDivCount++;
					writeInt(output, i);
					initColor = pixels[i];
				}
			}
			if (blackEnd) {
				xDivCount++;
				writeInt(output, pixels.length);
			}

			// Regions are divs + 1, less one for each stretch touching an edge. Divs 5 and 10 give
			// 3 regions.
			xRegions = xDivCount + 1;
			if (blackStart) {
				--xRegions;
			}
			if (blackEnd) {
				--xRegions;
			}
		}

		{ // ydiv
			final int[] pixels2 = new int[height - 2];
			// Stride 1 with width 1 reads the left column from y=1 down.
			bitmap.getPixels(pixels2, 0, 1, 0, 1, 1, height - 2);
			boolean blackStart = false;
			if (pixels2[0] == Color.BLACK) {
				blackStart = true;
			}

			boolean blackEnd = false;
			if (pixels2[pixels2.length - 1] == Color.BLACK) {
				blackEnd = true;
			}

			yDivLength = pixels2.length;
			initColor = 0;
			yDivCount = 0;
			for (int i = 0; i < yDivLength; i++) {
				if (initColor != pixels2[i]) {
					yDivCount++;
					writeInt(output, i);
					initColor = pixels2[i];
				}
			}
			if (blackEnd) {
				yDivCount++;
				writeInt(output, pixels2.length);
			}

			yRegions = yDivCount + 1;
			if (blackStart) {
				--yRegions;
			}
			if (blackEnd) {
				--yRegions;
			}
		}

		// one color entry per region
		final int colors = xRegions * yRegions;
		for (int i = 0; i < colors; i++) {
			writeInt(output, 1);
		}

		final byte[] chunk = output.toByteArray();
		// The counts are stored as single bytes, so more than 255 divs or regions wrap around.
		chunk[0] = 1;
		chunk[1] = (byte) xDivCount;
		chunk[2] = (byte) yDivCount;
		chunk[3] = (byte) (yRegions * xRegions);

		// Padding comes from the bottom row and the right column, and overwrites the zeros in the
		// header.
		fillPatchRegions(bitmap, chunk);

		return chunk;
	}

	private static void fillPatchRegions(final Bitmap bitmap,
	        final byte[] chunk) {

		final int[] pixels = new int[bitmap.getWidth() - 2];
		bitmap.getPixels(pixels, 0, pixels.length, 1, bitmap.getHeight() - 1,
		        pixels.length, 1);

		// If the row has no black pixel, the padding stays 0.
		for (int x = 0; x < pixels.length; ++x) {
			if (Color.BLACK == pixels[x]) {
				putInt(chunk, 12, x);
				break;
			}
		}

		for (int x = pixels.length - 1; x >= 0; --x) {
			if (Color.BLACK == pixels[x]) {
				// Right padding is the number of pixels after the last black one. With 20 pixels
				// and the last black at 17, it is 2.
				putInt(chunk, 16, pixels.length - x - 1);
				break;
			}
		}

		final int[] pixelsY = new int[bitmap.getHeight() - 2];
		bitmap.getPixels(pixelsY, 0, 1, bitmap.getWidth() - 1, 1, 1,
		        pixelsY.length);

		// Top padding is the index of the first black pixel in the right column, read from y=1.
		for (int y = 0; y < pixelsY.length; ++y) {
			if (Color.BLACK == pixelsY[y]) {
				putInt(chunk, 20, y);
				break;
			}
		}

		for (int x = pixelsY.length - 1; x >= 0; --x) {
			if (Color.BLACK == pixelsY[x]) {
				putInt(chunk, 24, pixelsY.length - x - 1);
				break;
			}
		}
	}

	/**
	 * Little-endian, matching writeInt and putInt.
	 */
	private static int readInt(final byte[] buffer, final int byteOffset) {
		return (buffer[byteOffset + 0] & 0xff) | ((buffer[byteOffset + 1] & 0xff) << 8)
		        | ((buffer[byteOffset + 2] & 0xff) << 16) | ((buffer[byteOffset + 3] & 0xff) << 24);
	}

	private static void writeInt(final OutputStream output, final int val)
	        throws IOException {
		output.write(val >> 0 & 0xff);
		output.write(val >> 8 & 0xff);
		output.write(val >> 16 & 0xff);
		output.write(val >> 24 & 0xff);
	}

	private static void putInt(final byte[] buffer, final int byteOffset, final int val) {

		buffer[byteOffset + 0] = (byte) (val >> 0);
		buffer[byteOffset + 1] = (byte) (val >> 8);
		buffer[byteOffset + 2] = (byte) (val >> 16);
		buffer[byteOffset + 3] = (byte) (val >> 24);
	}
}
