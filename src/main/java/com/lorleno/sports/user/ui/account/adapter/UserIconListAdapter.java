/*
 * Shows a grid of selectable avatar images, each loaded at a dp_56 square size, with a check mark
 * on clicked items.
 */
package com.lorleno.sports.user.ui.account.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.user.data.UserIconData;

import app.res.DimenRes;
import app.res.IdRes2;
import app.res.LayoutRes2;

import app.core.prefs.ImageLoader;

import java.util.List;

public class UserIconListAdapter extends BaseQuickAdapter<UserIconData, BaseViewHolder> {
    public UserIconListAdapter(@Nullable List<UserIconData> data) {
        super(LayoutRes2.itemUserIcon, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, UserIconData bean, int pos) {
        ImageView imageView = helper.getView(IdRes2.ivUserIcon);
        //图片加载配置
        ImageLoader.loadResized(mContext, bean.getStrImage(), imageView, (int) com.lorleno.sports.baselib.utils.ResourceUtils.getDimension(DimenRes.dp_56), (int) com.lorleno.sports.baselib.utils.ResourceUtils.getDimension(DimenRes.dp_56));
        //是否选中显示打钩
        helper.getView(IdRes2.ivChecked).setVisibility(bean.isClick() ? View.VISIBLE : View.INVISIBLE);
    }
}
