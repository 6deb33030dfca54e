package app.util;

import okhttp3.OkHttpClient;

public class HttpClientProvider {

    private static final OkHttpClient client = new OkHttpClient();

    /**
     * One client is shared by all requests, so they share its connection pool.
     */
    public static OkHttpClient getClient() {
        return client;
    }
}
