package com.zenvilix.common.utils.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Plain HTTP GET and POST returning the response body.
 */
public class HttpUtils {

    private static final int TIMEOUT_MS = 10000;

    private HttpUtils() {
    }

    /**
     * GET url?param (param is a query string such as a=1&amp;b=2, or empty).
     */
    public static String sendGet(String url, String param) throws IOException {
        String target = param == null || param.isEmpty() ? url : url + "?" + param;
        return read(open(target, "GET"));
    }

    /**
     * POST of a JSON body.
     */
    public static String doPost(String url, String body) throws IOException {
        HttpURLConnection connection = open(url, "POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        try (OutputStream os = connection.getOutputStream()) {
            os.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return read(connection);
    }

    private static HttpURLConnection open(String url, String method) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setRequestProperty("Accept", "application/json");
        return connection;
    }

    /** The body of the response; an error status throws IOException. */
    private static String read(HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
