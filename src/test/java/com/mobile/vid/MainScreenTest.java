/*
 * Tests the main tab activity as AppTestBase launches it: its three page titles, back presses that
 * walk the Apps page's web history before finishing, the web page's first load, its tracking event
 * and link routing, and the close-torch broadcast finishing the activity.
 */
package com.mobile.vid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.ledflashlight.nighttorch.R;
import com.mobile.vid.fragment.DisceovryFragment;
import com.mobile.vid.service.KwTorchActivityReceiver;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

public class MainScreenTest extends AppTestBase {

    @Test
    public void showsThreePagesAndBackWalksTheWebHistoryFirst() {
        MMainTabActivity activity = launchMain();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Home", pager.getAdapter().getPageTitle(0));
        assertEquals("Apps", pager.getAdapter().getPageTitle(1));
        assertEquals("Games", pager.getAdapter().getPageTitle(2));

        WebView web = (WebView) fragment(activity, DisceovryFragment.class).getView().findViewById(R.id.web_view);
        ShadowWebView shadowWeb = shadowOf(web);
        // The web engine's history: the start page, then a link followed from it.
        shadowWeb.pushEntryToHistory("http://www.ucnews.in/");
        shadowWeb.pushEntryToHistory("http://www.ucnews.in/story");
        // The first back is used up by the web view's goBack and the activity stays. After that,
        // no earlier entry is left, so the second back falls through and finishes.
        activity.onBackPressed();
        assertEquals(1, shadowWeb.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webTabLoadsItsPageAndSendsApkLinksOut() {
        MMainTabActivity activity = launchMain();
        WebView web = (WebView) fragment(activity, DisceovryFragment.class).getView().findViewById(R.id.web_view);
        ShadowWebView shadowWeb = shadowOf(web);
        // Creating the Apps page loads its start page and logs "event tab_dis" under tag Tracker.
        assertEquals("http://www.ucnews.in/", shadowWeb.getLastLoadedUrl());
        assertTrue(ShadowLog.getLogsForTag("Tracker").stream().anyMatch(l -> l.msg.equals("event tab_dis")));

        // An ordinary page link loads inside the web view and becomes the last loaded URL.
        shadowWeb.getWebViewClient().shouldOverrideUrlLoading(web, "http://www.ucnews.in/a.html");
        assertEquals("http://www.ucnews.in/a.html", shadowWeb.getLastLoadedUrl());
        // The .apk link goes out as an ACTION_VIEW intent to another app and is not loaded, so the
        // last loaded URL stays the previous page.
        shadowWeb.getWebViewClient().shouldOverrideUrlLoading(web, "http://cdn.example/app.apk");
        Intent out = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(Uri.parse("http://cdn.example/app.apk"), out.getData());
        assertEquals("http://www.ucnews.in/a.html", shadowWeb.getLastLoadedUrl());
    }

    @Test
    public void closeTorchActionFinishesTheActivity() {
        MMainTabActivity activity = launchMain();
        // The action string is built from the package name, and setPackage keeps delivery within
        // this app, which the receiver needs on API levels where it registers as not exported. The
        // idle then delivers the broadcast on the main looper.
        activity.sendBroadcast(new Intent(KwTorchActivityReceiver.getAction(activity)).setPackage(activity.getPackageName()));
        idle();
        assertTrue(activity.isFinishing());
    }
}
