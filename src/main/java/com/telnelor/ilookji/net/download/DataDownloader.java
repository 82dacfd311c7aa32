/*
 * Downloads a response body into a byte array while reporting progress for the given image URL
 * through RemoteSender. downloadBytes fetches the entity and wraps any failure in
 * WrappedException. readEntity streams the body in 4 KB chunks and closes the stream in every
 * case.
 */
package com.telnelor.ilookji.net.download;

import android.util.Log;

import com.telnelor.ilookji.notify.RemoteSender;
import com.telnelor.util.ImageBytesLoader;
import com.telnelor.util.WrappedException;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.util.ByteArrayBuffer;

public final class DataDownloader {

    /**
     * imageUrl only labels the progress messages; url is the address actually fetched.
     */
    public static byte[] downloadBytes(String imageUrl, String url){
        byte[] data = null;
        try {
            HttpEntity httpEntity = ImageBytesLoader.fetchEntity(url);
            data = readEntity(imageUrl, httpEntity);
        } catch (Exception e) {
            Log.e("ImageLoadNotification", "Get data error", e);
            throw new WrappedException(e);
        }
        return data;
    }

    private static byte[] readEntity(String imageUrl, HttpEntity entity) throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = entity.getContent();
            if (inputStream == null) {
                return null;
            }
            long lastTime = System.currentTimeMillis();
            // A negative value means the entity reports no known length.
            int contentLength = (int) entity.getContentLength();
            // unknown length: report progress against 50 KB, but start with a small buffer
            int bufferSize = 4096;
            if (contentLength < 0) {
                contentLength = 1024 * 50;
            } else {
                // With a known length, the buffer starts at that size capped at 50 KB: 10000 bytes
                // gives 10000, and 200000 gives 51200. ByteArrayBuffer grows when appends exceed
                // it.
                bufferSize = Math.min(contentLength, 1024 * 50);
            }
            final ByteArrayBuffer content = new ByteArrayBuffer(bufferSize);
            byte[] chunk = new byte[4096];
            int count;
            boolean shouldSend = false;
            while ((count = inputStream.read(chunk)) != -1) {
                content.append(chunk, 0, count);
                long now = System.currentTimeMillis();
                // Progress goes out at most once per second and only after a full second of
                // reading, so downloads that finish within a second send no messages.
                if (now - lastTime > 1000) {
                    lastTime = now;
                    shouldSend = true;
                    RemoteSender.sendImage(imageUrl, content.length(), contentLength);
                }
            }
            // The final full-length message is sent only if at least one intermediate message was
            // sent. With an unknown length it reports 51200 of 51200, whatever the number of bytes
            // read.
            if (shouldSend) {
                RemoteSender.sendImage(imageUrl, contentLength, contentLength);
            }
            return content.toByteArray();
        } finally {
            if (inputStream != null){
                inputStream.close();
            }
        }
    }
}
