/*
 * Receives the what-11 message that MorseRunner.run posts after its final repeat, delivered on the
 * looper of the thread that created the runner.
 */
package com.mobile.vid.morse;

import android.os.Handler;
import android.os.Message;

class RunnerHandler extends Handler {

    final MorseRunner runner;

    RunnerHandler(MorseRunner runner) {
        this.runner = runner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 11:
                break;

        }
    }

}
