/*
 * Tests the Home page fragment on the launched app. The torch button toggles the camera's flash
 * mode and the shown image, and the SOS button starts, stops and restarts Morse playback on player
 * threads. SOS without a declared flash still ends, the screen light sets full and then system
 * brightness, and the permission button opens the privacy policy, whose ProgressWebView tracks
 * load progress.
 */
package com.mobile.vid.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ledflashlight.nighttorch.R;
import com.mobile.vid.AppTestBase;
import com.mobile.vid.MMainTabActivity;
import com.mobile.vid.activity.UAActivity;
import com.mobile.vid.morse.MorseConfig;
import com.mobile.vid.widget.ProgressWebView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class LightFragmentTest extends AppTestBase {

    /**
     * Returns the drawable resource id the lightbg image was created from, which tells which torch
     * picture is showing.
     */
    static int shownImage(View home) {
        return shadowOf(((ImageView) home.findViewById(R.id.lightbg)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void torchButtonTurnsTheTorchOnAndOff() {
        View home = fragment(launchMain(), LightFragment.class).getView();
        home.findViewById(R.id.lightbutton).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flashMode());
        assertEquals(R.drawable.torch_pressed, shownImage(home));
        home.findViewById(R.id.lightbutton).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, flashMode());
        assertEquals(R.drawable.torch_normal, shownImage(home));
    }

    @Test
    public void sosPlaysStopsAndPlaysAgainAfterItEnded() throws Exception {
        // A 5 ms dot and a single pass keep each SOS short enough to finish within the joins and
        // waits that follow.
        MorseConfig.getInstance().setDotDuration(5);
        MorseConfig.getInstance().setRepeat(1);
        LightFragment home = fragment(launchMain(), LightFragment.class);
        View sos = home.getView().findViewById(R.id.iv_sos);
        // The list is read once, yet it grows as each play starts a thread, so indices 0, 1 and 2
        // are the first, second and third plays.
        List<Thread> threads = home.morseCoder.getPlayer().getThreads();

        sos.performClick();
        idle();
        // Playback runs off the main thread, so the test polls until the torch is on before
        // pressing stop.
        waitFor(() -> Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode()));
        sos.performClick();
        idle();
        // The second click stops playback: the first thread ends within 2 s and leaves the flash
        // off.
        threads.get(0).join(2000);
        assertFalse(threads.get(0).isAlive());
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, flashMode());

        sos.performClick();
        idle();
        assertEquals(2, threads.size());
        // The third play runs its single pass to the end. Waiting for sosStopped makes sure the
        // fragment saw that end, so the next click starts a new thread instead of acting as stop.
        threads.get(1).join(5000);
        waitFor(() -> LightFragment.sosStopped);
        sos.performClick();
        idle();
        assertEquals(3, threads.size());
        assertTrue(threads.get(2).isAlive());
        // Ends the still-running third thread so it does not outlive the test.
        home.morseCoder.stopAll();
    }

    @Test
    public void sosOnADeviceWithoutAFlashEndsAtOnce() throws Exception {
        // declareFlash is not called here, so no flash is reported; the SOS must still end, not
        // hang.
        LightFragment home = fragment(Robolectric.setupActivity(MMainTabActivity.class), LightFragment.class);
        idle();
        home.getView().findViewById(R.id.iv_sos).performClick();
        waitFor(() -> LightFragment.sosStopped);
    }

    @Test
    public void screenLightGoesFullThenBackToTheSystem() {
        MMainTabActivity activity = launchMain();
        View screen = fragment(activity, LightFragment.class).getView().findViewById(R.id.ic_screen);
        screen.performClick();
        // 1f is full brightness; -1f is WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, which
        // hands brightness back to the system setting.
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0f);
        idle();
        screen.performClick();
        idle();
        assertEquals(-1f, activity.getWindow().getAttributes().screenBrightness, 0f);
    }

    @Test
    public void permissionButtonOpensThePrivacyPolicy() {
        MMainTabActivity activity = launchMain();
        fragment(activity, LightFragment.class).getView().findViewById(R.id.btn_permission).performClick();
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UAActivity.class.getName(), started.getComponent().getClassName());

        // The started intent builds the policy activity, so it gets whatever extras the fragment
        // put in.
        UAActivity policy = Robolectric.buildActivity(UAActivity.class, started).setup().get();
        ProgressWebView web = (ProgressWebView) policy.findViewById(R.id.webView);
        assertEquals("http://www.policy-site.example/policy/privacy-policy.html", shadowOf(web).getLastLoadedUrl());
        // The progress bar is the web view's first child, since ProgressWebView adds it in its
        // constructor.
        ProgressBar progress = (ProgressBar) web.getChildAt(0);
        // Calls the chrome client directly: below 100 the bar shows the value and stays visible;
        // at 100 it is hidden.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());
    }
}
