/*
 * Plays Morse messages from the main screen with the screen option on and checks both outputs, the
 * camera torch and the window brightness, then that both are given back afterwards. morseScreen
 * fills the form before each test; brightness reads the window's override, where -1 means the
 * window follows the system setting.
 */
package com.mobile.vid.morse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;

import com.ledflashlight.nighttorch.R;
import com.mobile.vid.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MorseScreenTest extends AppTestBase {

    static MainActivity morseScreen(String message, boolean repeat) {
        declareFlash();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((EditText) activity.findViewById(R.id.morse_text)).setText(message);
        ((CompoundButton) activity.findViewById(R.id.morse_screen)).setChecked(true);
        ((CompoundButton) activity.findViewById(R.id.morse_repeat)).setChecked(repeat);
        ((SeekBar) activity.findViewById(R.id.morse_speed)).setProgress(9);
        return activity;
    }

    static float brightness(MainActivity activity) {
        return activity.getWindow().getAttributes().screenBrightness;
    }

    @Test
    public void playsOnTorchAndScreenThenGivesTheScreenBack() throws Exception {
        MainActivity activity = morseScreen("hi", false);
        activity.findViewById(R.id.morse_play).performClick();
        boolean[] seen = new boolean[2];
        // Torch and full brightness may never hold at the same poll, so each flag remembers having
        // been seen; the single & keeps both updates running on every poll.
        waitFor(() -> (seen[0] |= Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode()))
                & (seen[1] |= brightness(activity) == 1f));
        waitFor(() -> brightness(activity) == -1f);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, flashMode());
        assertEquals(50, MorseConfig.getInstance().getDotDuration());
    }

    @Test
    public void repeatPlaysUntilStopped() throws Exception {
        MainActivity activity = morseScreen("e", true);
        activity.findViewById(R.id.morse_play).performClick();
        // Two full on-then-off cycles of brightness show the message started again after it ended.
        for (int i = 0; i < 2; i++) {
            waitFor(() -> brightness(activity) == 1f);
            waitFor(() -> brightness(activity) != 1f);
        }
        activity.findViewById(R.id.morse_stop).performClick();
        waitFor(() -> brightness(activity) == -1f);
        // The wait after stopping proves that no later repeat lights the screen again.
        Thread.sleep(800);
        idle();
        assertEquals(-1f, brightness(activity), 0f);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, flashMode());
    }

    @Test
    public void emptyOrUnsupportedMessagesOnlyToast() throws Exception {
        MainActivity activity = morseScreen("", false);
        activity.findViewById(R.id.morse_play).performClick();
        assertEquals("Type a message first", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.morse_text)).setText("HI!");
        activity.findViewById(R.id.morse_play).performClick();
        // The toast names the character that has no code, and nothing plays for the rest of the
        // message.
        assertEquals("No Morse code for !", ShadowToast.getTextOfLatestToast());
        Thread.sleep(800);
        idle();
        assertFalse(brightness(activity) >= 0f);
        assertTrue(Camera.Parameters.FLASH_MODE_OFF.equals(flashMode()));
    }
}
