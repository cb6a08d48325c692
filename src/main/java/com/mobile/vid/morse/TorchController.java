/*
 * Drives the camera flash as a MorseRunner: tone events switch torch mode on, while reset, gaps
 * and endSignal switch it off, all called directly on the runner's thread. A single instance is
 * built on first use of the class, which opens the camera and starts its preview at that moment.
 * The inherited handler is also created then, so that first use needs a thread with a looper.
 */
package com.mobile.vid.morse;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import com.mobile.vid.BaseApplication;

public class TorchController extends MorseRunner{

    private static final TorchController instance;
    static {
        instance = new TorchController(BaseApplication.getAppContext());
    }

    private Camera camera;
    private boolean previewing;
    private Camera.Parameters parameters;


    public TorchController(Context appContext) {
        super(appContext);
        open();
    }

    public static TorchController getInstance(Context appContext) {
        // The argument only replaces the static MorseRunner.appContext; every call returns the
        // same instance, built with the application context.
        MorseRunner.appContext = appContext;
        return instance;
    }

    public void open() {
        camera = Camera.open();
        parameters = camera.getParameters();
        camera.startPreview();
        previewing = true;
    }

    public void release() {
        camera.stopPreview();
        camera.release();
        // Clearing previewing makes turnOnTorch and turnOffTorch do nothing until open runs again.
        previewing = false;
    }

    public static boolean hasFlash(Context appContext){
        return appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public boolean turnOnTorch() {
        if (previewing) {
            // Checks the cached parameters rather than re-reading them from the camera. Exceptions
            // from setParameters are dropped, and the method returns true on every path.
            if (parameters.getFlashMode().equals("off")) {
                try {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(parameters);
                } catch (Exception ignored) {}
            }
        }
        return true;
    }

    public boolean turnOffTorch() {
        if (previewing) {
            if (parameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                try {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(parameters);
                } catch (Exception ignored) {}
            }
        }
        return true;
    }

    @Override
    public void reset() {
        turnOffTorch();
    }

    @Override
    public void pulse0() {
        turnOnTorch();
    }

    @Override
    public void pulse1() {
        turnOnTorch();
    }

    @Override
    public void pulse2() {
        turnOffTorch();
    }

    @Override
    public void pulse3() {
        turnOffTorch();
    }

    @Override
    public void pulse4() {
        turnOffTorch();
    }

    @Override
    public void endSignal() {
        turnOffTorch();
    }
}
