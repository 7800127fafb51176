/*
 * Shows a bottom-sheet list of odds companies for the user to pick one. The caller passes the
 * list, an optional callback and the index to preselect. setupViews builds a
 * ScoreFootballSetOddCompanyAdapter over the list, marks and scrolls to that index, and routes
 * adapter clicks to onCompanyPicked. Picking a company calls selectCompany and then dismisses,
 * while the cancel view only dismisses. selectCompany reports the name and position to the
 * callback and saves the company id to the store, to ScoreNotifier and through a football
 * SettingEvent.
 */
package com.lorleno.sports.qmty.ui.j.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.prefs.MmkvUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.qmty.data.QueryOdsBookBeen;
import com.lorleno.sports.qmty.ui.j.adapter.ScoreFootballSetOddCompanyAdapter;

import callback.ValueCallback2;

import java.util.List;

import settings.ScoreNotifier;

import model.SettingEvent;

import toast.ToastUtils;

import res.IdRes2;
import res.LayoutRes;
import res.ColorRes;
import res.StringIds;
import res.StyleRes;

/**
 * 比分网欧亚盘公司选择
 */
public class ScoreFootballSetOddCompanyDialog extends Dialog {

    private Context context;
    private List<QueryOdsBookBeen> companies;

    private RecyclerView recyclerView;
    ScoreFootballSetOddCompanyAdapter adapter;

    /**
     * Position in companies to mark and scroll to when the list is built.
     */
    private int selectedIndex;
    private ValueCallback2<String, Integer> callback;

    public ScoreFootballSetOddCompanyDialog(@NonNull Context context,
                                            List<QueryOdsBookBeen> companies,
                                            ValueCallback2<String, Integer> callback,
                                            int selectedIndex) {
        super(context, StyleRes.common_dialog);
        this.context = context;
        this.companies = companies;
        this.callback = callback;
        this.selectedIndex = selectedIndex;
    }

    private void setupViews() {
        recyclerView = findViewById(IdRes2.odd_company_list);

        adapter = new ScoreFootballSetOddCompanyAdapter(companies);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Set before scrollToPosition, which reads it back from the adapter.
        adapter.selIndex = selectedIndex;
        recyclerView.scrollToPosition(adapter.selIndex);

        adapter.setClickListenre(this::onCompanyPicked);

        findViewById(IdRes2.odd_company_cancel).setOnClickListener(this::onCancelClicked);
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    private void onCompanyPicked(QueryOdsBookBeen been, Integer position) {
        selectCompany(been, position);
        dismiss();
    }


    /**
     * 选择公司
     */
    public void selectCompany(QueryOdsBookBeen been, int position) {
        // A null callback just skips the report; the save steps below still run.
        if (callback != null) {
            callback.call(been.getName(), position);
        }

        ToastUtils.show(StringIds.setting_saved);

        // The store gets the company's id while the callback gets its list position: picking the
        // third row passes 2 to the callback but that company's getId() to the store.
        MmkvUtils.putInt("f_odd_company_id", been.getId());

        ScoreNotifier.INSTANCE.updateOddCompanyId(been.getId());

        LiveEventBus.get("key_setting_event_football").post(new SettingEvent("f_odd_company_id", 1));
    }


    /**
     * Drops the dialog's own reference to the list once the window has closed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        companies = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.dialog_odd_company);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        window.setBackgroundDrawableResource(ColorRes.transparent);
        window.setWindowAnimations(StyleRes.dialog_bottom);

        setupViews();
    }
}
