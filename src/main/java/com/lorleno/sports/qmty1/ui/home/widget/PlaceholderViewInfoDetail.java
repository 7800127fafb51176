/*
 * Placeholder view for the info detail page. Each constructor paints a light grey background and
 * replaces the view's children with the placeholder_info_detail layout. All three constructors
 * repeat the same steps, so creating it from code or from XML gives the same result.
 */
package com.lorleno.sports.qmty1.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.lorleno.sports.baselib.utils.ViewUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;

import res.ColorRes;
import res.LayoutRes;

public class PlaceholderViewInfoDetail  extends PlaceholderView {

    public PlaceholderViewInfoDetail(Context context) {
        super(context);
        setBackgroundColor(ViewUtils.Companion.getColor(ColorRes.grey_f8));
        // Cleared first so the inflated layout is the only content; inflating with this as root
        // attaches it directly.
        removeAllViews();
        LayoutInflater.from(context).inflate(LayoutRes.placeholder_info_detail, this);
    }

    public PlaceholderViewInfoDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ViewUtils.Companion.getColor(ColorRes.grey_f8));
        removeAllViews();
        LayoutInflater.from(context).inflate(LayoutRes.placeholder_info_detail, this);
    }

    public PlaceholderViewInfoDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(ViewUtils.Companion.getColor(ColorRes.grey_f8));
        removeAllViews();
        LayoutInflater.from(context).inflate(LayoutRes.placeholder_info_detail, this);
    }
}
