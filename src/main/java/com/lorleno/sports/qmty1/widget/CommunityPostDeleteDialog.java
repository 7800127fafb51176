/*
 * Lets the user pick one entry from a list in a centered, full-width dialog, then confirm or
 * cancel. Confirm stays disabled at half opacity until a row is tapped. Each tap stores the
 * position, enables confirm and passes the position to the adapter. Confirm and cancel report that
 * position to the DeleteListener. Neither dismisses the dialog, so the listener has to close it.
 */
package com.lorleno.sports.qmty1.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.qmty1.data.SelectData;

import java.util.List;

import res.DialogStyleRes;
import res.IdRes2;
import res.LayoutRes;

public class CommunityPostDeleteDialog extends Dialog {
  
  private CommunitySelectDialogAdapter adapter;
  private DeleteListener listener;
  private RecyclerView reasonList;
  private TextView titleView;
  private TextView cancelView;
  private TextView confirmView;
  private Context context;
  private List<SelectData> items;
  /**
   * Defaults to 0, so cancelling before any tap reports position 0.
   */
  private int selectedIndex;
  
  public CommunityPostDeleteDialog(@NonNull Context context, List<SelectData> items) {
    super(context, DialogStyleRes.common_dialog);
    this.context = context;
    this.items = items;
  }
  
  private void initViews() {
    titleView = (TextView) findViewById(IdRes2.dialog_title);
    titleView.getPaint().setFakeBoldText(true);
    cancelView = (TextView) findViewById(IdRes2.cancel_button);
    confirmView = (TextView) findViewById(IdRes2.confirm_button);
    reasonList = (RecyclerView) findViewById(IdRes2.reason_list);
    adapter = new CommunitySelectDialogAdapter(items, false);
    reasonList.setAdapter(adapter);
    // Confirm starts disabled, so onConfirm can fire only after a row has been tapped.
    setConfirmEnabled(false);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CommunityPostDeleteDialog.this.selectedIndex = position;
        CommunityPostDeleteDialog.this.setConfirmEnabled(true);
        CommunityPostDeleteDialog.this.adapter.setSelectedPosition(position);
      }
    });
    cancelView.setOnClickListener((v) -> onCancelClick(v));
    confirmView.setOnClickListener((v) -> onConfirmClick(v));
  }
  
  private void onCancelClick(View v) {
    if (listener != null) {
      listener.onCancel(selectedIndex);
    }
  }
  
  private void onConfirmClick(View v) {
    if (listener != null) {
      listener.onConfirm(selectedIndex);
    }
  }
  
  private void setConfirmEnabled(boolean isEnabled) {
    confirmView.setEnabled(isEnabled);
    confirmView.setAlpha(isEnabled ? 1F : 0.5F);
  }
  
  public void setListener(DeleteListener listener) {
    this.listener = listener;
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This must come before initViews, which looks up its views in this layout.
    setContentView(LayoutRes.dialog_post_delete);
    try {
      setCanceledOnTouchOutside(false);
      Window window = getWindow();
      WindowManager.LayoutParams params = window.getAttributes();
      params.gravity = Gravity.CENTER;
      // -1 equals MATCH_PARENT, so the dialog spans the screen width.
      params.width = -1;
      window.setAttributes(params);
      // An exception from view setup is printed rather than thrown, so the dialog can still
      // appear, possibly without working buttons.
      initViews();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  public interface DeleteListener {
    void onConfirm(int index);
    
    void onCancel(int index);
  }
}
