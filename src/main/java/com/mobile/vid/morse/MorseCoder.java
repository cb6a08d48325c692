/*
 * Turns text into the digit string that MorseRunner plays, and fans it out to the registered
 * runners, each on its own thread. playEncoded only stores the encoded string in the player;
 * startAll then hands it to every runner in runners. Runners must therefore be added and a message
 * set before startAll.
 */
package com.mobile.vid.morse;

import android.content.Context;

import com.ledflashlight.nighttorch.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MorseCoder {

    protected static Context appContext;
    protected MorseConfig config = MorseConfig.getInstance();
    protected MorsePlayer player;

    public List<MorseRunner> runners = new ArrayList<>();

    public MorseCoder(Context appContext) {
        MorseCoder.appContext = appContext;
        player = new MorsePlayer();
    }


    // Tones of a character are joined by "2", characters by "3", and the message ends with "4".
    public String encode(String text, String locale, Boolean spaces) {
        // The locale string only picks the cache slot, because every table is loaded from the same
        // code_array resource. It is read through the static appContext set by the most recently
        // built MorseCoder.
        CodeTable codeTable = CodeTable.forLanguage(appContext, locale);

        String encoded = "";
        for (int charIndex = 0; charIndex < text.length(); charIndex++) {
            // Every character needs an entry in the table: lookup gives null for a missing one,
            // and toCharArray then throws.
            String morseChar = codeTable.lookup(text.substring(charIndex,charIndex+1));

            String morseLetter = "";
            // With spaces false, a code "011" becomes "02121"; with spaces true the tones are
            // copied with nothing between them.
            for (char morseTone : morseChar.toCharArray())
                if (morseLetter.equals(""))
                    morseLetter += morseTone;
                else if (spaces)
                    morseLetter += morseTone;
                else
                    morseLetter += "2" + morseTone;

            // The first character starts the string, and later ones follow a "3", or a " " when
            // spaces is true. Empty text skips the loop and encodes to just "4".
            if (!encoded.equals(""))
                if (spaces)
                    morseLetter = encoded +" "+ morseLetter;
                else
                    morseLetter = encoded + "3" + morseLetter;

            encoded = morseLetter;
        }

        encoded = encoded + "4";
        return encoded;
    }

    public String encode(String text, String locale) {
        return encode(text, locale, false);
    }


    public void playEncoded(String text, String locale) {
        player.setEncoded(encode(text, locale));
    }

    public void play(String text) {
        playEncoded(text, "en-GB");
    }

    public void startAll() {
        player.start();
    }

    public void stopAll() {
        player.stop();
    }

    public MorsePlayer getPlayer() {
        return player;
    }

    /**
     * Returns true if the runner was added now and false if it was already registered, as
     * removeRunner does.
     */
    public boolean addRunner(MorseRunner runner) {
        if (runners.contains(runner))
            return false;
        runners.add(runner);
        return true;
    }

    public boolean removeRunner(MorseRunner runner) {
        if (!runners.contains(runner))
            return false;
        runners.remove(runner);
        return true;
    }


    public class MorsePlayer {

        protected List<Thread> threads = new ArrayList<>();
        protected int repeatCount = 1;
        protected String encoded;

        public void setEncoded(String encoded) {
            this.encoded = encoded;
        }

        /**
         * Every runner gets the same string, so setEncoded must come first, because
         * MorseRunner.reset calls length on the message.
         */
        public void start() {
            for (MorseRunner runner : runners) {
                runner.setMessage(encoded);
                Thread runnerThread = new Thread(runner);
                addThread(runnerThread);
                runnerThread.start();
            }

        }


        /**
         * MorseRunner.run treats an interrupt during any sleep as a stop and calls endSignal.
         * Threads stay in the list, so later calls also interrupt threads that have already ended.
         */
        public void stop() {
            for (Thread runnerThread : threads) {
                runnerThread.interrupt();
            }
        }

        public boolean addThread(Thread thread) {
            if (threads.contains(thread))
                return false;
            threads.add(thread);
            return true;
        }

        public List<Thread> getThreads() {
            return threads;
        }
    }



    public static class CodeTable {

        protected Map<String, String> encodings = new HashMap<String, String>();
        protected Map<String, String> codes = new HashMap<String, String>();

        private static Map<String, CodeTable> cache = new HashMap<String, CodeTable>();

        public CodeTable(Context context) {
            String[] lines = context.getResources().getStringArray(R.array.code_array);
            for (String line : lines) {
                // Each array entry holds a character and its code, separated by "::". An entry
                // without the separator makes heads[1] throw, and a repeated character keeps the
                // later code.
                String[] heads = line.split("::");
                codes.put(heads[0], heads[1]);
            }
        }

        public static CodeTable forLanguage(Context appContext, String locale) {
            CodeTable codeTable;
            if (cache.containsKey(locale))
                codeTable = cache.get(locale);
            else {
                codeTable = new CodeTable(appContext);
                cache.put(locale, codeTable);
            }
            return codeTable;
        }


        public String lookup(String letter) {
            return codes.get(letter);
        }
    }


}
