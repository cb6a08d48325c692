/*
 * Hosts a web page inside the tab and a native ad around it. onCreateView inflates the layout and
 * binds the annotated views; onViewCreated then looks up the same WebView, configures zoom,
 * JavaScript, DOM storage and wide-viewport scaling, attaches the two client classes, loads the
 * start page and requests an ad when the device is online. Link taps stay inside the view except
 * APK links, which leave the app, and goBackInWebView exposes the view's history to whoever owns
 * the fragment.
 */
package com.mobile.vid.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.analytics.event.Tracker;
import com.ledflashlight.nighttorch.R;
import com.mobi.sdk.AdLoader;
import com.mobile.vid.util.NetworkUtil;

public class DisceovryFragment extends Fragment {
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * browser view
     */
    private WebView browserView;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_disceovry, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resolves the same view id as the bound webView field; the steps below use this
        // reference, which the unbinder never clears.
        browserView = view.findViewById(R.id.web_view);
        WebSettings webSettings = browserView.getSettings();
        // Page loading and ad loading also sit inside this null check, so without a settings
        // object neither the page nor the ad is requested.
        if (webSettings != null) {
            //设置可以支持缩放
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            //设置可以运行js
            webSettings.setJavaScriptEnabled(true);
            //必须设置，不然无法使用localStorage
            webSettings.setDomStorageEnabled(true);
            //不保存密码
            webSettings.setSavePassword(false);

            // Together these two scale a desktop-width page down to fit the screen instead of
            // showing it at 1:1.
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);

            browserView.setWebViewClient(new WebClient());
            browserView.setWebChromeClient(new ChromeClient());

            // 应用可以打开网页
            browserView.loadUrl("http://www.ucnews.in/");

            // 加载广告
            initAd();
        }
    }

    /**
     * Returns true only when the view exists and had history to pop; false means nothing was
     * navigated, both before onViewCreated has run and on the first page.
     */
    public boolean goBackInWebView() {
        boolean backSucc = false;
        if (browserView != null) {
            if (browserView.canGoBack()) {
                browserView.goBack();
                backSucc = true;
            }
        }
        return backSucc;
    }

    @Override
    public void onResume() {
        super.onResume();
        Tracker.trackEvent(getContext(), "tab_dis");
    }

    class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }
    }


    class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The suffix test is case-sensitive: a link ending in .apk goes to whatever app
            // handles ACTION_VIEW for that URI, while anything else, including a link ending in
            // .APK, is loaded in this view.
            if (url.endsWith(".apk")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } else {
                //在应用加载新的网页
                view.loadUrl(url);
            }
            // Returning true in both branches tells the WebView the app handled the URL itself, so
            // the default navigation never runs.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

    }

    AdLoader adLoader;

    @BindView(R.id.native_ad_icon)
    ImageView nativeAdIcon;
    @BindView(R.id.native_ad_title)
    TextView nativeAdTitle;
    @BindView(R.id.sponsored_label)
    TextView sponsoredLabel;
    @BindView(R.id.banner_rat_layout)
    LinearLayout bannerRatLayout;
    @BindView(R.id.banner_desc)
    TextView bannerDesc;
    @BindView(R.id.app_detail_layout)
    RelativeLayout appDetailLayout;
    @BindView(R.id.native_ad_call_to_action)
    Button nativeAdCallToAction;
    @BindView(R.id.banner_rootview)
    RelativeLayout bannerRootview;

    int adRetryCount = 0;
    boolean adLoaded = false;
    Handler handler = new DiscoveryRetryHandler(this);

    /**
     * Skipped entirely when offline, leaving adLoader null; otherwise a loader is built for the
     * placement id from resources and the result goes to a listener that holds this fragment.
     */
    final void initAd() {
        if (!NetworkUtil.isOffline()) {
            Log.i("DisceovryFragment", "initAd: 开始加重广告");
            adLoader = new AdLoader(getContext(),
                    getContext().getResources().getString(R.string.placement_id), 1);
            adLoader.loadAd(new DiscoveryAdListener(this));
        }
    }


}
