/*
 * Static helpers for fixed-width big-endian integers and Latin-1 text in byte arrays. No method
 * checks bounds, so an offset too near the end throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

import java.nio.charset.Charset;

/**
 * Big-endian numbers and Latin-1 strings in chunk payloads.
 */
public final class PngHelper {
	public static final Charset CHARSET = Charset.forName("ISO-8859-1");
	public static final byte[] EMPTY = new byte[0];

	private PngHelper() {
	}

	public static int readInt(byte[] b, int offset) {
		// Masking with 0xff stops sign extension: bytes 00 00 01 FF give 511, not a negative
		// number.
		return ((b[offset] & 0xff) << 24) | ((b[offset + 1] & 0xff) << 16) | ((b[offset + 2] & 0xff) << 8)
				| (b[offset + 3] & 0xff);
	}

	public static void writeInt(int n, byte[] b, int offset) {
		// The byte casts keep the low eight bits of each shift, so 511 is written as 00 00 01 FF.
		b[offset] = (byte) (n >> 24);
		b[offset + 1] = (byte) (n >> 16);
		b[offset + 2] = (byte) (n >> 8);
		b[offset + 3] = (byte) n;
	}

	public static int readShort(byte[] b, int offset) {
		return ((b[offset] & 0xff) << 8) | (b[offset + 1] & 0xff);
	}

	public static void writeShort(int n, byte[] b, int offset) {
		b[offset] = (byte) (n >> 8);
		b[offset + 1] = (byte) n;
	}

	public static byte[] encode(String s) {
		return s.getBytes(CHARSET);
	}

	public static int findNullIndex(byte[] b) {
		for (int i = 0; i < b.length; i++) {
			if (b[i] == 0) {
				return i;
			}
		}
		return -1;
	}
}
