/*
 * Builds the chat input bar entirely in code: an input row with face, more and send buttons above
 * two hidden panels. One panel is the emoji row inside a horizontal scroller, the other the album
 * and camera row. The face and more buttons each show their own panel and hide the other. Every
 * emoji, backspace, face picture, function and send click is handed to the OnOperationListener,
 * which must be set before the first click. setFaceData appends face pictures after the emoji and
 * backspace items.
 */
package org.kymjs.chat.chat.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.kymjs.chat.chat.OnOperationListener;
import org.kymjs.chat.chat.bean.Emojicon;
import org.kymjs.chat.chat.bean.Faceicon;
import org.kymjs.chat.chat.emoji.DisplayRules;

import java.util.List;

/**
 * 聊天输入框: 文字输入与发送, 表情面板（emoji, 退格, 表情图片）, 功能面板（相册, 拍照）
 */
public class KJChatKeyboard extends LinearLayout {

    private final EditText editText;
    private final LinearLayout facePanel;
    private final LinearLayout functionPanel;
    /**
     * Set after construction, and every click handler dereferences it.
     */
    private OnOperationListener listener;

    public KJChatKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button face = button("表情");
        editText = new EditText(context);
        Button more = button("+");
        Button send = button("发送");
        bar.addView(face);
        // Zero width with weight 1 lets the input take all the space the three buttons leave.
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(more);
        bar.addView(send);
        addView(bar);

        // facePanel sits inside faceScroll, so the face panel is shown and hidden through its
        // parent, the scroller.
        facePanel = new LinearLayout(context);
        for (final Emojicon emoji : DisplayRules.emojicons()) {
            facePanel.addView(item(emoji.getValue(), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.selectedEmoji(emoji);
                }
            }));
        }
        facePanel.addView(item("⌫", new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The backspace item has no Emojicon, so null is passed.
                listener.selectedBackSpace(null);
            }
        }));
        HorizontalScrollView faceScroll = new HorizontalScrollView(context);
        faceScroll.addView(facePanel);
        faceScroll.setVisibility(GONE);
        addView(faceScroll);

        functionPanel = new LinearLayout(context);
        String[] functions = {"相册", "拍照"};
        for (int i = 0; i < functions.length; i++) {
            // Copied into a final local so that each listener keeps its own index, matching the
            // order of functions.
            final int index = i;
            functionPanel.addView(item(functions[i], new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.selectedFunction(index);
                }
            }));
        }
        functionPanel.setVisibility(GONE);
        addView(functionPanel);

        face.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the scroller, not facePanel, because the scroller is the element whose
                // visibility changes.
                toggle((View) facePanel.getParent(), functionPanel);
            }
        });
        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(functionPanel, (View) facePanel.getParent());
            }
        });
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read and the box cleared before the listener runs. An empty box
                // still calls send, with an empty string.
                String content = editText.getText().toString();
                editText.setText("");
                listener.send(content);
            }
        });
    }

    public void setOnOperationListener(OnOperationListener listener) {
        this.listener = listener;
    }

    public EditText getEditTextBox() {
        return editText;
    }

    /** The face pictures, at the end of the face panel. */
    public void setFaceData(List<String> paths) {
        // Each call appends, so calling it twice adds the pictures twice.
        for (final String path : paths) {
            ImageView image = new ImageView(getContext());
            Glide.with(getContext()).load(path).into(image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.selectedFace(new Faceicon(path));
                }
            });
            // 40 dp converted to pixels, for example 80 px at density 2.
            int size = (int) (40 * getResources().getDisplayMetrics().density);
            facePanel.addView(image, new LayoutParams(size, size));
        }
    }

    /** Whether the face or the function panel is open. */
    public boolean isShow() {
        // The face check uses the scroller's visibility, because facePanel itself is never hidden.
        return functionPanel.getVisibility() == VISIBLE || ((View) facePanel.getParent()).getVisibility() == VISIBLE;
    }

    public void hideLayout() {
        functionPanel.setVisibility(GONE);
        ((View) facePanel.getParent()).setVisibility(GONE);
    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard tied to the input's window, with no extra flags.
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Closes the other panel first and then flips this one, so at most one panel is visible after
     * each tap.
     */
    private void toggle(View open, View other) {
        other.setVisibility(GONE);
        open.setVisibility(open.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    private Button button(String text) {
        Button button = new Button(getContext());
        button.setText(text);
        return button;
    }

    private TextView item(String text, OnClickListener click) {
        TextView item = new TextView(getContext());
        // 10 dp of padding converted to pixels. The one-argument setTextSize below is in scaled
        // pixels.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setTextSize(20);
        item.setText(text);
        item.setOnClickListener(click);
        return item;
    }
}
