/*
 * Binds anchors as AnchorSelectAdapter does, then replaces one label by mode: "1" shows "去看看" and
 * any other mode, null included, shows "进入".
 */
package com.lorleno.sports.main.anchor.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;

import java.util.List;

import res.IdRes2;

public class AnchorReservationSelectAdapter extends AnchorSelectAdapter{
    public AnchorReservationSelectAdapter(@Nullable List<AnchorInfo2> data, String mode) {
        super(data,mode);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorInfo2 item,int position) {
        // The base binding runs first, so the label set below overrides whatever it put there.
        super.convert(helper,item,position);
        if("1".equals(mode)){
            helper.setText(IdRes2.rjl,"去看看");
        }else{
            helper.setText(IdRes2.rjl,"进入");
        }
    }
}
