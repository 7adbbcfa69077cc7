/*
 * Retrofit endpoints: a fixed JSON file of AppItem entries, and a DpItem list fetched from a
 * relative path the caller supplies.
 */
package cute.sweet.wallpapers.network;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import model.AppItem;
import model.DpItem;

public interface ApiService {

    @GET("more_apps.json")
    Call<List<AppItem>> getAppItems();

    @GET("{path}")
    Call<List<DpItem>> getDpItems(@Path("path") String path);

}
