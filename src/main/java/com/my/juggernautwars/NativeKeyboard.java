/*
 * Static entry points that native code calls to drive the keyboard dialog, plus the two native
 * callbacks that receive its text. show and hide first move to the main thread and act only when
 * the current activity is a live game activity; show also skips opening when a dialog is already
 * visible. setMaxSymbols and setText delegate straight to the dialog, which schedules its own
 * UI-thread work.
 */
package com.my.juggernautwars;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import ru.pelraro.mrgservice.MRGService;
import ru.pelraro.mrgservice.MRGServiceCpp;

public class NativeKeyboard {
    private static final String KEYBOARD_LAYOUT_TAG = "com.my.juggernautwars.KEYBOARD_LAYOUT";

    private static volatile Keyboard mKeyboard;

    private NativeKeyboard() {
        // Prevent instances of class
    }

    public static void show(final boolean multiline) {
        invokeOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isVisible()) {
                    JuggernautWars activity = getGameActivity();
                    if (activity != null) {
                        // Multi-line input allows five lines, otherwise one; the root layout
                        // becomes the dialog's touch receiver, so touches on the dialog's
                        // background reach the game.
                        KeyboardDialog.open(activity, activity.getRootLayout(), multiline ? 5 : 1);
                    }
                }
            }
        });
    }

    public static void setMaxSymbols(int maxSymbols) {
        KeyboardDialog.setMaxSymbols(maxSymbols);
    }

    public static void setText(String text) {
        KeyboardDialog.setText(text);
    }

    public static void hide() {
        invokeOnUiThread(new Runnable() {
            @Override
            public void run() {
                JuggernautWars activity = getGameActivity();
                if (activity != null) {
                    // The activity check only gates the call; the dialog closes itself through its
                    // static instance.
                    KeyboardDialog.close();
                }
            }
        });
    }

    public static void clear() {
        invokeOnUiThread(new Runnable() {
            @Override
            public void run() {
                KeyboardDialog.clear();
            }
        });
    }

    public static boolean isVisible() {
        return KeyboardDialog.isVisible();
    }

    /**
     * Inflates the keyboard layout as a plain view that can be added to a parent view group, with
     * the same text reporting as the dialog: edits report the current text, and send reports the
     * final text and empties the field.
     */
    private static class Keyboard {
        final Context context;
        ViewGroup layout;
        EditText editText;
        Button btnSend;

        public Keyboard(Context context, int maxLines) {
            this.context = context;

            layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.native_keyboard, null);

            editText = layout.findViewById(R.id.keyboard_input);
            btnSend = layout.findViewById(R.id.keyboard_send);

            editText.setMaxLines(maxLines);
            editText.addTextChangedListener(mTextChangeListener);

            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String text = editText.getText().toString();
                    // Clearing fires the text watcher, so native code also receives an empty-text
                    // change.
                    editText.setText("");
                    MRGServiceCpp.threadHelper.runOnNecessaryThread(new Runnable() {
                        @Override
                        public void run() {
                            NativeKeyboard.onEditingFinished(text);
                        }
                    });
                }
            });
        }

        void show() {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        }

        void hide() {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.clearFocus();
            // Hiding also empties the field, which reports an empty text through the watcher.
            editText.setText("");
        }

        void addToParent(ViewGroup parent) {
            parent.addView(layout);
        }

        void removeFromParent(ViewGroup parent) {
            parent.removeView(layout);
        }
    }

    private static final TextWatcher mTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(final Editable s) {
            // Posts the change to whichever thread the helper selects; the text is read from the
            // Editable when the runnable runs.
            MRGServiceCpp.threadHelper.runOnNecessaryThread(new Runnable() {
                @Override
                public void run() {
                    NativeKeyboard.onTextChanged(s.toString());
                }
            });
        }
    };

    /**
     * Returns null when there is no current activity, when it is finishing, or when it is not the
     * game activity, so callers need only a null check.
     */
    private static JuggernautWars getGameActivity() {
        Activity activity = MRGService.instance().getCurrentActivity();
        if (activity == null || activity.isFinishing() || !(activity instanceof JuggernautWars)) {
            activity = null;
        }
        return (JuggernautWars) activity;
    }

    private static void invokeOnUiThread(final Runnable runnable) {
        //check if already on the UI thread
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            runnable.run();
        } else {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(runnable);
        }
    }

    /**
     * Implemented in native code; both are called through the helper's runOnNecessaryThread, never
     * directly from the UI callbacks.
     */
    static native void onTextChanged(String text);
    static native void onEditingFinished(String text);
}
