package cute.sweet.wallpapers.network;

import android.os.Handler;
import android.os.Looper;

import cute.sweet.wallpapers.CuteWallpapersHD;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The API on CuteWallpapersHD.baseUrl, built on first use; callbacks come back on the main thread.
 */
public final class ApiClient {
    /**
     * baseUrl is read once, when the class loads, so later changes to it are not seen.
     */
    public static final ApiService service = new Retrofit.Builder()
            .baseUrl(CuteWallpapersHD.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(new Handler(Looper.getMainLooper())::post)
            .build()
            .create(ApiService.class);
}
