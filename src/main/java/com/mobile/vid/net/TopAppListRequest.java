package com.mobile.vid.net;

import android.content.Context;

import com.ledflashlight.nighttorch.R;
import com.mobile.vid.bean.AppInfo;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * Asks the top-app list server, whose base URL is the string setting top_app_server, for one page
 * of a list. Retrofit hands the parsed reply, or the error, to the callback on the main thread.
 */
public class TopAppListRequest {

    public interface TopAppListService {
        @GET("/apps/top")
        void list(@Query("list") int list, @Query("page") int page, Callback<AppInfo> callback);
    }

    public static void send(Context context, int list, int page, Callback<AppInfo> callback) {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(context.getString(R.string.top_app_server))
                .build();
        restAdapter.create(TopAppListService.class).list(list, page, callback);
    }
}
