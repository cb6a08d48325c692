/*
 * Sets brightness on the looper it was created on: messages whose what is 0 through 5 pass arg1 to
 * the controller's setBrightness, and other codes are ignored.
 */
package com.mobile.vid.morse;

import android.os.Handler;
import android.os.Message;

class BrightnessHandler extends Handler {

    final BrightnessController controller;

    BrightnessHandler(BrightnessController controller) {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                controller.setBrightness(msg.arg1);
        }
    }

}
