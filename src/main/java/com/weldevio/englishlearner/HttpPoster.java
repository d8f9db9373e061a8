/*
 * Encodes the map as an application/x-www-form-urlencoded body, sends it with one blocking POST
 * and reads the whole reply. Any IOException is logged and turned into an empty string, so callers
 * cannot tell a failed request from an empty reply.
 */
package com.weldevio.englishlearner;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts a map as a UTF-8 form and returns the reply's body, or "" when the request fails.
 */
public class HttpPoster {

    public String post(String requestURL, HashMap<String, String> data) {
        try {
            StringBuilder form = new StringBuilder();
            // HashMap gives no fixed field order, and keys and values must be non-null; for
            // example {name=Ann Lee, place=Leeds} may become "name=Ann+Lee&place=Leeds" or the
            // reverse.
            for (Map.Entry<String, String> entry : data.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(requestURL).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // For an error status getInputStream throws, so a 4xx or 5xx reply also ends in the
            // catch and yields "".
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            return body.toString("UTF-8");
        } catch (IOException e) {
            Log.e("HttpPoster", "post to " + requestURL + " failed", e);
            return "";
        }
    }
}
