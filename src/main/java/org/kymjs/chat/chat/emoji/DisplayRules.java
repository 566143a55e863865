/*
 * Supplies the fixed emoji set for the chat keyboard and deletes one visible character from an
 * input box, keeping surrogate pairs together.
 */
package org.kymjs.chat.chat.emoji;

import android.text.Editable;
import android.widget.EditText;

import org.kymjs.chat.chat.bean.Emojicon;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框里的 emoji
 */
public class DisplayRules {

    /**
     * The face panel lists the emoji in this array's order.
     */
    private static final String[] EMOJI = {"😀", "😂", "😊", "😍", "😘", "😭", "😡", "👍", "👏", "🙏", "❤", "🌹"};

    public static List<Emojicon> emojicons() {
        List<Emojicon> list = new ArrayList<>();
        for (String value : EMOJI) {
            list.add(new Emojicon(value));
        }
        return list;
    }

    /** Deletes the character, or the whole surrogate pair, before the cursor. */
    public static void backspace(EditText editText) {
        Editable text = editText.getText();
        int end = editText.getSelectionEnd();
        if (end <= 0) {
            return;
        }
        // Example: with "a😀" and the cursor at 3, index 2 is a low surrogate, so start is 1 and
        // both halves are deleted. The end > 1 check keeps a lone low surrogate at index 0 from
        // giving a start of -1.
        int start = Character.isLowSurrogate(text.charAt(end - 1)) && end > 1 ? end - 2 : end - 1;
        text.delete(start, end);
    }
}
