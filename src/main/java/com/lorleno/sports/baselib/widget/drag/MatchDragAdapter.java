package com.lorleno.sports.baselib.widget.drag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.entity.MatchLib;

import java.util.Collections;

import app.core.prefs.ImageLoader;

/**
 * The grid of followed tournaments. In edit mode each removable entry shows its delete button and
 * a press starts dragging it; outside edit mode a long press tells the listener (which enters edit
 * mode). ItemDragHelperCallback moves the entries through onItemMove.
 */
public class MatchDragAdapter extends BaseQuickAdapter<MatchLib, BaseViewHolder> {

    private boolean editMode;
    private OnDragAdapterListener dragAdapterListener;

    public MatchDragAdapter(Context context) {
        super(R.layout.qmty1_item_match_drag);
        mContext = context;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setDragAdapterListener(OnDragAdapterListener listener) {
        this.dragAdapterListener = listener;
    }

    /** Moves the entry at from to to, as a drag passes over the cells. */
    public void onItemMove(int from, int to) {
        if (from < 0 || to < 0 || from >= mData.size() || to >= mData.size()) {
            return;
        }
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        notifyItemMoved(from + getHeaderLayoutCount(), to + getHeaderLayoutCount());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(BaseViewHolder helper, MatchLib item, int position) {
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.cnAlias) ? item.cnName : item.cnAlias);
        String logo = TextUtils.isEmpty(item.logo) ? item.logoUrl : item.logo;
        ImageLoader.loadImage(mContext, logo, (ImageView) helper.getView(R.id.iv_logo));
        helper.setGone(R.id.delete_button, editMode && item.isEdit());
        helper.addOnClickListener(R.id.delete_button);
        helper.itemView.setOnLongClickListener(v -> {
            if (editMode || dragAdapterListener == null) {
                return false;
            }
            dragAdapterListener.onLongPress(helper, helper.getAdapterPosition() - getHeaderLayoutCount());
            return true;
        });
        helper.itemView.setOnTouchListener((v, event) -> {
            if (editMode && dragAdapterListener != null && event.getAction() == MotionEvent.ACTION_DOWN) {
                dragAdapterListener.onPress(helper, helper.getAdapterPosition() - getHeaderLayoutCount());
            }
            return false;
        });
    }
}
