/*
 * Posts a byte body to AppConfig's server address plus the given path and reads the whole answer
 * into memory. PayManager's pay center calls hand it protobuf bytes and parse the bytes it
 * returns.
 */
package com.veltevio.sdk.net;

import com.veltevio.sdk.config.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP POST to the SDK's server. Any failure to reach it, or an HTTP error, is an IOException.
 */
public final class ServerConnection {
    private ServerConnection() {
    }

    public static byte[] post(String path, String contentType, byte[] body) throws IOException {
        // path is appended to the base URL as is, so it carries its own leading slash and an
        // already encoded query, as in /paycenter?uin=…&token=….
        HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.getServerUrl() + path).openConnection();
        try {
            // Timeouts are in milliseconds: 5 s to connect and 10 s for each blocking read.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", contentType);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            // Any status but 200, other 2xx codes included, becomes an IOException naming the
            // code.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies in 4096-byte chunks until end of stream.
                for (int read; (read = in.read(buffer)) != -1; ) {
                    answer.write(buffer, 0, read);
                }
                return answer.toByteArray();
            } finally {
                in.close();
            }
        } finally {
            // Runs on every path, the thrown HTTP error included.
            connection.disconnect();
        }
    }
}
