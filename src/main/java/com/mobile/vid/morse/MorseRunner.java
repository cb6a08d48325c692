package com.mobile.vid.morse;

import android.content.Context;
import android.os.Handler;

/**
 * Plays the message on a worker thread. Each digit 0 to 4 calls one pulse hook, then sleeps for a
 * multiple of dotDuration. Subclasses override the hooks to drive an output.
 */
public class MorseRunner implements Runnable {

    protected static Context appContext;
    protected MorseConfig config = MorseConfig.getInstance();
    protected String message;
    private Handler handler = new RunnerHandler(this);

    protected int eventCount = 0;       // Index of the current event being signalled
    protected int messageLength = 0;


    public MorseRunner(Context appContext) {
    }

    @Override
    public void run() {
        // Read once per run, so a change while playing applies only to the next run.
        int repeatCount = config.getRepeat();

        // Initial pause before signalling

        try { Thread.sleep(config.getWordGap()); }
        catch (InterruptedException e) { endSignal(); return; }


        // An interrupt during any pause, tone or gap stops the run.
        do {

            // The message must be set before the thread starts. It is read again on each repeat.
            String message = getMessage();
            reset();

            for (int i = 0; i < message.length(); i++) {
                try {
                    // Digits are offsets from '0'. Any other character is skipped with no pulse
                    // and no delay. With dotDuration 200: "0" lights 200 ms, "1" 600 ms, and "4"
                    // waits 1400 ms.
                    switch (message.charAt(i) - '0') {
                        case 0:     // Short tone: lit for one unit
                            pulse0();
                            Thread.sleep(config.getDotDuration() * 1);
                            break;
                        case 1:     // Long tone: lit for three units
                            pulse1();
                            Thread.sleep(config.getDotDuration() * 3);
                            break;
                        case 2:     // Gap between tones: unlit for one unit
                            pulse2();
                            Thread.sleep(config.getDotDuration() * 1);
                            break;
                        case 3:     // Character gap: unlit for three units
                            pulse3();
                            Thread.sleep(config.getDotDuration() * 3);
                            break;
                        case 4:     // End of message: unlit for seven units
                            pulse4();
                            Thread.sleep(config.getDotDuration() * 7);
                            break;
                    }
                } catch (InterruptedException e) {
                    // Turns the output off and ends at once. The completion message at the end is
                    // not sent.
                    endSignal();
                    return;
                }
            }

            // Pause to separate repeats of the message

            try { Thread.sleep(config.getLetterGap()); }
            catch (InterruptedException e) { endSignal(); return; }

            endSignal();

            /**
             * repeat == -1  infinite repeats.
             * repeat == 0   play one time.
             * repeat > 0    play n times.
             */
            if (repeatCount == -1)
                continue;
            else if (--repeatCount > 0)
                continue;
            else
                break;

        } while (true);

        // Sent only after all repeats finish without an interrupt.
        handler.sendMessage(handler.obtainMessage(11, 0, 0));
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void reset() {
        messageLength = getMessage().length();
        eventCount = 0;
    }


    public void pulse0() {
        eventCount++;
    }

    public void pulse1() {
        eventCount++;
    }

    public void pulse2() {
        eventCount++;
    }

    public void pulse3() {
        eventCount++;
    }

    public void pulse4() {
        eventCount++;
    }

    public void endSignal() {
        eventCount++;
    }

}
