/*
 * Builds a GET URL from hidden prefix pieces and the URL-encoded slot, mode and app package name,
 * plus subId and extra tokens when they are set. It then reads the whole response and parses it as
 * one JSON object. The setters only fill fields that makeLBRequest reads, so they must be called
 * before it. Every failure, from encoding through connecting to parsing, is logged and turned into
 * null.
 */
package com.syrilor;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/** Asks the ad server for the ad of one slot. */
public class AdRequest {
    private final Context context;
    private final String slot, mode;
    private String subId;
    private List<NameValuePair> tokens;

    public AdRequest(Context context, String slot, String mode) {
        this.context = context;
        this.slot = slot;
        this.mode = mode;
    }

    /** A hidden string, as AdDefines.L gives it. */
    public static String L(String hidden) {
        return AdDefines.L(hidden);
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public void setTokens(List<NameValuePair> tokens) {
        this.tokens = tokens;
    }

    /** The server's JSON answer for the slot, or null on any failure. */
    public JSONObject makeLBRequest() {
        HttpURLConnection connection = null;
        try {
            StringBuilder url = new StringBuilder(L("")).append(L("")).append(encode(slot))
                    .append(L("")).append(encode(mode))
                    .append(L("")).append(encode(context.getPackageName()));
            if (subId != null) {
                url.append(L("")).append(encode(subId));
            }
            if (tokens != null) {
                for (NameValuePair token : tokens) {
                    // Tokens are appended in list order with both sides encoded: a token named a b
                    // with value x&y becomes &a+b=x%26y.
                    url.append('&').append(encode(token.getName())).append('=').append(encode(token.getValue()));
                }
            }
            connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setConnectTimeout(5000);
            InputStream inputStream = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // read returns -1 at the end of the stream; the buffer is never empty, so it never
            // returns 0, and the loop stops only at the end.
            while ((len = inputStream.read(buffer)) > 0) {
                body.write(buffer, 0, len);
            }
            inputStream.close();
            return new JSONObject(body.toString("UTF-8"));
        } catch (Exception e) {
            AdLog.printStackTrace("", e);
            return null;
        } finally {
            if (connection != null) {
                // Runs on success and failure alike, so the connection is released even when null
                // is returned.
                connection.disconnect();
            }
        }
    }

    private static String encode(String value) throws Exception {
        // A null value becomes an empty one rather than failing the request.
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }
}
