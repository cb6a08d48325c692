package com.mobile.vid.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.a.a.c.b.i;
import com.a.a.c_2;
import com.a.a.g_2;
import com.b.a.a.a.a_2;
import com.b.a.a.a.g;
import com.ledflashlight.nighttorch.R;
import com.mobile.vid.bean.AppInfo;

import java.text.DecimalFormat;
import java.util.List;

public class AppAdapter extends a_2<AppInfo.DataBean.AppsBean, g> {


    com.a.a.g.d options = new com.a.a.g.d().f().a(R.mipmap.flashlight).b(R.mipmap.flashlight).a(g_2.HIGH).b(i.b);

    public AppAdapter(int layoutResId, List<AppInfo.DataBean.AppsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(g helper, AppInfo.DataBean.AppsBean item) {
        helper.a(R.id.app_name, item.getTitle() + "");
        helper.a(R.id.tv_rating, item.getRate() + "");
        helper.a(R.id.tv_downloadAmount, item.getDownloadTotal() + "");
        DecimalFormat df = new DecimalFormat("#.#");
        try {
            // Bytes to megabytes, kept to at most one decimal by "#.#": 5,242,880 bytes gives 5.0.
            double fileSize = Double.parseDouble(df.format(item.getFileSize() / 1024L / 1024.0));
            helper.a(R.id.tv_versionName_size, item.getVersionName() + " | " + fileSize + "MB");
        } catch (NumberFormatException e) {
            Log.e(a, "error: ", e);
        }

        // A null or empty icon URL uses the bundled image without a network load.
        if (TextUtils.isEmpty(item.getIcon())) {
            helper.b(R.id.app_icon, R.mipmap.flashlight);
        } else {
            c_2.b(b).a(item.getIcon())
                    .a(options)
                    .a((ImageView) helper.d(R.id.app_icon));
        }

        helper.c(R.id.tv_download);
        helper.c(R.id.app_info_rootview);

    }
}
