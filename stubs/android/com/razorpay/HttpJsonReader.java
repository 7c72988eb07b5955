package com.razorpay;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/** Small stand-in for Razorpay checkout's network util (obfuscated inside that SDK, not served here): it reads a JSON body. */
public final class HttpJsonReader {
    public static JSONObject read(HttpURLConnection c) throws IOException, JSONException {
        try (Scanner body = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(body.hasNext() ? body.next() : "");
        }
    }
}
