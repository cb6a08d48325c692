/*
 * Base for Robolectric tests that need the running app. A class-wide HTTP server on port 8089
 * serves the top-app JSON to every test in a subclass. Helpers declare a flash, launch the main
 * tab activity and drain its main looper, find a fragment by type, read the torch camera's flash
 * mode and poll a condition.
 */
package com.mobile.vid;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.mobile.vid.morse.TorchController;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.TopAppServer;

/** Starts the top-app list server stand-in, and launches the app on a device with a flash. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static, so the BeforeClass and AfterClass hooks share one server across all tests of a
     * class.
     */
    protected static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TopAppServer.start("stubs/top_apps.json", 8089);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /**
     * The flash is declared before setup so creation sees it, and the idle runs work the views
     * posted before the test inspects them.
     */
    protected static MMainTabActivity launchMain() {
        declareFlash();
        MMainTabActivity activity = Robolectric.setupActivity(MMainTabActivity.class);
        idle();
        return activity;
    }

    protected static void declareFlash() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
    }

    /** The flash mode of the torch's camera. */
    protected static String flashMode() {
        // Reads the private field named camera from the TorchController singleton by reflection;
        // the name must match that class's field.
        Camera camera = ReflectionHelpers.getField(TorchController.getInstance(RuntimeEnvironment.getApplication()), "camera");
        return camera.getParameters().getFlashMode();
    }

    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first attached fragment of the type, or null if none; when several match,
        // only the first counts.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, with its frames, until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round advances the looper clock by 20 ms, running the tasks that fall due, then
        // checks the condition. The 10 ms sleep gives other threads time to progress. 1000 rounds
        // add up to 20 s of looper time and 10 s of sleep.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met");
    }
}
