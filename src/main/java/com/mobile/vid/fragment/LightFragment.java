/*
 * Drives the flashlight tab: a toggle button that lights the camera flash, a screen-brightness
 * switch, an SOS signal and a link to the Morse screen, plus a native ad. onCreateView binds the
 * views and requires the host to be MMainTabActivity; onViewCreated then requests the ad, wires
 * the toggle and builds the Morse coder, adding the torch as a runner only on devices with a
 * flash. The torch controller is opened in onResume and released in onPause, where any running
 * signal is also stopped.
 */
package com.mobile.vid.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.analytics.event.Tracker;
import com.ledflashlight.nighttorch.R;
import com.mobi.sdk.AdLoader;
import com.mobile.vid.MMainTabActivity;
import com.mobile.vid.activity.UAActivity;
import com.mobile.vid.morse.MainActivity;
import com.mobile.vid.service.KwTorchActivityReceiver;
import com.mobile.vid.morse.MorseCoder;
import com.mobile.vid.morse.MorseConfig;
import com.mobile.vid.morse.TorchController;
import com.mobile.vid.util.NetworkUtil;

public class LightFragment extends Fragment implements View.OnClickListener{
    private boolean torchActive = false;
    Unbinder unbinder;

    AdLoader adLoader;

    private KwTorchActivityReceiver torchReceiver;
    private TorchController torchHelper;
    @BindView(R.id.lightbutton)
    ToggleButton lightbutton;
    @BindView(R.id.lightbg)
    ImageView lightbg;
    @BindView(R.id.ic_screen)
    ImageView icScreen;
    @BindView(R.id.iv_sos)
    ImageView ivSos;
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
    @BindView(R.id.btn_permission)
    Button btnPermission;
    @BindView(R.id.app_detail_layout)
    RelativeLayout appDetailLayout;
    @BindView(R.id.native_ad_call_to_action)
    Button nativeAdCallToAction;
    @BindView(R.id.banner_rootview)
    RelativeLayout bannerRootview;
    @BindView(R.id.iv_morse)
    ImageView ivMorse;
    private MMainTabActivity mainActivity;
    int retryCount = 0;
    boolean adLoaded = false;
    Handler handler = new LightRetryHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters from XML are not applied
        // against the container.
        View view = inflater.inflate(R.layout.fragment_guide, null);
        unbinder = ButterKnife.bind(this, view);
        // This cast throws ClassCastException if the fragment is hosted by any other activity;
        // mainActivity is later used for the receiver and for window brightness.
        mainActivity = (MMainTabActivity) getActivity();
        torchReceiver = new KwTorchActivityReceiver(mainActivity);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAd();
        // The toggle is handled by onClick on this fragment rather than by an @OnClick method.
        lightbutton.setOnClickListener(this);
        initTorch();
    }

    final void initAd() {
        if (!NetworkUtil.isOffline()) {
            Log.i("KwTorchActivity jdoe", "initAd: 开始加重广告");
            adLoader = new AdLoader(getContext(),
                    getContext().getResources().getString(R.string.placement_id), 1);
            adLoader.loadAd(new LightAdListener(this));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        Log.d("KwTorchActivity jdoe", "onDestroy jdoe: " + torchActive);
        // Nulled after unregistering so the receiver is unregistered at most once.
        if (torchReceiver != null) {
            getActivity().unregisterReceiver(torchReceiver);
            torchReceiver = null;
        }
        if (adLoader != null) {
            adLoader.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Tracker.trackEvent(getContext(), "tab_light");
        try {
            // Paired with release in onPause; any exception from the controller is swallowed so
            // resuming the tab never fails on it.
            TorchController.getInstance(getContext().getApplicationContext()).open();
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lightbutton) {
            // isChecked already holds the new state here, since a toggle button flips before its
            // click listener runs.
            boolean on = ((ToggleButton) v).isChecked();

            Log.d("KwTorchActivity jdoe", "onClick!");
            // the torch is only available on devices with a flash
            if (torchHelper != null) {
                // Called for both states; when the toggle is now unchecked, turnOffTorch follows
                // right after, and the background image tracks the toggle even on a device with no
                // flash.
                torchHelper.turnOnTorch();
            }
            if (on) {
                lightbg.setImageResource(R.drawable.torch_pressed);

            } else {
                lightbg.setImageResource(R.drawable.torch_normal);
                if (torchHelper != null) {
                    torchHelper.turnOffTorch();
                }
            }

        }
    }

    @OnClick(R.id.btn_permission)
    public void onViewClicked() {
        UAActivity.start(getContext());
    }

    @OnClick({R.id.iv_morse, R.id.iv_sos})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_morse: {
                startActivity(new Intent(getContext(), MainActivity.class));
                break;
            }
            case R.id.iv_sos: {
                toggleSos();
                break;
            }
        }
    }

    private boolean maxBrightness = true;

    @OnClick(R.id.ic_screen)
    public void onViewClicked2() {
        // maxBrightness starts true, so the first tap forces full brightness (1) and the next tap
        // sets -1, which hands brightness back to the system setting; the flag flips after every
        // tap.
        if (maxBrightness) {
            WindowManager.LayoutParams lp = mainActivity.getWindow().getAttributes();
            lp.screenBrightness = 1;
            mainActivity.getWindow().setAttributes(lp);
        } else {
            WindowManager.LayoutParams lp = mainActivity.getWindow().getAttributes();
            lp.screenBrightness = -1;
            mainActivity.getWindow().setAttributes(lp);
        }

        maxBrightness = !maxBrightness;
    }


    /**
     * Torch Controller
     */

    MorseCoder morseCoder;
    private MorseConfig torchSettings = MorseConfig.getInstance();

    private void initTorch() {
        // The coder is built on every device, but on one without a flash it gets no torch runner
        // and torchHelper stays null.
        morseCoder = new MorseCoder(getContext().getApplicationContext());
        if (TorchController.hasFlash(getContext().getApplicationContext())) {
            torchHelper = TorchController.getInstance(getContext().getApplicationContext());
            morseCoder.addRunner(torchHelper);
        }
    }

    /**
     * Static, so it is shared by every instance of this fragment and by the waiting thread, and it
     * survives the fragment being recreated.
     */
    public static boolean sosStopped = true;

    private void toggleSos() {
        // Set in each branch, not toggled after: once stopAll ends the signal, ThreadWaitTask may
        // already have set sosStopped to true.
        if (sosStopped) { // SOS not running yet
            sosStopped = false;
            // The SOS text is handed to the coder before startAll, and a separate thread holding
            // this fragment is started once the signal is running.
            morseCoder.play("SOS");
            morseCoder.startAll();
            new Thread(new ThreadWaitTask(this)).start();
        } else { // SOS already running
            morseCoder.stopAll();
            sosStopped = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stopping here and forcing sosStopped to true means the first SOS tap after returning
        // always starts a new signal.
        morseCoder.stopAll();

        sosStopped = true;

        try {
            TorchController.getInstance(getContext().getApplicationContext()).release();
        } catch (Exception e) {
        }

    }
}
