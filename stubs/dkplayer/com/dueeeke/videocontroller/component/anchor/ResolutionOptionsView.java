/*
 * Stands in for the app's own resolution picker of the live-room player (in the player's package;
 * not in the first commit): the stream's definitions, one row each, the current one selected. A
 * tap asks the listener to switch; when it agrees, the row becomes current and the picker closes.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.component.ComponentView;

import java.util.ArrayList;
import java.util.List;

public class ResolutionOptionsView extends ComponentView {

    public interface OnDefinitionClickListener {
        boolean onChangeDefinition(String definition);
    }

    private final LinearLayout list;
    private final List<String> definitions = new ArrayList<>();
    private String current;
    private boolean showing;
    private OnDefinitionClickListener listener;

    public ResolutionOptionsView(Context context) {
        this(context, null);
    }

    public ResolutionOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xCC000000);
        addView(list, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setOnDefinitionClickListener(OnDefinitionClickListener listener) {
        this.listener = listener;
    }

    public void setResolutionList(List<String> newDefinitions) {
        definitions.clear();
        if (newDefinitions != null) {
            definitions.addAll(newDefinitions);
        }
        rebuild();
    }

    public void setCurrentDefinition(String definition) {
        current = definition;
        rebuild();
    }

    public void showResolutionOptions(boolean show) {
        showing = show;
        setVisibility(show ? VISIBLE : GONE);
    }

    private void rebuild() {
        list.removeAllViews();
        for (String definition : definitions) {
            TextView row = new TextView(getContext());
            row.setText(definition);
            row.setTextColor(definition.equals(current) ? Color.YELLOW : Color.WHITE);
            row.setSelected(definition.equals(current));
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> {
                if (listener != null && listener.onChangeDefinition(definition)) {
                    setCurrentDefinition(definition);
                    showResolutionOptions(false);
                }
            });
            list.addView(row);
        }
    }

    @Override
    protected boolean isShownIn(int playState, int playerState) {
        return showing;
    }
}
