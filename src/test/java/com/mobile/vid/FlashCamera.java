package com.mobile.vid;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/**
 * The host's camera with a flash: like a device's, its flash mode starts "off" (Robolectric's
 * starts "auto"). robolectric.properties installs it.
 */
@Implements(Camera.class)
public class FlashCamera extends ShadowCamera {

    private Camera.Parameters parameters;

    @Implementation
    @Override
    protected Camera.Parameters getParameters() {
        if (parameters == null) {
            parameters = super.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }
        return super.getParameters();
    }
}
