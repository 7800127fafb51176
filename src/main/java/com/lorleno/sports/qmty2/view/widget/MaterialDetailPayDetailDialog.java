/*
 * Bottom-sheet dialog listing purchase records in a RecyclerView, with a close button. setData
 * stores the list and pay type, pushes them into the adapter if the dialog has already been
 * created, and then shows the dialog. On the first show, onCreate places the window full width at
 * the bottom, and initViews builds the adapter from the stored fields.
 */
package com.lorleno.sports.qmty2.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.qmty2.model.entity.MaterialBuy;
import com.lorleno.sports.qmty2.view.ui.adapter.MaterialDetailPayDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.DialogStyleRes;

/**
 * 购买详情
 */
public class MaterialDetailPayDetailDialog extends Dialog {

    private MaterialDetailPayDetailAdapter adapter;
    /**
     * Protected, so subclasses can read and replace it. setData assigns the caller's list
     * reference here directly.
     */
    protected List<MaterialBuy> buyList = new ArrayList<>();
    private Context context;
    private String payType;

    public MaterialDetailPayDetailDialog(@NonNull Context context) {
        super(context, DialogStyleRes.common_dialog);
        this.context = context;
    }

    protected void initViews() {
        findViewById(IdRes2.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView recycler = findViewById(IdRes2.rv_pay_detail);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Guards against a null list, since the field is protected and setData is not its only
        // possible writer. The adapter then starts with an empty list.
        if (buyList == null) {
            buyList = new ArrayList<>();
        }
        adapter = new MaterialDetailPayDetailAdapter(buyList);
        if (payType != null) {
            adapter.setPayType(payType);
        }
        recycler.setAdapter(adapter);
    }
    
    /**
     * A null list is ignored and the dialog is not shown. Before the first show the adapter does
     * not exist yet, so the list and pay type are only stored here and picked up by initViews when show()
     * creates the dialog.
     */
    public void setData(final List<MaterialBuy> list,final String payType) {
        if (list == null) {
            return;
        }
        this.buyList = list;
        this.payType = payType;
        // adapter is null before the first show. After that, the existing adapter is updated in
        // place instead of being rebuilt.
        if (adapter != null) {
            adapter.setPayType(payType);
            adapter.setNewData(buyList);
            adapter.notifyDataSetChanged();
        }
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_material_detail_pay_detail);
        // Window setup and initViews share one try block. If any step throws, the stack trace is
        // printed and the remaining steps are skipped, including initViews, which wires the close
        // button and the list.
        try {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setBackgroundDrawableResource(ColorRes.transparent);
            window.setWindowAnimations(DialogStyleRes.dialog_bottom);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
