/*
 * Hashes text to a 32-character lowercase hex MD5 string. Checked algorithm and encoding errors
 * are rethrown unchecked as WrappedException.
 */
package com.telnelor.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtil {

	/**
	 * Lowercase hex MD5 of the UTF-8 bytes of text.
	 */
	public static String hash(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder(digest.length * 2);
			for (byte b : digest) {
				// & 0xff turns a negative byte such as -1 into 255, printed as "ff". %02x pads 10
				// to "0a".
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new WrappedException(e);
		} catch (UnsupportedEncodingException e) {
			throw new WrappedException(e);
		}
	}
}
