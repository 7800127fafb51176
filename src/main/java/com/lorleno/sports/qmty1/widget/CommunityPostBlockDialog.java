/*
 * Shows a centered, full-width dialog in which one reason is picked from a list for banning the
 * named user. The confirm button stays disabled at half opacity until a row is tapped. Each tap
 * records its position, enables confirm and passes the position to the adapter. Confirm, cancel
 * and the close icon each report the recorded position to the BlockListener. None of them
 * dismisses the dialog, so the listener decides when it closes.
 */
package com.lorleno.sports.qmty1.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.qmty1.data.SelectData;

import java.util.List;

import res.DialogStyleRes;
import res.IdRes2;
import res.LayoutRes;

public class CommunityPostBlockDialog extends Dialog {
  
  private CommunitySelectDialogAdapter adapter;
  private BlockListener listener;
  private RecyclerView reasonList;
  private TextView titleView;
  private ImageView closeView;
  private TextView cancelView;
  private TextView confirmView;
  private Context context;
  private List<SelectData> items;
  private String userName;
  /**
   * Starts at 0, so cancel or close before any tap reports index 0. Confirm cannot fire until a
   * row has been tapped.
   */
  private int selectedIndex;
  
  public CommunityPostBlockDialog(@NonNull Context context, List<SelectData> items, String userName) {
    super(context, DialogStyleRes.common_dialog);
    this.context = context;
    this.items = items;
    this.userName = userName;
  }
  
  private void initViews() {
    titleView = (TextView) findViewById(IdRes2.dialog_title);
    titleView.getPaint().setFakeBoldText(true);
    closeView = (ImageView) findViewById(IdRes2.close_button);
    cancelView = (TextView) findViewById(IdRes2.cancel_button);
    confirmView = (TextView) findViewById(IdRes2.confirm_button);
    reasonList = (RecyclerView) findViewById(IdRes2.reason_list);
    adapter = new CommunitySelectDialogAdapter(items, true);
    reasonList.setAdapter(adapter);
    titleView.setText("禁封@" + userName);
    cancelView.setText("暂不封禁");
    setConfirmEnabled(false);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CommunityPostBlockDialog.this.selectedIndex = position;
        CommunityPostBlockDialog.this.setConfirmEnabled(true);
        CommunityPostBlockDialog.this.adapter.setSelectedPosition(position);
      }
    });
    closeView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // With no listener set, the close icon does nothing.
        if (CommunityPostBlockDialog.this.listener != null) {
          CommunityPostBlockDialog.this.listener.onClose(selectedIndex);
        }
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
  
  public void setListener(BlockListener listener) {
    this.listener = listener;
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The content view must be set before initViews, which finds its child views in this layout.
    setContentView(LayoutRes.dialog_post_block);
    try {
      setCanceledOnTouchOutside(false);
      Window window = getWindow();
      WindowManager.LayoutParams params = window.getAttributes();
      params.gravity = Gravity.CENTER;
      // -1 equals WindowManager.LayoutParams.MATCH_PARENT, so the dialog spans the screen width.
      params.width = -1;
      window.setAttributes(params);
      // initViews runs inside the try, so an exception during setup is printed and the dialog can
      // still appear, possibly without its click handlers.
      initViews();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Each callback receives the last tapped list position, or 0 if no row was tapped.
   */
  public interface BlockListener {
    void onConfirm(int index);
    
    void onCancel(int index);
    
    void onClose(int index);
  }
}
