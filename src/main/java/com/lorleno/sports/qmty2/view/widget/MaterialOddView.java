/*
 * Lays out the fixed set of text items from view_material_odd and lets the user toggle them up to
 * a limit. setData copies each model's title, value, selected, enabled and visible flags onto the
 * child at the same position. It then sizes the children by how many of them are visible. A click
 * toggles both the view and the model at that child's index and keeps selectedList in click order.
 * When more than maxSelect items are chosen, the oldest pick is dropped, and the listener then
 * receives the selected models in dataList order.
 */
package com.lorleno.sports.qmty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.core.prefs.DisplayUtils;

import com.lorleno.sports.qmty2.model.entity.MaterialOddViewModel;

import java.util.ArrayList;
import java.util.List;

import res.DimenRes;
import res.IdRes2;
import res.LayoutRes;

public class MaterialOddView extends LinearLayout implements View.OnClickListener {
    private LinearLayout container;
    private OnSelectListener selectListener;
    //最多可选择的个数
    private int maxSelect = 1;
    //已选择的项
    private List<MaterialOddViewModel> selectedList = new ArrayList<>();
    /**
     * Models are matched to container children by position. Only a non-null list passed to setData
     * replaces this list.
     */
    private List<MaterialOddViewModel> dataList = new ArrayList<>();

    public MaterialOddView(Context context) {
        this(context, null);
    }

    public MaterialOddView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialOddView(Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes.view_material_odd, this, true);
        container = (LinearLayout) findViewById(IdRes2.odd_container);
        // Only the children already present in the inflated layout get the click listener; setData
        // never adds views.
        for (int i = 0, size = container.getChildCount(); i < size; i++) {
            View itemView = container.getChildAt(i);
            if (itemView != null) {
                itemView.setOnClickListener(this);
            }
        }
    }

    /**
     * Every container child is cast to TextView here, in setData and in onClick, so the layout
     * must hold only TextViews.
     */
    public TextView getItemView(int i) {
        return (TextView) container.getChildAt(i);
    }

    /**
     * A null list keeps the previous data and maxSelect, but selectedList and the layout are still
     * rebuilt from that data.
     */
    public void setData(List<MaterialOddViewModel> list, int maxSelect) {
        if (list != null) {
            this.dataList = list;
            this.maxSelect = maxSelect;
        }
        selectedList = new ArrayList<>();
        int shows = 0;
        int size = container.getChildCount();
        //设置已经选中的
        for (int i = 0; i < size; i++) {
            // The loop runs over every container child, so dataList must hold at least that many
            // entries. A null entry leaves its child untouched.
            MaterialOddViewModel model = dataList.get(i);
            if (model != null) {
                if (model.isSelected()) {
                    selectedList.add(model);
                }
                TextView textView = (TextView) container.getChildAt(i);
                textView.setSelected(model.isSelected());
                String oddName = model.getValue();
                // onClick later compares against this "title value" text to find the view of an
                // evicted pick.
                textView.setText(model.getTitle() + " " + oddName);
                textView.setEnabled(model.isCanSelect());
                model.isCanSelect();
                if (model.isShow()) {
                    shows++;
                    textView.setVisibility(VISIBLE);
                } else {
                    textView.setVisibility(GONE);
                }

            }
        }

        // With three visible items, every child is 112dp wide, and the width left over is shared
        // out as left margins on the children after the first. Example in dp: 400 - 3*112 - 24 =
        // 40, so a size of 3 gives a margin of 20.
        if (shows == 3) {
            float schemeGap =
                    DisplayUtils.getScreenWidth(getContext()) - size * getResources().getDimension(
                            DimenRes.dp_112) - getResources().getDimension(DimenRes.dp_24);
            // schemeGap is cast to int before the integer division, so the margin is truncated;
            // for example, 41 / 2 gives 20.
            int minRightMargin = (int) (schemeGap) / (size - 1);
            View itemView = container.getChildAt(0);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = (int) getResources().getDimension(DimenRes.dp_112);
            itemView.setLayoutParams(layoutParams);
            for (int i = 1; i < size; i++) {
                View itemView1 = container.getChildAt(i);
                LayoutParams layoutParams1 = (LayoutParams) itemView1.getLayoutParams();
                layoutParams1.width = (int) getResources().getDimension(DimenRes.dp_112);
                layoutParams1.leftMargin = minRightMargin;
                itemView1.setLayoutParams(layoutParams1);
            }
        } else {
            // Otherwise children 0 and 2 are 170dp wide, child 1 gets width 0, and only child 2
            // gets the margin. Example: 400 - 2*170 - 24 = 36, so the margin is 36. A single shown item
            // gets no margin.
            float schemeGap =
                    DisplayUtils.getScreenWidth(getContext()) - shows * getResources().getDimension(
                            DimenRes.dp_170) - getResources().getDimension(DimenRes.dp_24);
            // A single shown item is special-cased, which avoids dividing by zero.
            int minRightMargin = shows == 1 ? 0 : (int) (schemeGap) / (shows - 1);


            for (int i = 0; i < size; i++) {
                View itemView = container.getChildAt(i);
                LayoutParams layoutParams = (LayoutParams) itemView.getLayoutParams();
                if (i == 1) {
                    layoutParams.width = 0;
                } else {
                    layoutParams.width = (int) getResources().getDimension(DimenRes.dp_170);
                }

                if (i == 2) {
                    layoutParams.leftMargin = minRightMargin;
                } else {
                    layoutParams.leftMargin = 0;
                }

                itemView.setLayoutParams(layoutParams);
            }
        }


    }

    /**
     * The list is built from the models' selected flags, not from selectedList, so its order
     * follows dataList.
     */
    public List<MaterialOddViewModel> getSelectList() {
        List<MaterialOddViewModel> list = new ArrayList<>();
        for (int i = 0, size = dataList.size(); i < size; i++) {
            MaterialOddViewModel model = dataList.get(i);
            if (model.isSelected()) {
                list.add(model);
            }
        }

        return list;
    }

    @Override
    public void onClick(View v) {
        // The clicked child's position selects the matching model in dataList.
        int index = container.indexOfChild(v);
        if (v != null) {
            v.setSelected(!v.isSelected());
            // A click on a child that has no matching model only toggles the view.
            if (!dataList.isEmpty() && index < dataList.size()) {
                MaterialOddViewModel model = dataList.get(index);
                model.setSelected(v.isSelected());
                model = dataList.get(index);
                if (v.isSelected()) {
                    if (!selectedList.contains(model)) {
                        selectedList.add(model);
                    }
                } else {
                    if (selectedList.contains(model)) {
                        selectedList.remove(model);
                    }
                }
            }

            //超出最多可选个数时取消最早的选择
            if (selectedList.size() > maxSelect) {
                MaterialOddViewModel model = selectedList.remove(0);
                String oddName = model.getValue();
                String title = model.getTitle();
                for (int i = 0; i < container.getChildCount(); i++) {
                    TextView textView = (TextView) container.getChildAt(i);
                    if (textView != null) {
                        // If two children show the same text, the first one in the container is
                        // the one deselected.
                        if (textView.getText().equals(title + " " + oddName)) {
                            textView.setSelected(false);
                            break;
                        }
                    }
                }
                for (int i = 0; i < dataList.size(); i++) {
                    MaterialOddViewModel item = dataList.get(i);
                    if (item != null) {
                        if (item == model) {
                            item.setSelected(false);
                            break;
                        }
                    }
                }
            }
            //回调已选择状态处理
            if (selectListener != null) {
                List<MaterialOddViewModel> list = getSelectList();
                selectListener.onSelectChanged(list);
            }
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        selectListener = onSelectListener;
    }

    public interface OnSelectListener {

        void onSelectChanged(List<MaterialOddViewModel> selectedItems);

    }
}
