/*
 * A centered, full-width notice dialog that shows a title, message, detail and styled note passed
 * to the constructor. The texts are stored at construction and written into the views in onCreate,
 * after the layout is set. Touches outside do not dismiss it, while the close icon does.
 */
package com.lorleno.sports.qmty1.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import res.DialogStyleRes;
import res.IdRes2;
import res.LayoutRes;

public class CommunityPostBlockTipDialog extends Dialog {
  
  private TextView titleView;
  private Context context;
  private String title;
  private String message;
  private String detail;
  /**
   * Kept as a SpannableString so any spans on the note reach the TextView unchanged.
   */
  private SpannableString note;
  
  public CommunityPostBlockTipDialog(@NonNull Context context, String title, String message, String detail, SpannableString note) {
    super(context, DialogStyleRes.common_dialog);
    this.context = context;
    this.title = title;
    this.message = message;
    this.detail = detail;
    this.note = note;
  }
  
  private void initViews() {
    titleView = (TextView) findViewById(IdRes2.dialog_title);
    ImageView closeView = (ImageView) findViewById(IdRes2.tip_close_button);
    TextView messageView = (TextView) findViewById(IdRes2.tip_message);
    TextView detailView = (TextView) findViewById(IdRes2.tip_detail);
    TextView noteView = (TextView) findViewById(IdRes2.tip_note);
    titleView.setText(title);
    messageView.setText(message);
    detailView.setText(detail);
    noteView.setText(note);
    titleView.getPaint().setFakeBoldText(true);
    closeView.setOnClickListener((v) -> onCloseClick(v));
  }
  
  private void onCloseClick(View view) {
    dismiss();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutRes.dialog_post_block_tip);
    try {
      setCanceledOnTouchOutside(false);
      Window window = getWindow();
      WindowManager.LayoutParams params = window.getAttributes();
      params.gravity = Gravity.CENTER;
      // -1 equals MATCH_PARENT, so the window fills the screen width.
      params.width = -1;
      window.setAttributes(params);
      // Because this runs inside the try, a failure while binding the texts is printed instead of
      // propagating out of onCreate.
      initViews();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
