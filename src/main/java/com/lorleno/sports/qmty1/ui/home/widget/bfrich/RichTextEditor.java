package com.lorleno.sports.qmty1.ui.home.widget.bfrich;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * The article body editor of the publish screen (CirSelActivity): text fields and images one
 * below the other. An image goes in after the text field being edited, with a new text field
 * under it; getItems gives the content in order (app.util.RichTextConverter turns it into JSON,
 * HTML or plain text). The screen keeps the text length up to date through setLength.
 */
public class RichTextEditor extends ScrollView {

    private final LinearLayout container;
    private EditText currentEdit;
    private EditText lastAddedEdit;
    private int length;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        currentEdit = addEditText(0);
        lastAddedEdit = currentEdit;
    }

    private EditText addEditText(int index) {
        EditText editText = new EditText(getContext());
        editText.setBackground(null);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                currentEdit = (EditText) v;
            }
        });
        container.addView(editText, index, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return editText;
    }

    /** The text field being edited (the first one until another takes the focus). */
    public EditText getEditText() {
        return currentEdit;
    }

    /** The text field that the last image insertion added under the image. */
    public EditText getEditText2() {
        return lastAddedEdit;
    }

    /**
     * Shows the image at path, scaled to width, after the text field being edited, or after the
     * last view when atEnd, and adds an empty text field under it.
     */
    public void insertImage(String path, int width, boolean atEnd) {
        int index = atEnd ? container.getChildCount() : container.indexOfChild(currentEdit) + 1;
        ImageView imageView = new ImageView(getContext());
        imageView.setTag(path);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Bitmap bitmap = decodeSampled(path, width > 0 ? width : getResources().getDisplayMetrics().widthPixels);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        container.addView(imageView, index, new LinearLayout.LayoutParams(
                width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lastAddedEdit = addEditText(index + 1);
        currentEdit = lastAddedEdit;
    }

    private static Bitmap decodeSampled(String path, int reqWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (reqWidth > 0 && options.outWidth / (sample * 2) >= reqWidth) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    /** The content in order: a text item per text field, an image item (its path) per image. */
    public List<RichTextItem> getItems() {
        List<RichTextItem> items = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            RichTextItem item = new RichTextItem();
            if (child instanceof EditText) {
                item.text = ((EditText) child).getText().toString();
            } else if (child instanceof ImageView) {
                item.imageUrl = (String) child.getTag();
            }
            items.add(item);
        }
        return items;
    }

    public static class RichTextItem {
        public String text;
        public String imageUrl;
    }
}
