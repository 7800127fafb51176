/*
 * Shows a full-width list dialog anchored to the bottom, with entries from createItems, and
 * reports the tapped entry to a listener. onCreate sets the layout and window; initViews then
 * finds the views and builds the adapter, and only after that binds the listeners, because
 * bindListeners needs both the adapter and the close view. A child click in a row notifies the
 * listener and then dismisses the dialog; the close view only dismisses it.
 */
package com.lorleno.sports.qmty1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import res.DialogStyleRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

public class BottomSheetDialog extends Dialog {

    private TextView closeView;

    private Context context;

    private BottomSheetAdapter adapter;
    private OnItemSelectedListener listener;

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Protected, so only code in this package or a subclass can create it; it uses the shared
     * common_dialog style.
     */
    protected BottomSheetDialog(@NonNull Context context) {
        super(context, DialogStyleRes.common_dialog);
        this.context = context;
    }

    private void bindListeners() {
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            BottomSheetDialog.this.onItemChildClick(adapter, view, position);
        });

        closeView.setOnClickListener(v -> {
            BottomSheetDialog.this.onCloseClick(v);
        });
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
        if (v.getId() == IdRes2.sheet_item_root) {
            // getItem is called through the raw adapter type, so the instanceof check guards the
            // cast to Item2.
            Object iconObj = adapter.getItem(position);
            if (iconObj instanceof Item2) {
                if (listener != null) {
                    listener.onItemSelected((Item2) iconObj);
                }
            }
        }

        // Runs for every child click, whether or not the listener was called.
        dismiss();
    }

    private void initViews() {
        RecyclerView recyclerView = findViewById(IdRes2.rv_sheet_list);
        this.closeView = findViewById(IdRes2.tv_sheet_close);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        List<Item2> items = createItems();
        adapter = new BottomSheetAdapter(items);
        recyclerView.setAdapter(adapter);

        bindListeners();
    }

    /**
     * Builds exactly one entry, with index "0" and its label from a string resource; being static,
     * it can build the list without a dialog.
     */
    public static List<Item2> createItems() {
        List<Item2> items = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            Item2 item = new Item2();
            item.index = String.valueOf(i);
            item.label = ResourceUtils.getString(StringRes.bottom_sheet_item);
            items.add(item);
        }

        return items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.dialog_bottom_sheet);

        try {
            setCanceledOnTouchOutside(true); //设置点击dialog以外的地方取消dialog
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            // All window and view setup shares one try block: if a step throws, the exception is
            // printed and the later steps, including initViews, are skipped, leaving the list and
            // listeners unset.
            window.setWindowAnimations(DialogStyleRes.dialog_bottom);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Plain holder: label is the shown text and index is the entry's position as a string.
     */
    public static class Item2 {
        public String label;
        public String index;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(Item2 item);
    }
}
