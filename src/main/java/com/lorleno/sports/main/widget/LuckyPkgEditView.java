/*
 * Collects an amount, a count, a sub-type toggle and a type choice between live room and fans,
 * then hands them to an AdminCallbacks.OnPkgActionListener. Each text watcher strips leading zeros
 * and validates its field while the user types. The submit button validates both fields again
 * before it builds a LuckyPkgParams. The sub-type is kept in subTypeView's selected state, and the
 * type is kept as a Boolean tag on typeLabel, which updateTypeSelection mirrors into the label
 * text and the option highlights. reset restores all of this state, and show calls it on request.
 */
package com.lorleno.sports.main.widget;

import app.network.AppConfig;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorleno.sports.baselib.data.live.data.entity.LuckyPkgParams;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.StringUtils;

import app.liveroom.admin.AdminCallbacks;

import toast.ToastUtils;

import res.IdRes2;
import res.LayoutIds;

import span.SpanUtils;

public class LuckyPkgEditView extends FrameLayout {
    private EditText mountInput;
    private EditText numInput;
    private ImageView closeButton;
    private ImageView fansIcon;
    private ImageView liveIcon;
    private ImageView arrowImage;
    private ViewGroup expandContainer, optionsContainer;
    private ViewGroup liveOption, fansOption;
    private TextView subTypeView, liveLabel, fansLabel, submitButton, typeLabel;
    /**
     * May be null; every use checks it first, so without a listener the close and submit clicks do
     * nothing.
     */
    private AdminCallbacks.OnPkgActionListener listener;

    public LuckyPkgEditView(@NonNull Context context) {
        super(context);
        // Each constructor runs initViews before setupListeners, because the listeners need the
        // views that initViews looks up.
        initViews(context);
        setupListeners();
    }

    public LuckyPkgEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        setupListeners();
    }

    public LuckyPkgEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        setupListeners();
    }

    private void setupListeners() {
        mountInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The "0" hint is hidden while the field has focus and comes back on blur only if
                // the field is still empty.
                if (hasFocus) {
                    mountInput.setHint("");
                } else {
                    String s = mountInput.getText().toString();
                    if (!TextUtils.isEmpty(s)) {
                        return;
                    }
                    mountInput.setHint("0");
                }
            }
        });
        mountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String amountText = mountInput.getText().toString();


                // trimLeadingZeros drops one zero per call, and setText runs this watcher again
                // with the shorter text. For example "007" becomes "07", then "7", and "00"
                // becomes "0", then empty.
                String newText = trimLeadingZeros(amountText);
                if (!amountText.equals(newText)) {
                    mountInput.setText(newText);
                }

                // Only amounts of five or more characters are checked while typing, so "20001"
                // shows the over-limit toast at once, while shorter entries wait for submit.
                if (newText.length() >= 5) {
                    checkMount();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        numInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    numInput.setHint("");
                } else {
                    String s = numInput.getText().toString();
                    if (!TextUtils.isEmpty(s)) {
                        return;
                    }
                    numInput.setHint("0");
                }
            }
        });
        numInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String countText = numInput.getText().toString();

                // Same one-zero-per-pass trimming as the amount field, repeated through setText
                // re-entering this watcher.
                String newText = trimLeadingZeros(countText);
                if (!countText.equals(newText)) {
                    numInput.setText(newText);
                }
                // Tests the text from before trimming, so any non-empty entry, even a lone "0",
                // runs checkNum against the amount entered at that moment.
                if (countText.length() > 0) {
                    checkNum();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Closing reports tab 0 to the listener rather than hiding this view itself.
                    listener.onTabSelected(0);
                }
            }
        });

        subTypeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sub-type is stored only as this view's selected state, which submit turns
                // into 1 when selected and 0 otherwise.
                subTypeView.setSelected(!subTypeView.isSelected());
                setSubTypeText(subTypeView);
            }
        });

        expandContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the options list: when selected, the arrow turns 180 degrees and the
                // options show; otherwise both are reset.
                expandContainer.setSelected(!expandContainer.isSelected());
                if (expandContainer.isSelected()) {
                    arrowImage.setRotation(180);
                    optionsContainer.setVisibility(VISIBLE);
                } else {
                    arrowImage.setRotation(0);
                    optionsContainer.setVisibility(GONE);
                }
            }
        });

        liveOption.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //直播间
                typeLabel.setTag(false);
                updateTypeSelection();
                // Toggles expandContainer, which closes the options list when it is open.
                expandContainer.performClick();
            }
        });

        fansOption.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //粉丝
                typeLabel.setTag(true);
                updateTypeSelection();
                expandContainer.performClick();
            }
        });

        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The && means checkNum runs only after checkMount passes, so at most one toast
                // appears per submit.
                if (checkMount() && checkNum()) {
                    if (listener != null) {
                        LuckyPkgParams params = new LuckyPkgParams();
                        params.setMount(NumberUtils.parseNumber(mountInput.getText().toString()));
                        params.setNum(NumberUtils.parseNumber(numInput.getText().toString()));
                        params.setSubType(subTypeView.isSelected() ? 1 : 0);
                        params.setType(isFansType() ? 1 : 0);
                        // Action code 4 is sent together with the parsed amount, the count,
                        // subType (1 if the toggle is selected) and type (1 for fans, 0 for live
                        // room).
                        listener.onSubmit(4, params);
                    }
                }
            }
        });
    }

    /**
     * Rejects an empty amount, and any amount above 20000 after parsing as a double. "20000"
     * passes and "20000.5" fails.
     */
    private boolean checkMount() {
        String amountText = mountInput.getText().toString();
        if (TextUtils.isEmpty(amountText)) {
            ToastUtils.show("请输入" + AppConfig.currencyUnit + "金额!");
            return false;
        }
        if (NumberUtils.parseDouble(amountText) > 20000) {
            ToastUtils.show(AppConfig.currencyUnit + "金额单次最高20000球钻");
            return false;
        }
        return true;
    }

    /**
     * The count limit depends on the amount: under 10 allows at most 100, and 10 or more allows at
     * most 1000. For example, amount 9 with count 150 fails, while amount 10 with count 150
     * passes.
     */
    private boolean checkNum() {
        String countText = numInput.getText().toString();
        if (TextUtils.isEmpty(countText)) {
            ToastUtils.show("请输入" + AppConfig.currencyUnit + "个数!");
            return false;
        }
        double num = NumberUtils.parseDouble(countText);
        double mount = NumberUtils.parseDouble(mountInput.getText().toString());

        if (mount < 10 && num > 100) {
            ToastUtils.show(AppConfig.currencyUnit + "总球钻小于10时，最多设置100个" + AppConfig.currencyUnit);
            return false;
        }
        if (mount >= 10 && num > 1000) {
            ToastUtils.show(AppConfig.currencyUnit + "总球钻大于等于10时，最多设置1000个" + AppConfig.currencyUnit);
            return false;
        }
        return true;
    }

    private void initViews(Context context) {
        // The two-argument inflate with a non-null root attaches the layout and returns the root,
        // so contentView is this view. That is also why the plain findViewById calls below find
        // the same children.
        View contentView = LayoutInflater.from(context).inflate(LayoutIds.qj, this);
        mountInput = contentView.findViewById(IdRes2.r51);
        numInput = contentView.findViewById(IdRes2.r52);
        closeButton = contentView.findViewById(IdRes2.mh);
        subTypeView = contentView.findViewById(IdRes2.r7v);
        expandContainer = contentView.findViewById(IdRes2.r7n);
        arrowImage = contentView.findViewById(IdRes2.r7z);
        optionsContainer = contentView.findViewById(IdRes2.r73);
        typeLabel = contentView.findViewById(IdRes2.r7q);
        liveOption = contentView.findViewById(IdRes2.r7j);
        fansOption = contentView.findViewById(IdRes2.r7d);
        liveIcon = contentView.findViewById(IdRes2.r7h);
        liveLabel = findViewById(IdRes2.r7k);
        fansIcon = contentView.findViewById(IdRes2.r7y);
        fansLabel = findViewById(IdRes2.r75);
        submitButton = contentView.findViewById(IdRes2.wi);

        TextView totalMountText = contentView.findViewById(IdRes2.ah);
        // Label texts are built at runtime around AppConfig.currencyUnit rather than taken from
        // the layout.
        totalMountText.setText(AppConfig.currencyUnit + "个数");
        TextView typeText = contentView.findViewById(IdRes2.r7u);
        typeText.setText(AppConfig.currencyUnit + "类型");
        TextView peopleMaxPrice = contentView.findViewById(IdRes2.r7g);
        peopleMaxPrice.setText("单个" + AppConfig.currencyUnit + "不能超过20,000球钻");
        typeLabel.setText("直播间" + AppConfig.currencyUnit);
        liveLabel.setText("直播间" + AppConfig.currencyUnit);
        submitButton.setText("立即发" + AppConfig.currencyUnit);
        fansLabel.setText("粉丝" + AppConfig.currencyUnit);
        // Puts the form into its initial state before any listener is attached.
        reset();
    }

    private void reset() {
        // Any watcher run by clearing sees empty text, so neither field check runs and no toast
        // appears.
        mountInput.getEditableText().clear();
        numInput.getEditableText().clear();
        mountInput.setHint("0");
        numInput.setHint("0");
        subTypeView.setSelected(false);
        setSubTypeText(subTypeView);

        expandContainer.setSelected(false);
        arrowImage.setRotation(0);
        optionsContainer.setVisibility(View.GONE);

        // Resets the type to live room; updateTypeSelection then reads the tag back to refresh the
        // label and highlights.
        typeLabel.setTag(false);
        updateTypeSelection();
        mountInput.clearFocus();
        numInput.clearFocus();
    }

    /**
     * 设置文本切换显示
     */
    private void setSubTypeText(TextView typeView) {
        // The plain part names the current type, and the span coloured #fde5af names the type a
        // click switches to.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (typeView.isSelected()) {
            builder.append("当前为运气" + AppConfig.currencyUnit + "，改为");
            builder.append(SpanUtils.colorize("普通" + AppConfig.currencyUnit, Color.parseColor("#fde5af")));
        } else {
            builder.append("当前为普通" + AppConfig.currencyUnit + "，改为");
            builder.append(SpanUtils.colorize("运气" + AppConfig.currencyUnit, Color.parseColor("#fde5af")));
        }
        typeView.setText(builder);
    }

    /**
     * Removes at most one leading zero per call: "007" gives "07", a lone "0" gives an empty
     * string, and empty input is returned unchanged. The text watchers repeat the call until no
     * zero is left.
     */
    private String trimLeadingZeros(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        if (text.startsWith("0")) {
            if (text.equals("0")) {
                return "";
            }
            text = StringUtils.substring(text, 1, text.length());
            trimLeadingZeros(text);
        }
        return text;
    }

    private void updateTypeSelection() {
        // Exactly one of the two icon and label pairs ends up selected, matching the text shown in
        // typeLabel.
        if (isFansType()) {
            typeLabel.setText("粉丝" + AppConfig.currencyUnit);
            liveIcon.setSelected(false);
            liveLabel.setSelected(false);
            fansIcon.setSelected(true);
            fansLabel.setSelected(true);
        } else {
            typeLabel.setText("直播间" + AppConfig.currencyUnit);
            liveIcon.setSelected(true);
            liveLabel.setSelected(true);
            fansIcon.setSelected(false);
            fansLabel.setSelected(false);
        }
    }

    private boolean isFansType() {
        // True only when the tag is the Boolean true; a null or non-Boolean tag counts as the
        // live-room type.
        return typeLabel.getTag() != null && typeLabel.getTag() instanceof Boolean && (boolean) typeLabel.getTag();
    }

    public void setOnViewClickListener(AdminCallbacks.OnPkgActionListener listener) {
        this.listener = listener;
    }

    public void show(boolean flag) {
        // Passing true clears the previous input before showing; false keeps whatever was entered
        // last time.
        if (flag) {
            reset();
        }
        setVisibility(View.VISIBLE);
    }
}
