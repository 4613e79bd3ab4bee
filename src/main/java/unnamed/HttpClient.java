/*
 * All three public calls share read, which opens one HttpURLConnection, sends a body if one is
 * given, and returns the whole response as bytes. request and post decode those bytes as UTF-8 and
 * parse a JSON object from them. loadBitmap decodes them as an image instead. Every failure
 * reaches the caller as an exception.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * GETs a server page, or POSTs data to it, and parses its JSON body.
 */
public final class HttpClient {
    public static JSONObject request(Context context, String url, int cacheSeconds, boolean useCache, boolean fresh)
            throws Exception {
        // Passing no body makes this a GET; text that is not a JSON object makes the constructor
        // throw JSONException.
        return new JSONObject(new String(read(url, null), "UTF-8"));
    }

    /** POSTs the data to a server page and parses its JSON answer. */
    public static JSONObject post(Context context, String url, InputStream data) throws Exception {
        return new JSONObject(new String(read(url, data), "UTF-8"));
    }

    public static Bitmap loadBitmap(Context context, String url) throws Exception {
        byte[] data = read(url, null);
        // decodeByteArray returns null when the bytes are not an image, and that null goes back to
        // the caller.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    private static byte[] read(String url, InputStream data) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Both timeouts are in milliseconds: 10 seconds to connect and 20 seconds of silence while
        // reading.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        if (data != null) {
            // Setting doOutput makes HttpURLConnection send a POST; the whole body is written
            // before the response is read.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                copy(data, out);
            }
        }
        // getInputStream throws for an HTTP status of 400 or more, so an error body never comes
        // back. disconnect in finally runs in either case.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws Exception {
        byte[] buffer = new byte[8192];
        // A read gives -1 at end of stream. A body of 20000 bytes takes at least three reads of
        // the 8192-byte buffer.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
    }
}
