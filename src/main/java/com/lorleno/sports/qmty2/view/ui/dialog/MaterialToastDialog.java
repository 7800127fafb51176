/*
 * Info dialog whose bottom area and cancel button appear only when show was passed as true; the
 * two-argument constructor leaves the flag false, so both are hidden. Visibility is applied in
 * onCreate after the base class has run its own setup, so the choice made here is the one that
 * stays.
 */
package com.lorleno.sports.qmty2.view.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorleno.sports.qmty1.ui.home.widget.ComInfoDialog;

public class MaterialToastDialog extends ComInfoDialog {

    private boolean show;

    public MaterialToastDialog(@NonNull Context context, String content) {
        super(context,content);
    }

    public MaterialToastDialog(@NonNull Context context, String content, boolean show) {
        this(context,content);
        this.show = show;
    }

    private void applyVisibility(){
        if(show){
            bottomView.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
        }else{
            bottomView.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyVisibility();
    }
}
