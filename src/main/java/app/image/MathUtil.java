/*
 * Lazily builds one default OkHttp client and hands that same instance to every later caller.
 */
package app.image;

import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttp client that Glide loads images through (see MyGlideModule).
 */
public class MathUtil {
    private static OkHttpClient client;

    /**
     * Synchronized, so two threads calling at once cannot each build a client.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().build();
        }
        return client;
    }
}
