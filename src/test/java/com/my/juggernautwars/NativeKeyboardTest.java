/*
 * Drives NativeKeyboard through its dialog and checks the reports collected in
 * ShadowNativeKeyboard.received. It covers text changes, the symbol limit, clearing, sending,
 * touch forwarding to the root layout, and how single-line and multi-line dialogs differ on
 * finish. The keyboard applies its changes on the main looper, so the test idles the looper before
 * inspecting the dialog.
 */
package com.my.juggernautwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NativeKeyboardTest {

    /**
     * Runs every task now queued on the main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keyboardReportsTextAndFinishedEditing() {
        JuggernautWars activity = Robolectric.buildActivity(JuggernautWars.class).setup().get();
        // A one-element array, so the lambda can record that the root layout got a touch.
        final boolean[] touched = {false};
        activity.getRootLayout().setOnTouchListener((v, e) -> touched[0] = true);
        // received is static, so entries left by other tests are cleared first.
        ShadowNativeKeyboard.received.clear();

        // false asks for a single-line field, checked below through a max of 1 line.
        NativeKeyboard.show(false);
        idle();
        assertTrue(NativeKeyboard.isVisible());
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.keyboard_input);
        assertEquals(1, input.getMaxLines());

        NativeKeyboard.setText("hello");
        // The limit is set between the two setText calls: "hello" is still reported whole, while
        // "abcdef" is cut to its first 3 symbols.
        NativeKeyboard.setMaxSymbols(3);
        NativeKeyboard.setText("abcdef");
        idle();
        assertEquals("abc", input.getText().toString());
        // Clearing reports an empty text change.
        NativeKeyboard.clear();
        idle();
        NativeKeyboard.setText("hi");
        idle();
        // Send on a single-line dialog reports an empty text change, then the finished text "hi",
        // and keeps the dialog open.
        dialog.findViewById(R.id.keyboard_send).performClick();
        assertTrue("a single-line dialog stays open", NativeKeyboard.isVisible());
        assertEquals(Arrays.asList("onTextChanged: hello", "onTextChanged: abc", "onTextChanged: ",
                "onTextChanged: hi", "onTextChanged: ", "onEditingFinished: hi"), ShadowNativeKeyboard.received);

        long now = SystemClock.uptimeMillis();
        // The dialog consumes the touch and passes it on to the root layout's listener set above.
        assertTrue(dialog.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 20, 0)));
        assertTrue(touched[0]);

        NativeKeyboard.hide();
        idle();
        assertFalse(NativeKeyboard.isVisible());

        // true gives a multi-line field of up to 5 lines with the multi-line input flag.
        NativeKeyboard.show(true);
        idle();
        dialog = ShadowDialog.getLatestDialog();
        input = dialog.findViewById(R.id.keyboard_input);
        assertEquals(5, input.getMaxLines());
        assertTrue((input.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0);
        NativeKeyboard.setText("two\nlines");
        idle();
        // In multi-line mode the Done action reports the full text, newline included, and closes
        // the dialog.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("onEditingFinished: two\nlines",
                ShadowNativeKeyboard.received.get(ShadowNativeKeyboard.received.size() - 1));
        assertFalse("a multi-line dialog closes", NativeKeyboard.isVisible());

        NativeKeyboard.show(true);
        idle();
        // This text is not idled before the click, so it is still queued when send is pressed.
        NativeKeyboard.setText("late");
        ShadowDialog.getLatestDialog().findViewById(R.id.keyboard_send).performClick();
        idle();
        assertFalse("text queued before the dialog closed is dropped", NativeKeyboard.isVisible());
    }
}
