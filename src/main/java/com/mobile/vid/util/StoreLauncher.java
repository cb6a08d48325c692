/*
 * Opens a store link from a background thread: the URL is validated, resolved through MarketUtil
 * and, when the Play Store is installed and the result is valid, viewed in the Play Store app;
 * otherwise a toast is posted to the main thread.
 */
package com.mobile.vid.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ledflashlight.nighttorch.R;
import com.mobile.indiapp.common.url.UrlValidator;
import com.mobile.indiapp.common.util.MarketUtil;

final class StoreLauncher implements Runnable {
    final String url;
    final Context context;

    StoreLauncher(String url, Context ctx) {
        this.url = url;
        this.context = ctx;
    }

    public void run() {
        if (!UrlValidator.isValid(url)) {
            // An invalid URL returns silently, without any toast.
            return;
        }
        String redirectUrl = MarketUtil.resolve(url);
        if (LibExtractor.isPlayStoreInstalled(context)) {
            if (!MarketUtil.isValid(redirectUrl)) {
                // Runs on a background thread: the toast is shown from the main thread.
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "Can't find ...", Toast.LENGTH_SHORT)
                        .show());
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(redirectUrl));
                // NEW_TASK is needed because the context may not be an activity, and setPackage
                // keeps the view from going to any other app.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage("com.android.vending");
                context.startActivity(intent);
            }
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context,
                    context.getResources().getString(R.string.toast_not_gp),Toast.LENGTH_SHORT).show());
        }
    }
}
