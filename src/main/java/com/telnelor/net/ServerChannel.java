/*
 * Sends a JSON POST and reads the reply back as text. Every failure, whether an exception or a
 * non-200 status, ends as null, and the finally block closes the stream and disconnects on each
 * path.
 */
package com.telnelor.net;

import com.telnelor.util.IoUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A channel to one of the servers; post is synchronous.
 */
public final class ServerChannel {
    final ServerType type;

    public ServerChannel(ServerType type) {
        this.type = type;
    }

    /**
     * POSTs body (empty when null) as JSON to url. Returns the reply text, or null on any failure.
     */
    public String post(String url, String body) {
        HttpURLConnection conn = null;
        OutputStream out = null;
        try {
            // Encoded first so its byte count can set the fixed-length streaming mode below.
            byte[] data = (body == null ? "" : body).getBytes("UTF-8");
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Allows ten seconds to connect and twenty to read. A timeout throws and so returns
            // null.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            conn.setFixedLengthStreamingMode(data.length);
            out = conn.getOutputStream();
            out.write(data);
            out.flush();
            // Any status other than 200, including other 2xx codes, counts as failure.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return IoUtils.readString(conn.getInputStream());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            IoUtils.closeQuietly(out);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
