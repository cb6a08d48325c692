/*
 * Robolectric checks of small helpers without launching an activity. StatsReporter's three load
 * reports must reach the Analytics log with their category, action and parameter maps. Md5Hasher
 * must return uppercase hex, and null for null. NetworkUtil's type codes are checked by swapping
 * the active network on the shadow connectivity manager.
 */
package com.mobile.vid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.mobile.vid.stats.StatsReporter;
import com.mobile.vid.util.Md5Hasher;
import com.mobile.vid.util.NetworkUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * The application Robolectric creates for the test; the network checks pass it to NetworkUtil.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void loadReportsReachTheAnalyticsLog() {
        // The Analytics lines are joined with newlines so each contains check can match inside any
        // one line; on failure, the joined log serves as the assertion message.
        StatsReporter.reportLoadFailure("libtorch.so", "not found");
        StatsReporter.reportRetrySuccess("/data/libtorch.so");
        StatsReporter.reportRetryFailure("/data/libtorch.so", "bad elf");
        String log = ShadowLog.getLogsForTag("Analytics").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
        assertTrue(log, log.contains("forced category=incrementalUpdate action=fail {soName=libtorch.so, error=not found}"));
        assertTrue(log, log.contains("action=successAgain {newSoPath=/data/libtorch.so}"));
        assertTrue(log, log.contains("action=failAgain {newSoPath=/data/libtorch.so, error=bad elf}"));
    }

    @Test
    public void md5GivesUpperCaseHex() {
        // "abc" gives the standard MD5 test digest, written here in uppercase hex.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5Hasher.md5("abc"));
        assertNull(Md5Hasher.md5((String) null));
    }

    /**
     * A negative type clears the active network to null, meaning no connection. Any other type
     * installs a connected, available NetworkInfo with that type and subtype.
     */
    static void network(int type, int subtype) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void networkTypeTellsWifiLteOtherMobileAndNone() {
        // The expected codes are wifi 1, LTE 4, roaming mobile 2 and none 0. Turning roaming on
        // changes LTE's 4 into 2 while the network stays the same, so roaming takes precedence
        // over the subtype.
        network(ConnectivityManager.TYPE_WIFI, 0);
        assertEquals(1, NetworkUtil.getNetworkType(app));
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        assertEquals(4, NetworkUtil.getNetworkType(app));
        // isOffline takes no context, yet it follows the same shadow state: false while a network
        // is active, true once it is cleared.
        assertFalse(NetworkUtil.isOffline());
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setIsNetworkRoaming(true);
        assertEquals(2, NetworkUtil.getNetworkType(app));
        network(-1, 0);
        assertEquals(0, NetworkUtil.getNetworkType(app));
        assertTrue(NetworkUtil.isOffline());
    }
}
