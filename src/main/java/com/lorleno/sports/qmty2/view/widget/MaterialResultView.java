/*
 * Draws a result badge from a short text. Empty text hides the whole view, and one character is
 * shown over a tinted centre image. Longer text uses left and right images tinted by its first two
 * characters. One special resource string instead uses the centre image, tinted for the whole
 * text. getColorForText picks each tint, mapping three known result strings to red, blue and green
 * and anything else to grey.
 */
package com.lorleno.sports.qmty2.view.widget;

import app.network.AppConfig;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorleno.sports.baselib.utils.ResourceUtils;

import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

public class MaterialResultView extends FrameLayout {
    private ImageView leftImage;
    private ImageView rightImage;
    private ImageView centerImage;
    private TextView singleText;
    private TextView multiText;

    /**
     * Fixed tints, returned only by getColorForText.
     */
    private int redColor = Color.parseColor("#ff5d5d");
    private int blueColor = Color.parseColor("#3ca5ff");
    private int greenColor = Color.parseColor("#559b05");
    private int grayColor = Color.parseColor("#bbbbbb");

    public MaterialResultView(@NonNull Context context) {
        super(context);
        initView();
    }

    public MaterialResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MaterialResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * result must be non-null. Any text that matches none of the three strings, including the
     * special string, is tinted grey.
     */
    private int getColorForText(String result) {
        if(result.equals(AppConfig.resultRedText)) {
            return redColor;
        } else if(result.equals(AppConfig.resultBlueText)) {
            return blueColor;
        } else if(result.equals(ResourceUtils.getString(StringRes.material_result_green))) {
            return greenColor;
        } else {
            return grayColor;
        }
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes.view_material_result, this, true);
        leftImage = findViewById(IdRes2.result_left_image);
        rightImage = findViewById(IdRes2.result_right_image);
        centerImage = findViewById(IdRes2.result_center_image);
        singleText = findViewById(IdRes2.result_single_text);
        multiText = findViewById(IdRes2.result_multi_text);

        // Posted so that it runs after layout, when getWidth returns the real width. Each side
        // image gets a negative padding of half that width; for a 200px-wide view, that is -100px
        // on the right of the left image and on the left of the right image.
        post(new Runnable() {
            @Override
            public void run() {
                leftImage.setPadding(0, 0, -(int) (getWidth() / 2f), 0);
                rightImage.setPadding(-(int) (getWidth() / 2f), 0, 0, 0);
            }
        });
    }

    /**
     * The size is passed to TextView.setTextSize(float), so it is in scaled pixels.
     */
    private void setMultiTextSize(float size) {
        multiText.setTextSize(size);
    }

    private void setSingleTextSize(float size) {
        singleText.setTextSize(size);
    }

    /**
     * Empty or null text hides the whole view; any later non-empty text shows it again.
     */
    public void setText(String text) {
        if (TextUtils.isEmpty(text)) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);

        if (text.length() == 1) {
            singleText.setVisibility(View.VISIBLE);
            multiText.setVisibility(View.GONE);
            leftImage.setVisibility(View.GONE);
            rightImage.setVisibility(View.GONE);
            centerImage.setVisibility(View.VISIBLE);

            singleText.setText(text);
            centerImage.setColorFilter(getColorForText(text));
        } else {
            // The special string is matched by exact equality against the resource.
            if (!ResourceUtils.getString(StringRes.material_result_special).equals(text)) {
                leftImage.setVisibility(View.VISIBLE);
                rightImage.setVisibility(View.VISIBLE);
                singleText.setVisibility(View.GONE);
                multiText.setVisibility(View.VISIBLE);
                centerImage.setVisibility(View.GONE);

                multiText.setText(text);
                // The text has at least two characters here, because empty text returned early and
                // single characters took the branch above, so results[1] exists. Characters after
                // the second do not affect the tints.
                char[] results = text.toCharArray();
                // 左侧
                leftImage.setColorFilter(getColorForText(String.valueOf(results[0])));
                // 右侧
                rightImage.setColorFilter(getColorForText(String.valueOf(results[1])));
            } else {
                singleText.setVisibility(View.GONE);
                multiText.setVisibility(View.VISIBLE);
                centerImage.setVisibility(View.VISIBLE);
                leftImage.setVisibility(View.GONE);
                rightImage.setVisibility(View.GONE);

                multiText.setText(text);
                // The whole special text goes to getColorForText, so this image is grey unless
                // that text equals one of the three known strings.
                centerImage.setColorFilter(getColorForText(text));
            }
        }
    }
}
