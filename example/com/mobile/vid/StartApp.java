/*
 * Drives the app once on the host and prints what it shows. It starts a local HTTP server on port
 * 8089 that serves the top-app JSON, and marks the package manager as having a camera flash. It
 * then builds the main tab activity, prints every page title and the visible view tree under one
 * pager child, and switches to the third page, polling until its list has rows. Finally it returns
 * to the first page, draws the decor view into a bitmap, writes it as a PNG under target and stops
 * the server.
 */
package com.mobile.vid;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ledflashlight.nighttorch.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import server.TopAppServer;

/**
 * The README's start, doing the host's part and no more: Robolectric creates the app from the
 * manifest; this declares a device with a camera flash, starts the top-app list server stand-in,
 * launches the launcher, prints what the main screen shows and saves target/main-screen.png.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started first, so any request the pages make while they are being built finds the server
        // listening.
        HttpServer server = TopAppServer.start("stubs/top_apps.json", 8089);
        // Declared before the activity exists, so code that checks for a flash during creation
        // already sees one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        // setupActivity runs create, start and resume and makes the window visible, so the pager
        // and its first pages are attached.
        MMainTabActivity activity = Robolectric.setupActivity(MMainTabActivity.class);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            System.out.println("Page " + i + ": " + pager.getAdapter().getPageTitle(i));
        }
        // Running the queued main-thread tasks lets the fragments build their views before the
        // tree is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Home page shows:");
        // Dumps the subtree under the pager's child view at index 1, starting two spaces in.
        print(pager.getChildAt(1), "  ");
        // Selecting page 2 makes the pager build that page; the loop idles up to 100 times until
        // some child holds the list view.
        pager.setCurrentItem(2);
        for (int i = 0; i < 100 && findList(pager) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = findList(pager);
        // The rows depend on a network reply that does not arrive through idling alone, so each
        // round sleeps 50 ms before idling; 100 rounds give up after about 5 s.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Games page: " + list.getAdapter().getItemCount() + " rows, first shown:");
        // Only rows the RecyclerView has laid out as child views are printed, not all getItemCount
        // rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            print(list.getChildAt(i), "  ");
        }
        // Back to page 0 before the snapshot, so the PNG shows the first page.
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; NATIVE graphics mode makes draw produce
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Looks in each pager child for the view with id app_recyclerview and returns the first found,
     * or null while no built page contains one.
     */
    private static RecyclerView findList(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View list = pager.getChildAt(i).findViewById(R.id.app_recyclerview);
            if (list != null) {
                return (RecyclerView) list;
            }
        }
        return null;
    }

    /**
     * Depth-first dump. Each visible view prints its class simple name, its resource entry name if
     * it has an id, and its quoted text if it is a TextView; each level adds two spaces. A view
     * that is not VISIBLE is skipped together with its whole subtree.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id carry View.NO_ID, which is -1, so the positive check keeps them from
        // a resource lookup that would fail.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
