/*
 * Plays a typed message in Morse. onCreate binds the controls, builds a MorseCoder and a
 * BrightnessController on the window, and builds a TorchController only when the device reports a
 * flash. Pressing play or stop first stops any playback. Play then uppercases the text, rejects it
 * if it is empty or has a character missing from the en-GB table, writes repeat and dot length
 * into the shared MorseConfig singleton, attaches or detaches each runner per its switch and
 * starts. onResume opens the torch; onPause stops playback and releases it.
 */
package com.mobile.vid.morse;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Toast;

import com.ledflashlight.nighttorch.R;

import java.util.Locale;

/**
 * The Morse screen: plays a typed message on the torch and/or the screen, once or until stopped,
 * at the chosen speed.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private MorseCoder morseCoder;
    private TorchController torchController;
    private BrightnessController brightnessController;
    private EditText messageText;
    private CompoundButton torchSwitch;
    private CompoundButton screenSwitch;
    private CompoundButton repeatSwitch;
    private SeekBar speedBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morse);
        messageText = findViewById(R.id.morse_text);
        torchSwitch = findViewById(R.id.morse_torch);
        screenSwitch = findViewById(R.id.morse_screen);
        repeatSwitch = findViewById(R.id.morse_repeat);
        speedBar = findViewById(R.id.morse_speed);
        findViewById(R.id.morse_play).setOnClickListener(this);
        findViewById(R.id.morse_stop).setOnClickListener(this);

        morseCoder = new MorseCoder(getApplicationContext());
        brightnessController = new BrightnessController(this, getWindow());
        // the torch is only available on devices with a flash
        if (TorchController.hasFlash(getApplicationContext())) {
            torchController = TorchController.getInstance(getApplicationContext());
        }
    }

    @Override
    public void onClick(View v) {
        // Stopping first makes play restart from the beginning instead of running a second
        // playback alongside; for the stop button this is all that happens.
        morseCoder.stopAll();
        if (v.getId() == R.id.morse_play) {
            play();
        }
    }

    private void play() {
        String message = messageText.getText().toString().toUpperCase(Locale.US);
        if (message.isEmpty()) {
            Toast.makeText(this, "Type a message first", Toast.LENGTH_SHORT).show();
            return;
        }
        MorseCoder.CodeTable codeTable = MorseCoder.CodeTable.forLanguage(getApplicationContext(), "en-GB");
        for (int i = 0; i < message.length(); i++) {
            // Every character is checked as a one-character string before anything plays, so one
            // unknown character aborts the whole message.
            if (codeTable.lookup(message.substring(i, i + 1)) == null) {
                Toast.makeText(this, "No Morse code for " + message.charAt(i), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        MorseConfig config = MorseConfig.getInstance();
        // The repeat switch maps to -1 when on and to 1 when off.
        config.setRepeat(repeatSwitch.isChecked() ? -1 : 1);
        // Speed 0 to 9: a dot of 500 ms down to 50 ms.
        config.setDotDuration(50 + (speedBar.getMax() - speedBar.getProgress()) * 50);
        // A runner whose switch is off is removed, so one added by an earlier play does not run
        // again. On a device without a flash the torch runner is null and is ignored.
        useRunner(torchController, torchSwitch.isChecked());
        useRunner(brightnessController, screenSwitch.isChecked());
        morseCoder.play(message);
        morseCoder.startAll();
    }

    /**
     * Adds or removes one runner on the coder; a null runner does nothing.
     */
    private void useRunner(MorseRunner runner, boolean on) {
        if (runner == null) {
            return;
        }
        if (on) {
            morseCoder.addRunner(runner);
        } else {
            morseCoder.removeRunner(runner);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (torchController != null) {
            // Paired with release in onPause, so the camera is held only while this screen is in
            // front.
            torchController.open();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops before the torch is released, so no runner is left driving a released
        // camera.
        morseCoder.stopAll();
        if (torchController != null) {
            torchController.release();
        }
    }
}
