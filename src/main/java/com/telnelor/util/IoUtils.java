/*
 * Reads a stream fully into bytes or a UTF-8 string, writes a byte array to a file, and closes
 * streams while only logging close errors. readString builds on readBytes, and writeBytesToFile
 * wraps the array in a stream and hands both streams to copyStream, which closes them itself.
 * Failures are logged and reported as null or false.
 */
package com.telnelor.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public final class IoUtils {
	
	public static String readString(InputStream inputStream) {
		byte[] b = readBytes(inputStream);
		String s = null;
		if (null != b) {
			try {
				s = new String(b, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		
		return s;
	}
	
	public static void closeQuietly(Closeable closeable) {
		if (null != closeable) {
			try {
				closeable.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Both streams are closed on every path, including when either is null, so callers must not
	 * use them afterwards.
	 */
	private static boolean copyStream(InputStream in, OutputStream out) {
		boolean result = false;
		
		if (null != in && null != out) {
			try {
				byte[] buf = new byte[10*1024];
				
				int len = in.read(buf);
				while (len >= 0) {
					out.write(buf, 0, len);
					len = in.read(buf);
				}
				
				// The flush comes before result is set, so a failing flush also yields false.
				out.flush();
				
				result = true;
				
			} catch (IOException e) {
				e.printStackTrace();
			} finally {				
				closeQuietly(in);
				closeQuietly(out);
			}
		} else {
			closeQuietly(in);
			closeQuietly(out);
		}
		
		return result;
	}
	
	public static boolean writeBytesToFile(final byte[] b, final File f) {
		boolean result = false;
		OutputStream out = null;
		InputStream in = null;
		if (null != b && null != f) {
			try {
				out = new FileOutputStream(f);
				in = new ByteArrayInputStream(b);
				// The result is copyStream's; a file that cannot be opened leaves it false.
				result = copyStream(in, out);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				closeQuietly(out);
				closeQuietly(in);
			}
		}
		return result;
	}
	
	private static byte[] readBytes(InputStream in) {
		byte[] b = null;
		
		if (null != in) {
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			byte[] buffer = new byte[2048];
			
			try {
				int len = in.read(buffer);
				
				while (len >= 0) {
					os.write(buffer, 0, len);
					len = in.read(buffer);
				}
				
				b = os.toByteArray();
				
			} catch (Exception e) {
				e.printStackTrace();
			} finally {				
				closeQuietly(in);
				
				closeQuietly(os);
			}
		}
		
		return b;
	}
	
	
}
