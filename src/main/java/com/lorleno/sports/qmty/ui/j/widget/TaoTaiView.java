/*
 * Custom view that inflates the layout_item_taotai_ray_floodgates layout when it is constructed
 * and keeps references to the header and footer parts of that layout. These are icons, title,
 * subtitle and value texts, a header status text and the two enclosing RelativeLayouts. The two
 * shorter constructors chain to the three-argument one, so initViews runs once per instance
 * whichever constructor is used.
 */
package com.lorleno.sports.qmty.ui.j.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import res.IdRes2;
import res.LayoutRes;

public class TaoTaiView extends View
{

    /**
     * Root of the inflated layout; every other view field is looked up inside this tree, not
     * inside this view.
     */
    private View         rootView;
    private Context      context;
    private TextView     titleText;
    private TextView     subtitleText;
    private TextView     valueText;
    private TextView     statusText;
    private ImageView    headerIcon;
    private RelativeLayout headerLayout;

    private ImageView    footerIcon;
    private TextView     footerTitle;
    private TextView     footerSubtitle;
    private TextView     footerValue;
    private RelativeLayout footerLayout;
    public TaoTaiView(Context context)
    {
        this(context, null);
    }

    public TaoTaiView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public TaoTaiView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Inflates with a null parent, so the root's layout parameters from the XML are not applied;
     * each child is then found by id, and an id missing from the layout leaves its field null.
     */
    private void initViews()
    {
        rootView = LayoutInflater.from(context).inflate(LayoutRes.layout_item_taotai_ray_floodgates, null);
        headerLayout = rootView.findViewById(IdRes2.header_layout);
        headerIcon = rootView.findViewById(IdRes2.header_icon);
        titleText = rootView.findViewById(IdRes2.title_text);
        subtitleText = rootView.findViewById(IdRes2.subtitle_text);
        valueText = rootView.findViewById(IdRes2.value_text);
        statusText = rootView.findViewById(IdRes2.status_text);
        footerLayout = rootView.findViewById(IdRes2.footer_layout);
        footerIcon = rootView.findViewById(IdRes2.footer_icon);
        footerTitle = rootView.findViewById(IdRes2.footer_title);
        footerSubtitle = rootView.findViewById(IdRes2.footer_subtitle);
        footerValue = rootView.findViewById(IdRes2.footer_value);
    }
}
