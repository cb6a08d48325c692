/*
 * Shows a filtered, paged list of apps for tab page 2 or 3, with a native-ad banner.
 * initRecyclerView wires up the adapter and starts the first load. A swipe to refresh reloads page
 * 1, and the adapter's load-more callback reaches loadNextPage through LoadMoreListener. Every
 * reply passes through loadApps, which drops the packages named in R.string.app_list and then
 * replaces or appends rows. Apart from this, initAd asks for an ad, fills the @BindView banner
 * views from it, and after each of the first three errors in a row retries through adHandler with
 * message 123.
 */
package com.mobile.vid.fragment;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ledflashlight.nighttorch.R;
import com.mobile.vid.adapter.AppAdapter;
import com.mobile.vid.bean.AppInfo;
import com.mobile.vid.net.SignUtil;
import com.mobile.vid.net.TopAppListRequest;
import com.mobile.vid.relay.ErrorRelay;
import com.mobile.vid.util.FragmentUtil;
import com.mobile.vid.util.NetworkUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VidListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The number of the last page added to the list. Refresh and replacing loads set it to 1.
     * Load-more asks for pageNumber + 1 and raises it only on success. So with pageNumber 2, a
     * failed request for page 3 leaves it at 2, and the next load-more asks for page 3 again.
     */
    int pageNumber = 1;

    /**
     * The tab number read from the "args_page" argument. Only 2 and 3 map to a list, 0 and 1. Any
     * other value loads nothing, and nothing in this class hides loadProgress then.
     */
    private int page;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private boolean listInitialized;
    private boolean viewCreated;

    AppAdapter appAdapter;
    /**
     * 屏蔽列表中的某些app
     */
    private List<String> excludedPackages = new ArrayList<>();
    List<AppInfo.DataBean.AppsBean> appList = new ArrayList<>();
    ProgressBar loadProgress;

    /**
     * Stores page under "args_page". onCreate reads it from getArguments() with no null check, so
     * a fragment built without this method throws in onCreate.
     */
    public static VidListFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("args_page", page);
        VidListFragment fragment = new VidListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = getArguments().getInt("args_page");

        Resources res = getActivity().getResources();
        // R.string.app_list is passed through SignUtil.replaceBlank and split on commas, so a
        // value of the form "x,y" gives the two entries x and y.
        String str = SignUtil.replaceBlank(res.getString(R.string.app_list));
        //从资源读到字符串以，分隔然后构造成集合
        String[] apps = str.split(",");
        // A list of one name, with no comma, is taken too. Arrays.asList gives a fixed-size list.
        if (apps.length > 0) {
            // The entries are compared just as the split returns them, while filterExcluded trims
            // each package name before the lookup.
            excludedPackages = Arrays.asList(apps);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blank, container, false);

        recyclerView = view.findViewById(R.id.app_recyclerview);
        loadProgress = view.findViewById(R.id.pb_load);
        refreshLayout = view.findViewById(R.id.root_view);

        viewCreated = true;

        // initRecyclerView uses the views found just above, not the @BindView fields, so it can
        // run before ButterKnife.bind.
        initRecyclerView();

        // ButterKnife.bind fills the @BindView fields through VidListFragment_ViewBinding. initAd
        // must come after it, because the ad callback writes to nativeAdIcon, nativeAdTitle,
        // bannerDesc and bannerRootview.
        unbinder = ButterKnife.bind(this, view);
        initAd();



        return view;
    }

    /**
     * Sets up the list each time the view is created. It adds the layout manager, the add
     * animation, the divider, the adapter with its load-more and item-click callbacks, and the
     * refresh colours and listener. It also starts the first request for pages 2 and 3.
     */
    private void initRecyclerView() {
        listInitialized = true;

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);

        // New rows animate in over 1000 ms.
        recyclerView.getItemAnimator().setAddDuration(1000L);

        recyclerView.addItemDecoration(new com.d.a.h.a_2(getContext()).a(Color.parseColor("#F3F3F3")).b(1).b());

        appAdapter = new AppAdapter(R.layout.app_info_item, appList);
        // LoadMoreListener is handed to the adapter along with the RecyclerView, and its callback
        // calls loadNextPage.
        appAdapter.a(new LoadMoreListener(this), recyclerView);
        recyclerView.setAdapter(appAdapter);
        // The first load uses autoscroll true, so its reply replaces the rows and scrolls to the
        // top. Pages other than 2 and 3 send no request.
        switch (page) {
            case 2:
                loadApps(0, pageNumber, true);
                break;
            case 3:
                loadApps(1, pageNumber, true);
                break;

        }

        refreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        refreshLayout.setOnRefreshListener(this);
        // A click on any row, whatever its position, reports the tab statistic.
        appAdapter.a(new com.b.a.a.a.a_2.b() {
            @Override
            public void a(com.b.a.a.a.a_2 adapter, View view, int position) {

                reportTabStat();

            }

        });
    }

    /**
     * Picks the key from page - 1. Page 2 reaches case 1 and relays "180_1_0_0_0", and page 3
     * reaches case 2 and relays "180_2_0_0_0", both under "10003". Other pages relay nothing.
     */
    void reportTabStat() {
        switch (page - 1) {
            case 1:
                ErrorRelay.relay("10003", "180_1_0_0_0");
                break;
            case 2:
                ErrorRelay.relay("10003", "180_2_0_0_0");
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, and passes the context and "tab_app" to
        // com.c.a.b_2.a.
        com.c.a.b_2.a(getContext(), "tab_app");
    }

    /**
     * Asks for the page after pageNumber without changing it, because pageNumber moves only when
     * the reply succeeds. Passing autoscroll false makes the reply append rows and report
     * load-more as complete or failed.
     */
    public void loadNextPage() {
        switch (page) {
            case 2:
                loadApps(0, pageNumber + 1, false);
                break;
            case 3:
                loadApps(1, pageNumber + 1, false);
                break;
        }
    }

    /**
     * 加载应用
     */
    private void loadApps(int listIndex, int pageIndex, final boolean autoscroll) {

        // listIndex picks the list: 0 for page 2, 1 for page 3.
        TopAppListRequest.send(getContext(), listIndex, pageIndex, new Callback<AppInfo>() {


            // With autoscroll true (first load or refresh) the reply replaces the rows, sets
            // pageNumber to 1 and scrolls to the top. With false (load-more) it appends rows,
            // raises pageNumber and tells the adapter that load-more is complete.
            @Override
            public void success(AppInfo appInfo, Response response) {
                // Stopping the spinner comes first, so it stops on every reply, including the
                // incomplete ones that return early below.
                stopRefreshing();
                // An empty or partial reply leaves the list and progress bar as they are. For
                // load-more it counts as a failed page, so that page is asked for again.
                if (appInfo == null || appInfo.getData() == null || appInfo.getData().getApps() == null) {
                    if (!autoscroll) {
                        appAdapter.loadMoreFail();
                    }
                    return;
                }

                // Excluded packages are removed before either branch, so a page can add fewer rows
                // than the server sent, or none.
                List<AppInfo.DataBean.AppsBean> apps = filterExcluded(appInfo.getData().getApps());


                if (autoscroll) {
                    appAdapter.setNewData(apps);
                    pageNumber = 1;
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    // For example, pageNumber 3 and a successful load-more for page 4 leave
                    // pageNumber at 4.
                    pageNumber += 1;
                    appAdapter.a(apps);
                    appAdapter.loadMoreComplete();
                }


                //加载完成隐藏
                loadProgress.setVisibility(View.GONE);
                // The progress bar is hidden and the list shown only here, after a reply with
                // data. Failed or incomplete replies leave both as they were.
                recyclerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void failure(RetrofitError error) {
                stopRefreshing();

                // A failed refresh or first load keeps the rows already shown. Only load-more
                // tells the adapter through loadMoreFail, and pageNumber stays as it is, so the
                // same page is asked for next time.
                if (!autoscroll) {
                    appAdapter.loadMoreFail();
                }
            }


        });
    }


    /**
     * Clears the refreshing state only when it is set. It is called on every reply, whichever
     * request sent it.
     */
    final void stopRefreshing() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }


    /**
     * Returns a new list in the server's order, keeping each app whose trimmed package name is not
     * in excludedPackages. For [p1, " p2 ", p3] with p2 excluded, the result is [p1, p3]. A null
     * package name would throw at trim().
     */
    private List<AppInfo.DataBean.AppsBean> filterExcluded(List<AppInfo.DataBean.AppsBean> apps) {
        List<AppInfo.DataBean.AppsBean> list = new ArrayList<>();
        for (int i = 0; i < apps.size(); i++) {
            String pkg = apps.get(i).getPackageName().trim();

            //不在黑名单中 添加到展示列表中
            if (!excludedPackages.contains(pkg)) {
                list.add(apps.get(i));
            }

        }
        return list;
    }


    /**
     * pageNumber is reset before the request. So even a refresh that fails leaves it at 1, and the
     * next load-more asks for page 2.
     */
    @Override
    public void onRefresh() {
        switch (page) {
            case 2:
                pageNumber = 1;
                loadApps(0, pageNumber, true);
                break;
            case 3:
                pageNumber = 1;
                loadApps(1, pageNumber, true);
                break;
        }
    }

    Unbinder unbinder;


    /**
     * Filled by VidListFragment_ViewBinding. appRecyclerview, pbLoad and rootView use the same ids
     * as recyclerView, loadProgress and refreshLayout, and the list code works through the latter
     * three. The ad callback in initAd writes to nativeAdIcon, nativeAdTitle, bannerDesc and
     * bannerRootview.
     */
    @BindView(R.id.native_ad_call_to_action)
    Button nativeAdCallToAction;
    @BindView(R.id.app_detail_layout)
    RelativeLayout appDetailLayout;
    @BindView(R.id.sponsored_label)
    TextView sponsoredLabel;
    @BindView(R.id.native_ad_title)
    TextView nativeAdTitle;
    @BindView(R.id.native_ad_icon)
    ImageView nativeAdIcon;
    @BindView(R.id.banner_rootview)
    RelativeLayout bannerRootview;
    @BindView(R.id.banner_desc)
    TextView bannerDesc;
    @BindView(R.id.banner_rat_layout)
    LinearLayout bannerRatLayout;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.app_recyclerview)
    RecyclerView appRecyclerview;
    @BindView(R.id.pb_load)
    ProgressBar pbLoad;
    @BindView(R.id.root_view)
    SwipeRefreshLayout rootView;
    /**
     * Replaced on each initAd call that sends a request. onDestroyView destroys only the loader
     * that is current at that time.
     */
    private com.mobi.sdk.AdLoader adLoader;
    /**
     * Counts ad load errors since the last non-empty load. Once it reaches 4, the error callback
     * stops posting retries.
     */
    int retryCount = 0;
    boolean adLoaded = false;
    /**
     * Built with a callback, on the Looper of the thread that creates the fragment. For message
     * 123 it calls initAd, but only while FragmentUtil.isFragmentUsable returns true. Returning
     * false lets Handler.handleMessage see the message as well.
     */
    Handler adHandler = new Handler(msg -> {
        if (FragmentUtil.isFragmentUsable(VidListFragment.this) && msg.what == 123) {
            initAd();
        }
        return false;
    });

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the @BindView fields and throws if this view was already unbound.
        unbinder.unbind();
        // adLoader is still null if initAd never sent a request, for example because it was
        // offline each time.
        if (adLoader != null) {
            adLoader.destroy();
        }
    }

    /**
     * Does nothing while NetworkUtil.isOffline() returns true, and schedules no retry in that case
     * either. Otherwise it builds a new AdLoader for R.string.placement_id and starts a load that
     * reports to the callbacks below.
     */
    final void initAd() {
        //不是网络异常 初始化广告
        if (!NetworkUtil.isOffline()) {
            Log.i("VidListFragment", "initAd: 开始加重广告");
            adLoader = new com.mobi.sdk.AdLoader(getContext(), getContext().getResources().getString(R.string.placement_id), 1);
            adLoader.loadAd(new com.mobi.sdk.d() {
                @Override
                public void a(List<com.mobi.sdk.a_2> list, String s) {
                    Log.i("VidListFragment", "onLoaded: " + s);
                    Log.i("VidListFragment", "onLoaded: " + list.size());
                    // Only the first ad is used. An empty list leaves the banner, retryCount and
                    // adHandler untouched.
                    if (list.size() > 0) {
                        adLoaded = true;
                        retryCount = 0;
                        com.mobi.sdk.a_2 ad = list.get(0);

                        //广告加载成功
                        Log.i("VidListFragment", "onLoaded:getAdSource  " + ad.b());
                        Log.i("VidListFragment", "onLoaded:getCategory  " + ad.h());
                        Log.i("VidListFragment", "onLoaded:getCover_url  " + ad.f());
                        Log.i("VidListFragment", "onLoaded:getDesc  " + ad.g());
                        Log.i("VidListFragment", "onLoaded:getFavors " + ad.i());
                        Log.i("VidListFragment", "onLoaded:getIcon_url  " + ad.e());
                        Log.i("VidListFragment", "onLoaded:getRating  " + ad.k());
                        Log.i("VidListFragment", "onLoaded:getTid  " + ad.a());
                        Log.i("VidListFragment", "onLoaded:getTitle  " + ad.d());
                        Log.i("VidListFragment", "onLoaded:getApp_info_id " + ad.c());

                        //图标 标题   详情
                        com.bumptech.glide.Glide.with(getContext())
                                .load(ad.e())
                                .into(nativeAdIcon);
                        // The "" + prefix shows a null return as "null" instead of passing null to
                        // setText.
                        nativeAdTitle.setText("" + ad.d());
                        bannerDesc.setText("" + ad.g());
                        adLoader.a(list.get(0), bannerRootview);
                        // The banner is made visible last, after its views are filled and
                        // adLoader.a has been given the ad and the banner root.
                        bannerRootview.setVisibility(View.VISIBLE);


                    }

                }

                @Override
                public void a(com.mobi.sdk.b_2 error, String message) {
                    Log.e("VidListFragment", "onError: " + error.getMessage() + " " + message);
                    retryCount++;

                    // Errors 1, 2 and 3 each post message 123 to run 10 000 ms later. The fourth
                    // error brings retryCount to 4 and stops the retries until a non-empty load
                    // resets it.
                    if (retryCount < 4) {
                        adHandler.sendEmptyMessageDelayed(123, 10 * 1000);
                    }

                }

                @Override
                public void a(com.mobi.sdk.a_2 ad, String s) {
                    Log.i("VidListFragment", "onClick: " + s);


                    // A click builds a fresh AdLoader through initAd and asks for the next ad at
                    // once, before com.c.a.b_2.a is called with "store_ad_click".
                    initAd();

                    com.c.a.b_2.a(getContext(), "store_ad_click");
                }

                @Override
                public void b(com.mobi.sdk.a_2 ad, String message) {
                    Log.i("VidListFragment", "onShowed: " + message);

                }
            });
        }
    }

}
