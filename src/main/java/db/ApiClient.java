package db;

import android.os.Handler;
import android.os.Looper;

import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app's REST server, whose address is the string resource base_url
 * (the system property api.base_url, when set, takes its place: tests use it for a free port).
 */
public final class ApiClient {

    /**
     * Read and written only inside the synchronized getInstance, so it needs no volatile.
     */
    private static ApiClient instance;

    private final String baseUrl;
    private final ApiService service;

    private ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
        // Answers are handed to the callbacks on the main thread, as on a device (also under Robolectric).
        Handler main = new Handler(Looper.getMainLooper());
        // Retrofit throws IllegalArgumentException for a malformed base URL, or for one with a
        // path not ending in '/'.
        this.service = new Retrofit.Builder().baseUrl(baseUrl).callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
    }

    public static synchronized ApiClient getInstance() {
        // The default is evaluated even when the property is set, so AppClass.appContext must
        // exist before the first call.
        String url = System.getProperty("api.base_url", AppClass.appContext.getString(R.string.base_url));
        // The client is rebuilt only when the address changes; otherwise every caller shares one.
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new ApiClient(url);
        }
        return instance;
    }

    /**
     * These three, and create and getApiService, all return the same single client or service.
     */
    public static ApiClient getClient() { return getInstance(); }

    public ApiService getService() { return service; }

    public ApiService create() { return service; }

    public ApiService getApiService() { return service; }
}
