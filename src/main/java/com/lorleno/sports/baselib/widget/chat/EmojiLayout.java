package com.lorleno.sports.baselib.widget.chat;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.lorleno.sports.baselib.data.SystemEmoji;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji panel under a chat or post input: a grid of the system emojis ({@link SystemEmoji}) and a
 * delete key at the end. A tap goes to the emoji listener, or else is typed into the bound EditText at its
 * cursor; the delete key goes to its listener, or else removes the character before the cursor.
 */
public class EmojiLayout extends FrameLayout {

    private static final String DELETE_KEY = "⌫";

    public interface OnEmojiClickListener {
        void onEmojiClick(String emoji);
    }

    private EditText editText;
    private OnEmojiClickListener onEmojiClickListener;
    private View.OnClickListener onEmojiDeleteClickListener;

    public EmojiLayout(Context context) {
        this(context, null);
    }

    public EmojiLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        List<String> keys = new ArrayList<>(SystemEmoji.getEmojis());
        keys.add(DELETE_KEY);
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setAdapter(new ArrayAdapter<String>(context, 0, keys) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                int pad = (int) (6 * getResources().getDisplayMetrics().density);
                cell.setPadding(0, pad, 0, pad);
                cell.setText(getItem(position));
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String key = keys.get(position);
            if (DELETE_KEY.equals(key)) {
                onDelete(view);
            } else {
                onEmoji(key);
            }
        });
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void onEmoji(String emoji) {
        if (onEmojiClickListener != null) {
            onEmojiClickListener.onEmojiClick(emoji);
        } else if (editText != null) {
            int start = Math.max(editText.getSelectionStart(), 0);
            int end = Math.max(editText.getSelectionEnd(), 0);
            editText.getText().replace(Math.min(start, end), Math.max(start, end), emoji);
        }
    }

    private void onDelete(View key) {
        if (onEmojiDeleteClickListener != null) {
            onEmojiDeleteClickListener.onClick(key);
        } else if (editText != null) {
            Editable text = editText.getText();
            int cursor = editText.getSelectionStart();
            if (cursor > 0) {
                int before = Character.offsetByCodePoints(text, cursor, -1);
                text.delete(before, cursor);
            }
        }
    }

    public void bindEditText(EditText editText) {
        this.editText = editText;
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        this.onEmojiClickListener = listener;
    }

    public void setOnEmojiDeleteClickListener(View.OnClickListener listener) {
        this.onEmojiDeleteClickListener = listener;
    }
}
