/*
 * Signals Morse through screen brightness: tone events set the window to full, gaps and reset dim
 * it, and endSignal hands brightness back to the system. Events arrive on the runner's worker
 * thread, so each one posts a what-5 message to a BrightnessHandler, which calls setBrightness on
 * the looper of the thread that built this controller. Each override then calls the MorseRunner
 * version, so eventCount still advances.
 */
package com.mobile.vid.morse;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

public class BrightnessController extends MorseRunner {
    protected Window window;
    protected int originalBrightness;
    protected final int fullBrightness = 255;
    protected final int dimBrightness = 15;
    private Handler brightnessHandler = new BrightnessHandler(this);

    public BrightnessController(Context context, Window window) {
        super(context);
        this.window = window;
        try { originalBrightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS); }
        catch (Settings.SettingNotFoundException e) { e.printStackTrace(); }
    }

    public void setBrightness(int brightness) {
        WindowManager.LayoutParams params = window.getAttributes();
        // Maps the 0 to 255 scale onto the window's 0 to 1 scale: 255 gives 1.0 and 15 gives about
        // 0.06.
        params.screenBrightness = brightness / 255f;
        window.setAttributes(params);
    }

    @Override
    public void reset() {
        brightnessHandler.sendMessage(brightnessHandler.obtainMessage(5, dimBrightness,0));
        super.reset();
    }

    @Override
    public void pulse0() {
        brightnessHandler.sendMessage(brightnessHandler.obtainMessage(5, fullBrightness,0));
        super.pulse0();
    }

    @Override
    public void pulse1() {
        brightnessHandler.sendMessage(brightnessHandler.obtainMessage(5, fullBrightness,0));
        super.pulse1();
    }

    @Override
    public void pulse2() {
        brightnessHandler.sendMessage(brightnessHandler.obtainMessage(5, dimBrightness,0));
        super.pulse2();
    }

    @Override
    public void pulse3() {
        brightnessHandler.sendMessage(brightnessHandler.obtainMessage(5, dimBrightness,0));
        super.pulse3();
    }

    @Override
    public void pulse4() {
        brightnessHandler.sendMessage(brightnessHandler.obtainMessage(5, dimBrightness,0));
        super.pulse4();
    }

    @Override
    public void endSignal() {
        // -255 / 255f is -1.0, which WindowManager.LayoutParams treats as no override, so the
        // system brightness applies again.
        brightnessHandler.sendMessage(brightnessHandler.obtainMessage(5, -fullBrightness,0));
        super.endSignal();
    }
}
