/*
 * Ranking tab bar with four items. It holds a Selector, three icons whose visibility depends on
 * the chosen item, and an indicator shifted sideways by a fixed step per item. Each selection
 * first updates the icons and the indicator, then passes the index to an optional outside
 * listener. getTypeSelected reads the current index back.
 */
package com.lorleno.sports.qmty2.view.widget;

import app.network.AppConfig;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.widget.Selector;

import res.DimenRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

public class MaterialRankTab extends FrameLayout {
    private Selector typeSelector;
    private ImageView firstIcon;
    private ImageView secondIcon;
    private ImageView thirdIcon;
    private ImageView indicatorView;
    /**
     * Optional outside listener, called only after the icons and indicator have been updated.
     */
    private Selector.OnItemClickListener itemClickListener;

    public MaterialRankTab(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MaterialRankTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MaterialRankTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes.view_material_rank_tab, this, true);
        typeSelector = findViewById(IdRes2.rank_type_selector);
        firstIcon = findViewById(IdRes2.rank_first_icon);
        secondIcon = findViewById(IdRes2.rank_second_icon);
        thirdIcon = findViewById(IdRes2.rank_third_icon);
        indicatorView = findViewById(IdRes2.rank_indicator);

        // Hides the first icon at start to match the item-0 pattern applied in onItemClick, which
        // shows the second and third icons.
        firstIcon.setVisibility(GONE);

        // The first label comes from a string resource and the other three from AppConfig; this
        // order fixes indices 0 to 3.
        typeSelector.setItems(ResourceUtils.getString(StringRes.material_rank_tab_first), AppConfig.rankTabSecond, AppConfig.rankTabThird, AppConfig.rankTabFourth);
        // Selects item 0 before the click listener is attached, so the starting icon state is the
        // one set just above.
        typeSelector.setSelectItem(0);

        typeSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int selectIndex) {
                // An index outside 0 to 3 leaves the icons unchanged, but the indicator still
                // moves and the outside listener is still called.
                if (selectIndex == 0) {
                    firstIcon.setVisibility(GONE);
                    secondIcon.setVisibility(VISIBLE);
                    thirdIcon.setVisibility(VISIBLE);
                } else if (selectIndex == 1) {
                    secondIcon.setVisibility(VISIBLE);
                    firstIcon.setVisibility(GONE);
                    thirdIcon.setVisibility(GONE);
                } else if (selectIndex == 2) {
                    firstIcon.setVisibility(VISIBLE);
                    secondIcon.setVisibility(GONE);
                    thirdIcon.setVisibility(GONE);
                } else if (selectIndex == 3) {
                    firstIcon.setVisibility(VISIBLE);
                    secondIcon.setVisibility(GONE);
                    thirdIcon.setVisibility(VISIBLE);
                }

                // The offset is the dp_40 dimension times the index. If dp_40 is 120px, for
                // example, index 3 puts the indicator 360px from the left.
                int margin = (int) (ResourceUtils.getDimension(DimenRes.dp_40) * selectIndex);
                setLayoutMargin(margin);

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(selectIndex);
                }
            }
        });
    }

    /**
     * The cast assumes the indicator's layout params are FrameLayout.LayoutParams.
     */
    private void setLayoutMargin(int margin) {
        if(indicatorView != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) indicatorView.getLayoutParams();
            lp.leftMargin = margin;
            indicatorView.setLayoutParams(lp);
        }
    }

    public int getTypeSelected() {
        return typeSelector.getCurrentSelected();
    }

    public void setOnItemClickListener(Selector.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
