/*
 * Tests the ad banner on all three tab pages. With the default inventory, each banner is visible
 * with the inventory's title and description, and a click on the home banner replaces its AdLoader
 * and logs a store_ad_click event. When the ad.inventory property names a nonexistent file, each
 * page counts a no-fill and retries after 10 s of looper time until its count reaches 4. The home
 * banner is then hidden.
 */
package com.mobile.vid.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ledflashlight.nighttorch.R;
import com.mobi.sdk.AdLoader;
import com.mobile.vid.AppTestBase;
import com.mobile.vid.MMainTabActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

public class AdBannerTest extends AppTestBase {

    /**
     * Selecting page 2 makes the pager build the Games page too, so all three fragments exist
     * before they are looked up.
     */
    static MMainTabActivity launchAllTabs() {
        MMainTabActivity activity = launchMain();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        idle();
        return activity;
    }

    @Test
    public void inventoryFillsEachBannerAndAClickLoadsAFreshAd() {
        MMainTabActivity activity = launchAllTabs();
        for (View tab : new View[] {fragment(activity, LightFragment.class).getView(),
                fragment(activity, DisceovryFragment.class).getView(), fragment(activity, VidListFragment.class).getView()}) {
            assertEquals(View.VISIBLE, tab.findViewById(R.id.banner_rootview).getVisibility());
            assertEquals("Night Torch Pro", ((TextView) tab.findViewById(R.id.native_ad_title)).getText().toString());
            assertEquals("A brighter torch with a strobe.", ((TextView) tab.findViewById(R.id.banner_desc)).getText().toString());
        }
        LightFragment home = fragment(activity, LightFragment.class);
        // Holds on to the loader in use before the click; assertNotSame proves the click built a
        // new loader object.
        AdLoader shown = home.adLoader;
        home.bannerRootview.performClick();
        idle();
        assertNotSame(shown, home.adLoader);
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.equals("event store_ad_click")));
    }

    @Test
    public void noFillRetriesAfterTenSecondsAtMostThreeTimes() {
        // The property is saved here and restored in finally, so the nonexistent inventory stays
        // out of later tests in the same JVM.
        String inventory = System.getProperty("ad.inventory");
        System.setProperty("ad.inventory", "no-such-inventory.json");
        try {
            MMainTabActivity activity = launchAllTabs();
            LightFragment home = fragment(activity, LightFragment.class);
            DisceovryFragment apps = fragment(activity, DisceovryFragment.class);
            VidListFragment games = fragment(activity, VidListFragment.class);
            // In each pass the counts equal errors right after a failure and stay unchanged 9.9 s
            // later. The next 100 ms completes the 10 s delay, so the retry fails and the count
            // goes up; for example, a count of 1 becomes 2.
            for (int errors = 1; errors <= 3; errors++) {
                assertArrayEquals(new int[] {errors, errors, errors}, new int[] {home.retryCount, apps.adRetryCount, games.retryCount});
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9900));
                assertEquals(errors, home.retryCount);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // After three passes every count is 4. Another 60 s leaves them at 4, so no retry
            // follows the fourth failure, and the banner is gone.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            assertArrayEquals(new int[] {4, 4, 4}, new int[] {home.retryCount, apps.adRetryCount, games.retryCount});
            assertEquals(View.GONE, home.bannerRootview.getVisibility());
        } finally {
            System.setProperty("ad.inventory", inventory);
        }
    }
}
