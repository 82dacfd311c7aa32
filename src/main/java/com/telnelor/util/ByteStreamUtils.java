/*
 * Reads whole streams into byte arrays using pooled 6 KiB buffers, and XORs arrays with a
 * repeating key. readAll borrows a buffer from the static pool, copies the stream into memory,
 * closes it, then returns the buffer; readAllXor applies xorBytes to that result.
 */
package com.telnelor.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class ByteStreamUtils {
	// Small pool of reusable read buffers, at most 3 kept.
	private static final ArrayList<byte[]> pool = new ArrayList<byte[]>();
	private static Object poolLock = new Object();

	private static void closeQuietly(final Closeable c) {
		if (null != c) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private static void recycleBuffer(final byte[] bytes) {
		// This unlocked size check only skips the lock early; the locked check below is what holds
		// the pool at three.
		if (pool.size() > 3) return;
		if (null != bytes) {
			synchronized (poolLock) {
				if (pool.size() < 3) {
					pool.add(bytes);
				}
			}
		}
	}

	private static byte[] obtainBuffer() {
		if (pool.size() == 0) {
			return new byte[6 * 1024];
		} else {
			synchronized (poolLock) {
				// Checked again under the lock because another thread may have emptied the pool
				// since the unlocked check.
				if (pool.size() > 0) {
					return pool.remove(pool.size() - 1);
				}
			}
			
			return new byte[6 * 1024];
		}
	}

	public static byte[] readAll(final InputStream in) {
		byte[] b = null;
		if (null != in) {
			byte[] buffer = obtainBuffer();
			ByteArrayOutputStream os = null;
			try {
				int len = in.read(buffer);
				os = new ByteArrayOutputStream();
				while (len >= 0) {
					os.write(buffer, 0, len);
					len = in.read(buffer);
				}
				b = os.toByteArray();
			} catch (Exception e) {
				e.printStackTrace();
			} catch (Error e) {
				e.printStackTrace();
			} finally {
				closeQuietly(os);
				closeQuietly(in);
				recycleBuffer(buffer);
			}
		}
		return b;
	}

	public static byte[] readAllXor(final InputStream in, final String key)
	{
		byte[] b = readAll(in);
		return xorBytes(b, key);
	}

	// XORs the bytes in place with the repeated UTF-8 key.
	public static byte[] xorBytes(final byte[] b, final String key)
	{
		try {
			final byte[] keyb = key.getBytes("utf-8");
			if (null != b && null != keyb && keyb.length != 0) {
				final int blen = b.length;
				final int klen = keyb.length;
				for (int i = 0; i < blen; i++) {
					// With a three-byte key, byte 4 is XORed with key byte 1.
					int keyIndex = i % klen;
					b[i] ^= keyb[keyIndex];
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return b;
	}
}
