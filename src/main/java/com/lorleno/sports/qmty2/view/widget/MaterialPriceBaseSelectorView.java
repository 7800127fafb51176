/*
 * Shows a three-column grid of price options, supplied by a subclass through createPrices, and
 * keeps at most one of them selected. initView builds the grid and adapter during construction.
 * createPrices therefore runs inside the base constructor, before a subclass's own field
 * initializers run. A click on an enabled item moves the single selected flag and stores that
 * model in selectePrice, which getSelectedPrice reads. setMaxInput rebuilds the list and disables
 * options priced above a limit.
 */
package com.lorleno.sports.qmty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.prefs.DisplayUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.qmty2.model.entity.MaterialPublishPrice;
import com.lorleno.sports.qmty2.view.ui.adapter.MaterialPublishPriceAdapter;

import java.util.List;

import res.DimenRes;
import res.IdRes2;
import res.LayoutRes;

/**
 * 定价选择器
 */
public abstract class MaterialPriceBaseSelectorView extends LinearLayout {
    public MaterialPublishPriceAdapter adapter;
    private MaterialPublishPrice selectePrice;

    public MaterialPriceBaseSelectorView(Context context) {
        this(context, null);
    }

    public MaterialPriceBaseSelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialPriceBaseSelectorView(Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes.view_material_price_list, this, true);
        RecyclerView recyclerView = (RecyclerView) findViewById(IdRes2.price_list);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // rate is the pixel size of 1dp, and both sides get half of the screen width left over
        // after 318dp plus 24dp. Example at 3px per dp on a 1080px screen: 1080 - 1026 = 54, which
        // gives 27px of padding and 36px between items.
        float rate = getResources().getDimension(DimenRes.dp_1);
        float itemHeight = 318 * rate + 24 * rate;
        float usedWidth = DisplayUtils.getScreenWidth(getContext()) - itemHeight;
        int decorationPadding = (int) (usedWidth / 2);
        int itemReight = (int) (12 * rate);
        recyclerView.addItemDecoration(
                new BaseFilterView.GridSpaceItemDecoration(3, itemReight, decorationPadding));

        adapter = new MaterialPublishPriceAdapter(createPrices());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MaterialPriceBaseSelectorView.this.onItemClick(adapter, view, position);
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<MaterialPublishPrice> list = this.adapter.getData();
        MaterialPublishPrice model = list.get(position);
        // Disabled options ignore taps and leave the current selection in place.
        if (!model.isEnable()) {
            return;
        }
        // All flags are cleared first, so only the tapped option stays selected.
        for (MaterialPublishPrice itemModel : list) {
            itemModel.setSelected(false);
        }
        list.get(position).setSelected(true);
        selectePrice = list.get(position);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Clears the flags and selectePrice, so getSelectedPrice returns an empty string until the
     * next pick.
     */
    public void clearSelection() {
        selectePrice = null;
        List<MaterialPublishPrice> list = adapter.getData();
        for (MaterialPublishPrice itemModel : list) {
            itemModel.setSelected(false);
        }
        adapter.notifyDataSetChanged();
    }

    public String getSelectedPrice() {
        return selectePrice != null ? selectePrice.getPrice() : "";
    }

    protected abstract List<MaterialPublishPrice> createPrices();

    public void setMaxInput(long maxInput) {
        // The list is rebuilt from createPrices, so flags set by earlier taps do not carry over to
        // the new items.
        adapter.setNewData(createPrices());
        final List<MaterialPublishPrice> priceList = adapter.getData();
        for (int i = 0; i < priceList.size(); i++) {
            final MaterialPublishPrice item = priceList.get(i);
            long price = NumberUtils.parseNumber(item.getPrice());
            // Prices are compared after NumberUtils.parseNumber. Example: with maxInput 50, an
            // option priced "100" is disabled, while "50" stays enabled.
            if (price > maxInput) {
                item.setEnable(false);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
