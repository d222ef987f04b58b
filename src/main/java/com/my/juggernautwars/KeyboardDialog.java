/*
 * Shows a game text-input dialog with a soft keyboard and reports its text to native code. Each
 * edit sends the whole current text, and the send button or the IME done action sends the final
 * text and clears the field. Touches on the dialog's own surface are forwarded to a view the
 * caller supplies, so the game underneath still gets them. A single-line dialog stays open after
 * sending, while a multi-line one dismisses itself.
 */
package com.my.juggernautwars;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.cocos2dx.lib.Cocos2dxHelper;

import ru.pelraro.mrgservice.MRGServiceCpp;

/**
 * Single-instance keyboard dialog. mInstance is set inside a UI-thread runnable in open and
 * cleared in dismiss. The static methods check it under the class lock, but their work runs later
 * on the UI thread, so each runnable checks it again in case the dialog was dismissed meanwhile.
 */
public class KeyboardDialog extends Dialog {
    private static KeyboardDialog mInstance;

    private EditText mEditText;
    private View mTouchReceiver;
    private int mMaxLines;
    private int mMaxSymbols;

    /**
     * Set in onStart and cleared in onStop, so isVisible reports whether the dialog is actually on
     * screen, not merely created.
     */
    private boolean mVisible;

    public static synchronized void open(final Context context, final View touchReceiver, final int maxLines) {
        if (mInstance == null) {
            Cocos2dxHelper.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    mInstance = new KeyboardDialog(context, maxLines);
                    mInstance.mTouchReceiver = touchReceiver;
                    mInstance.show();
                }
            });
        }
    }

    public static synchronized void close() {
        if (mInstance != null) {
            Cocos2dxHelper.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (mInstance != null) {
                        mInstance.dismiss();
                    }
                }
            });
        }
    }

    public static synchronized void setMaxSymbols(final int maxSymbols) {
        if (mInstance != null) {
            Cocos2dxHelper.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (mInstance != null) {
                        mInstance.mMaxSymbols = maxSymbols;
                        // Replaces the whole filter array, so only this length limit applies;
                        // input beyond maxSymbols characters is cut off.
                        mInstance.mEditText.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(maxSymbols) });
                    }
                }
            });
        }
    }

    public static synchronized void setText(final String text) {
        if (mInstance != null) {
            Cocos2dxHelper.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (mInstance != null) {
                        mInstance.mEditText.setText(text);
                    }
                }
            });
        }
    }

    public static synchronized boolean isVisible() {
        return (mInstance != null && mInstance.mVisible);
    }

    public static synchronized void clear() {
        if (mInstance != null) {
            Cocos2dxHelper.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (mInstance != null) {
                        mInstance.mEditText.setText("");
                    }
                }
            });
        }
    }

    /**
     * Private so instances come only from open; the symbol limit starts at zero, which means no
     * length filter until setMaxSymbols runs.
     */
    private KeyboardDialog(Context context, int maxLines) {
        super(context, R.style.keyboard_dialog);
        mMaxLines = maxLines;
        mMaxSymbols = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.native_keyboard);

        mEditText = findViewById(R.id.keyboard_input);
        Button btnSend = findViewById(R.id.keyboard_send);

        // Example: maxLines 1 gives a single-line field with the full-screen extract editor turned
        // off; maxLines 5 keeps the existing input type, adds the multi-line flag and caps the
        // visible lines at five.
        mEditText.setSingleLine(mMaxLines == 1);
        if (mMaxLines == 1) {
            mEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        } else {
            mEditText.setInputType(mEditText.getInputType() | EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE);
            mEditText.setMaxLines(mMaxLines);
            // Zero means no limit, so no filter is installed.
            if (mMaxSymbols > 0) {
                mEditText.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(mMaxSymbols) });
            }
        }

        mEditText.addTextChangedListener(mTextChangeListener);

        mEditText.setOnEditorActionListener(mEditorListener);

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishEditing();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        mVisible = true;
        showKeyboard(true);
    }

    @Override
    protected void onStop() {
        // The flag is cleared and the keyboard hidden before super.onStop, so isVisible turns
        // false as the window goes away.
        mVisible = false;
        showKeyboard(false);
        super.onStop();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the static reference after dismissing lets the next open create a fresh dialog,
        // and any pending runnables in the static methods then see null and do nothing.
        mInstance = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;

        if (mTouchReceiver != null) {
            MotionEvent newEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(),
                    event.getRawX(), event.getRawY(), 0);
            handled = mTouchReceiver.dispatchTouchEvent(newEvent);
        }

        return handled;
    }

    private void showKeyboard(boolean show) {
        final InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            mEditText.requestFocus();
            // Show the soft input shortly after the edit text takes focus
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imm.showSoftInput(mEditText, 0);
                }

            }, 50);
        } else {
            // Hides the keyboard using the field's window token, then drops focus from the field.
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
            mEditText.clearFocus();
        }
    }

    private final TextView.OnEditorActionListener mEditorListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the done action is consumed; any other action returns false so the default
            // handling still applies.
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                finishEditing();
                handled = true;
            }
            return handled;
        }
    };

    /**
     * A shared watcher that reports the whole current text to the native side after each change.
     * The text is copied before the runnable is posted, so later edits can't change what it sends.
     */
    private static final TextWatcher mTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            final String text = s.toString();
            MRGServiceCpp.threadHelper.runOnNecessaryThread(new Runnable() {
                @Override
                public void run() {
                    NativeKeyboard.onTextChanged(text);
                }
            });
        }
    };

    /**
     * Copies the text before clearing the field; the clear fires the text watcher, so native code
     * is also told that the text became empty. Example: typing hi and pressing send reports hi as
     * the finished text, and a multi-line dialog then closes.
     */
    private void finishEditing() {
        final String text = mEditText.getText().toString();
        mEditText.setText("");
        MRGServiceCpp.threadHelper.runOnNecessaryThread(new Runnable() {
            @Override
            public void run() {
                NativeKeyboard.onEditingFinished(text);
            }
        });

        if (mMaxLines > 1) {
            dismiss();
        }
    }
}
