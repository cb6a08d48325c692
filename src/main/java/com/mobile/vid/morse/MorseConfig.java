/*
 * Holds one shared set of Morse timing values, created once by the static initializer. All runners
 * read this same instance on every event, so a new dot duration applies from the next event of a
 * run already in progress.
 */
package com.mobile.vid.morse;

public class MorseConfig {

    protected int letterGap;
    protected int brightness;
    protected boolean flashing;
    protected int fadeStep;
    protected int wordGap;
    protected int repeat;
    protected int dotDuration;
    protected boolean enabled;
    protected boolean running;

    private static final MorseConfig instance;
    static {
        instance = new MorseConfig();
    }

    /**
     * Durations are milliseconds passed to Thread.sleep: with dotDuration 200, a short tone lasts
     * 200, a long tone 600 and the end-of-message pause 1400.
     */
    private MorseConfig() {
        letterGap = 500;
        brightness = 255;
        flashing = false;
        fadeStep = 30;
        wordGap = 500;
        repeat = 1;
        dotDuration = 200;
        enabled = true;
        running = false;
    }


    public static MorseConfig getInstance() {
        return instance;
    }

    public void setDotDuration(int dotDuration) {
        this.dotDuration = dotDuration;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public int getWordGap() {
        return wordGap;
    }

    public int getLetterGap() {
        return letterGap;
    }

    public int getDotDuration() {
        return dotDuration;
    }

    public int getRepeat() {
        return repeat;
    }

    public int getBrightness() {
        return brightness;
    }
}
