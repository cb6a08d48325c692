/*
 * Checks the Morse pieces without a screen. MorseCoder turns text into a string of mark digits,
 * and MorseRunner plays such a string by calling one hook per mark, timed by the shared
 * MorseConfig. Recorder notes each hook's name and time, so tests can read back the order of marks
 * and the gaps between them.
 */
package com.mobile.vid.morse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MorseRulesTest {

    /** Records each hook with the time it was called. */
    static class Recorder extends MorseRunner {
        /**
         * Both lists grow together, one entry each per hook, so times.get(i) is when hooks.get(i)
         * ran.
         */
        final List<String> hooks = new ArrayList<>();
        final List<Long> times = new ArrayList<>();

        Recorder(String message) {
            super(RuntimeEnvironment.getApplication());
            setMessage(message);
        }

        synchronized void record(String hook) {
            hooks.add(hook);
            times.add(System.nanoTime() / 1000000);
        }

        @Override public void pulse0() { record("0"); }
        @Override public void pulse1() { record("1"); }
        @Override public void pulse2() { record("2"); }
        @Override public void pulse3() { record("3"); }
        @Override public void pulse4() { record("4"); }
        @Override public void endSignal() { record("end"); }
    }

    @Test
    public void encodeMarksTonesLettersAndTheEnd() {
        MorseCoder coder = new MorseCoder(RuntimeEnvironment.getApplication());
        // S gives 020203 (three 0 marks split by 2, closed by 3), O gives 121213, and the last
        // letter closes with 4 instead of 3.
        assertEquals("020203121213020204", coder.encode("SOS", "en-GB"));
        assertEquals("034314", coder.encode("E T", "en-GB"));
        // With the extra flag the digits are grouped by letter with spaces, and only the final 4
        // marks the end.
        assertEquals("000 111 0004", coder.encode("SOS", "en-GB", true));
        assertEquals("4", coder.encode("", "en-GB"));
    }

    @Test
    public void runnerPlaysEachMarkForItsLength() throws Exception {
        MorseConfig.getInstance().setDotDuration(20);
        MorseConfig.getInstance().setRepeat(1);
        // The space in the message calls no hook, as the expected list shows.
        Recorder runner = new Recorder("01 234");
        runner.run();
        assertEquals(List.of("0", "1", "2", "3", "4", "end"), runner.hooks);
        // Marks 0 to 4 last 1, 3, 1, 3 and 7 dots; with a 20 ms dot, mark 4 must take from 140 ms
        // to under 940 ms.
        long[] units = {1, 3, 1, 3, 7};
        for (int i = 0; i < units.length; i++) {
            long gap = runner.times.get(i + 1) - runner.times.get(i);
            assertTrue("mark " + i + " lasted " + gap, gap >= units[i] * 20 && gap < units[i] * 20 + 500 + 300);
        }
    }

    @Test
    public void stopEndsTheRunDuringEachPause() throws Exception {
        MorseConfig.getInstance().setDotDuration(20);
        MorseConfig.getInstance().setRepeat(-1);
        // During the initial pause, and during the pause between repeats.
        for (long stopAfter : new long[] {100, 700}) {
            Recorder runner = new Recorder("0");
            Thread thread = new Thread(runner);
            thread.start();
            Thread.sleep(stopAfter);
            thread.interrupt();
            thread.join(2000);
            assertFalse(thread.isAlive());
            // A stop before 500 ms lands in the opening pause, so no mark has played; at 700 ms
            // one 0 has played.
            assertEquals(stopAfter < 500 ? List.of("end") : List.of("0", "end"), runner.hooks);
        }
    }

    @Test
    public void addAndRemoveRunnerSayWhetherTheyChangedTheList() {
        MorseCoder coder = new MorseCoder(RuntimeEnvironment.getApplication());
        MorseRunner runner = new MorseRunner(RuntimeEnvironment.getApplication());
        assertTrue(coder.addRunner(runner));
        assertFalse(coder.addRunner(runner));
        assertTrue(coder.removeRunner(runner));
        assertFalse(coder.removeRunner(runner));
    }
}
