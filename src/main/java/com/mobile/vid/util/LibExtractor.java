/*
 * Helpers for a private native-library folder and the Play Store. extractNativeLib opens the app's
 * own installed APK found by getApkPath, reads the armeabi build of a named library and copies it
 * through copyStream into the folder from getLibDir; openInStore hands a URL to StoreLauncher on a
 * background executor, which in turn calls isPlayStoreInstalled.
 */
package com.mobile.vid.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.mobile.indiapp.common.BackgroundExecutor;
import com.mobile.indiapp.common.util.PackageChecker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class LibExtractor {

    public static String getLibDir(Context context) {
        // getDir creates the folder when missing and Android prefixes its name, giving a private
        // app_jniLibs directory in the app's data area.
        return context.getDir("jniLibs", Context.MODE_PRIVATE).getAbsolutePath();
    }

    // open the given url in the Play Store
    public static void openInStore(Context context, String url) {
        BackgroundExecutor.execute(new StoreLauncher(url, context));
    }


    public static boolean isPlayStoreInstalled(Context context) {
        return PackageChecker.isInstalled(context, "com.android.vending");
    }

    public static boolean extractNativeLib(Context context, String soName) {
        String packageName = context.getPackageName();
        ZipFile zipfile = null;
        InputStream is = null;
        File out;
        boolean result = false;
        try {
            zipfile = new ZipFile(new File(getApkPath(context,packageName)),
                    ZipFile.OPEN_READ);
            // For soName libfoo.so the entry read is lib/armeabi/libfoo.so and the copy lands at
            // the lib folder plus /libfoo.so; a missing entry or a null APK path ends in the
            // Exception branch and returns false.
            ZipEntry libso = zipfile.getEntry("lib/armeabi/"+soName);
            is = zipfile.getInputStream(libso);
            out = new File(getLibDir(context)
                    + File.separator+soName);
            result = copyStream(is, out);
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        } finally {
            // The entry stream is closed before the archive that owns it.
            try {
                if (is != null) {
                    is.close();
                }
                if (zipfile != null) {
                    zipfile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String getApkPath(Context context,String packageName) {
        String apkPath = null;
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName, 0);
            // Returns null when the package is not found, which extractNativeLib then treats as a
            // failure.
            if (packageInfo != null)
                apkPath = packageInfo.applicationInfo.sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return apkPath;
    }

    public static boolean copyStream(InputStream is, File out) {
        boolean result = false;
        // Any existing file is deleted before writing.
        if (out.exists()) {
            out.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            byte[] buf = new byte[4096];
            int offset = 0;
            // Copies 4096-byte chunks until read returns -1; the input stream is left open for the
            // caller, and on failure whatever was written stays on disk while false is returned.
            while (true) {
                int c = is.read(buf);
                if (c < 0)
                    break;
                fos.write(buf, offset, c);
            }
            fos.flush();
            result = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
