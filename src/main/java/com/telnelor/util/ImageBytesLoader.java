package com.telnelor.util;

import org.apache.http.HttpEntity;
import org.apache.http.entity.BasicHttpEntity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ImageBytesLoader {

	/**
	 * Opens a GET on url; the entity carries the reply's Content-Length (-1 when not given) and
	 * body stream, which the caller closes.
	 */
	public static HttpEntity fetchEntity(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(20000);
		BasicHttpEntity entity = new BasicHttpEntity();
		entity.setContent(conn.getInputStream());
		entity.setContentLength(conn.getContentLength());
		return entity;
	}

	/**
	 * The body of a GET on url, or null on failure.
	 */
	public static byte[] loadBytes(String url) {
		try {
			// readAll closes the stream and gives null when reading fails.
			return ByteStreamUtils.readAll(fetchEntity(url).getContent());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
