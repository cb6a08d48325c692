package com.mobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.json.JSONArray;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad service's loader (the real service can't be had here). It asks no network:
 * it answers on the main thread from the ad inventory, a JSON array of ads in the file that the
 * system property ad.inventory names (stubs/ad_inventory.json is a sample). With no ads there it
 * reports "no fill". After destroy() it calls nothing more.
 */
public class AdLoader {

    private final String placementId;
    private final int count;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private d listener;
    private boolean destroyed;

    public AdLoader(Context context, String placementId, int count) {
        this.placementId = placementId;
        this.count = count;
    }

    public void loadAd(d listener) {
        this.listener = listener;
        final List<a_2> ads = new ArrayList<>();
        try {
            JSONArray inventory = new JSONArray(new String(Files.readAllBytes(
                    Paths.get(System.getProperty("ad.inventory", ""))), StandardCharsets.UTF_8));
            for (int i = 0; i < inventory.length() && ads.size() < count; i++) {
                ads.add(new a_2(inventory.getJSONObject(i)));
            }
        } catch (Exception e) {
            ads.clear();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (ads.isEmpty()) {
                    AdLoader.this.listener.a(new b_2("no fill"), placementId);
                } else {
                    AdLoader.this.listener.a(ads, placementId);
                }
            }
        });
    }

    /** Registers the banner view: a click on it reports the ad's click. */
    public void a(final a_2 ad, View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!destroyed) {
                    listener.a(ad, placementId);
                }
            }
        });
        listener.b(ad, "shown");
    }

    public void destroy() {
        destroyed = true;
    }
}
