/*
 * A permission prompt that can't be dismissed by back or outside taps. It sits centred at its
 * content's width on a transparent window. A confirm text calls callback.onConfirm(). A close
 * image and a link text both call callback.cancel(). Each click does nothing while callback is
 * null.
 */
package com.lorleno.sports1.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorleno.sports.R;

public class PermissionDialog2 extends Dialog{

    /**
     * Read by all three click handlers, each of which checks it for null first.
     */
    private PermissionCallback callback;

    /**
     * Empty on purpose: the back key does not dismiss the dialog.
     */
    @Override
    public void onBackPressed() {//将返回键事件屏蔽掉

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.f); // layout xml
        try {
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // 用资源文件修改背景透明色：alpha
            window.setBackgroundDrawableResource(R.color.transparent);
            // WRAP_CONTENT sizes the window to the layout, unlike the full-width FirstInfoDialog.
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            // An exception here is printed and swallowed, so the dialog still shows but some
            // buttons may have no listener.
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        TextView confirmView = (TextView) findViewById(R.id.r8);
        ImageView cancelView = (ImageView) findViewById(R.id.rr);
        TextView linkView = (TextView) findViewById(R.id.rm);

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(callback!=null){
                    callback.onConfirm();
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(callback!=null){
                    callback.cancel();
                }
            }
        });
        // The link text does the same as the close image: both report cancel, not confirm.
        linkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(callback!=null){
                    callback.cancel();
                }
            }
        });
    }

    /**
     * Protected, so instances can only come from this package or from subclasses.
     */
    protected PermissionDialog2(Context context) {
        super(context, R.style.common_dialog);
    }

    public static interface PermissionCallback{

        public void onConfirm();
        public void cancel();
    }
}
