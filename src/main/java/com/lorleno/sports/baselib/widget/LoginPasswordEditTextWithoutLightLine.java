package com.lorleno.sports.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The login screen's password field, drawn without the underline of a plain EditText.
 */
public class LoginPasswordEditTextWithoutLightLine extends PasswordEditText {

    public LoginPasswordEditTextWithoutLightLine(Context context) {
        this(context, null);
    }

    public LoginPasswordEditTextWithoutLightLine(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public LoginPasswordEditTextWithoutLightLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackground(null);
    }
}
