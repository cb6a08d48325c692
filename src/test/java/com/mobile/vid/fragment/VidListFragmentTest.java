/*
 * Drives the games tab of the main screen against the local top-app server. It checks the first
 * page of rows, a further page loaded when the last row shows, refresh back to page one, the
 * download click, size text in a comma locale, and recovery after a failed page request. openGames
 * is the setup each test starts from.
 */
package com.mobile.vid.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ledflashlight.nighttorch.R;
import com.mobile.vid.AppTestBase;
import com.mobile.vid.MMainTabActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Locale;

import server.TopAppServer;

public class VidListFragmentTest extends AppTestBase {

    static VidListFragment openGames() throws InterruptedException {
        MMainTabActivity activity = launchMain();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        idle();
        VidListFragment games = fragment(activity, VidListFragment.class);
        // Rows arrive from a server reply, so the setup waits for them instead of checking at
        // once.
        waitFor(() -> games.appAdapter.getItemCount() > 0);
        return games;
    }

    @Test
    public void listsAppsFromTheServerLoadsMoreAtTheEndAndRefreshes() throws Exception {
        VidListFragment games = openGames();
        // Page 1 of list 0 holds ten apps; the app itself is hidden by R.string.app_list.
        assertEquals(9, games.appAdapter.getItemCount());
        RecyclerView list = games.appRecyclerview;
        TextView version = (TextView) list.getChildAt(0).findViewById(R.id.tv_versionName_size);
        assertEquals("1.0 | 2.5MB", version.getText().toString());
        assertEquals("Calculator Plus", ((TextView) list.getChildAt(0).findViewById(R.id.app_name)).getText().toString());

        // Row 8 is the last of nine, so bringing it into view asks for page 2, whose four apps
        // raise the count to 13.
        list.scrollToPosition(8);
        waitFor(() -> games.appAdapter.getItemCount() == 13);
        assertEquals(2, games.pageNumber);

        list.scrollToPosition(0);
        games.onRefresh();
        waitFor(() -> games.appAdapter.getItemCount() == 9 && games.pageNumber == 1);

        // The download click is expected to log this exact message under the ErrorRelay tag.
        list.getChildAt(0).findViewById(R.id.tv_download).performClick();
        assertTrue(ShadowLog.getLogsForTag("ErrorRelay").stream().anyMatch(l -> l.msg.equals("10003: 180_1_0_0_0")));
    }

    @Test
    public void sizesAreShownInACommaLocaleToo() throws Exception {
        // German formats 2.5 as 2,5, but the row must still show a dot.
        Locale.setDefault(Locale.GERMANY);
        RecyclerView list = openGames().appRecyclerview;
        TextView version = (TextView) list.getChildAt(0).findViewById(R.id.tv_versionName_size);
        assertEquals("1.0 | 2.5MB", version.getText().toString());
    }

    @Test
    public void aFailedNextPageKeepsThePageNumberAndIsAskedAgain() throws Exception {
        VidListFragment games = openGames();
        // With the server down the request fails; the sleep and idle let the failure land before
        // checking that page and rows are unchanged.
        server.stop(0);
        games.loadNextPage();
        Thread.sleep(500);
        idle();
        assertEquals(1, games.pageNumber);
        assertEquals(9, games.appAdapter.getItemCount());

        // A new server on the same port lets the retried page 2 request succeed.
        server = TopAppServer.start("stubs/top_apps.json", 8089);
        games.loadNextPage();
        waitFor(() -> games.appAdapter.getItemCount() == 13);
        assertEquals(2, games.pageNumber);
    }
}
