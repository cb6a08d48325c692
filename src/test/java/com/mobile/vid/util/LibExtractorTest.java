/*
 * Checks LibExtractor under Robolectric: each branch of openInStore, seen through its toasts and
 * started activities, and extractNativeLib copying a library out of the app's package file. Store
 * presence is faked by installing a package in the shadow PackageManager, and the package file is
 * a small zip in a temporary folder.
 */
package com.mobile.vid.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.ledflashlight.nighttorch.R;
import com.mobile.vid.AppTestBase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class LibExtractorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Waits for at least count toasts, then demands exactly count, so a stray extra toast fails
     * the test.
     */
    static void waitForToasts(int count) throws InterruptedException {
        AppTestBase.waitFor(() -> ShadowToast.shownToastCount() >= count);
        assertEquals(count, ShadowToast.shownToastCount());
    }

    @Test
    public void openInStoreTakesEachBranch() throws Exception {
        String link = "https://play.google.com/store/apps/details?id=com.example.calc";
        // With no com.android.vending package installed, only a toast results.
        LibExtractor.openInStore(app, link);
        waitForToasts(1);
        assertEquals(app.getString(R.string.toast_not_gp), ShadowToast.getTextOfLatestToast());

        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
        // A store link without an id query parameter can't become a market URL.
        LibExtractor.openInStore(app, "https://play.google.com/store/search");
        waitForToasts(2);
        assertEquals("Can't find ...", ShadowToast.getTextOfLatestToast());

        // The ftp link is expected to do nothing: the toast count stays at 2 and only one activity
        // starts below.
        LibExtractor.openInStore(app, "ftp://example.com/app");
        LibExtractor.openInStore(app, link);
        Intent[] started = new Intent[1];
        // A lambda can't assign a local, so the started Intent is caught in a one-slot array.
        AppTestBase.waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        Intent view = started[0];
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.android.vending", view.getPackage());
        assertEquals(Uri.parse("market://details?id=com.example.calc"), view.getData());
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void extractNativeLibCopiesTheEntryOutOfTheApk() throws Exception {
        File apk = tmp.newFile("app.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("lib/armeabi/libtorch.so"));
            zip.write("native code".getBytes("UTF-8"));
        }
        // Pointing sourceDir at the zip makes it the package file the extractor reads.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.sourceDir = apk.getPath();

        assertTrue(LibExtractor.extractNativeLib(app, "libtorch.so"));
        File out = new File(LibExtractor.getLibDir(app), "libtorch.so");
        assertEquals("native code", new String(Files.readAllBytes(out.toPath()), "UTF-8"));
        // A name with no matching entry in the zip gives false.
        assertFalse(LibExtractor.extractNativeLib(app, "libmissing.so"));
    }
}
