/*
 * Fills one app row per AppsBean with its name, rating, download total, a "version | size MB" line
 * and an icon, each passed to the helper together with its view id. The download view and the
 * row's root view are then passed to helper.c.
 */
package com.mobile.vid.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.b.a.a.a.a_2;
import com.b.a.a.a.g;
import com.ledflashlight.nighttorch.R;
import com.mobile.vid.bean.AppInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class AppAdapter extends a_2<AppInfo.DataBean.AppsBean, g> {


    /**
     * Built once per adapter and reused for every row: centre crop, high priority, full disk
     * caching, and the flashlight image both while loading and on failure.
     */
    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.flashlight).error(R.mipmap.flashlight).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL);

    public AppAdapter(int layoutResId, List<AppInfo.DataBean.AppsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(g helper, AppInfo.DataBean.AppsBean item) {
        helper.a(R.id.app_name, item.getTitle() + "");
        helper.a(R.id.tv_rating, item.getRate() + "");
        helper.a(R.id.tv_downloadAmount, item.getDownloadTotal() + "");
        DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
        try {
            // Bytes to megabytes, kept to at most one decimal by "#.#": 5,242,880 bytes gives 5.0.
            // The format always writes a point, so that parseDouble reads it in any locale.
            double fileSize = Double.parseDouble(df.format(item.getFileSize() / 1024L / 1024.0));
            // A 1,600,000-byte file comes to about 1.53 and formats as "1.5", so version "2.0"
            // reads "2.0 | 1.5MB".
            helper.a(R.id.tv_versionName_size, item.getVersionName() + " | " + fileSize + "MB");
        } catch (NumberFormatException e) {
            Log.e(a, "error: ", e);
        }

        // A null or empty icon URL gets the local image and makes no Glide request.
        if (TextUtils.isEmpty(item.getIcon())) {
            helper.b(R.id.app_icon, R.mipmap.flashlight);
        } else {
            Glide.with(b).load(item.getIcon())
                    .apply(options)
                    .into((ImageView) helper.d(R.id.app_icon));
        }

        helper.c(R.id.tv_download);
        helper.c(R.id.app_info_rootview);

    }
}
