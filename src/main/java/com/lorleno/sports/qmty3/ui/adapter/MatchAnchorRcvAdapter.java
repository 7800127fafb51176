/*
 * Binds one anchor row: an image loaded with a default drawable, the live title and the anchor
 * name.
 */
package com.lorleno.sports.qmty3.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty3.model.Anchor;

import app.core.prefs.ImageLoader;

import res.DrawableRes;
import res.IdRes;

public class MatchAnchorRcvAdapter extends BaseQuickAdapter<Anchor,BaseViewHolder> {

        private Context context;

        /**
         * The constructor is protected, so instances are created only from this package or a
         * subclass.
         */
        protected MatchAnchorRcvAdapter() {
            super(0);
        }

        @Override
        protected void convert(BaseViewHolder helper, Anchor info,int pos) {
            ImageView img = helper.getView(IdRes.rce);
            TextView title = helper.getView(IdRes.q);
            // The image loads through the ImageView's own context, with DrawableRes.fs passed as
            // the default.
            ImageLoader.loadWithDefault(img.getContext(), info.getAnchorImg(), img, DrawableRes.fs);
            title.setText(info.getLiveTitle());
            helper.setText(IdRes.rcm, info.getAnchorname());
    }
}
