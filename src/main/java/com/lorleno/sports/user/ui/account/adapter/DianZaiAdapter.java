/*
 * Binds like-notification rows with the relative time text, the title and the sender's avatar. A
 * tap on a row opens that sender's message page and then posts the message type on the
 * read-message event. The Context given to the constructor is used for navigation, while avatar
 * loading uses the base adapter's own context.
 */
package com.lorleno.sports.user.ui.account.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.ViewUtils;
import com.lorleno.sports.user.data.MesTypeListBeen;

import login.LoginChecker;
import app.res.IdRes2;
import app.res.LayoutRes2;
import router.ArouterHelper;

import app.core.prefs.ImageLoader;

import java.util.List;

/**
 * 点赞
 */
public class DianZaiAdapter extends BaseQuickAdapter<MesTypeListBeen, BaseViewHolder> {
    private Context context;

    public DianZaiAdapter(Context context,@Nullable List<MesTypeListBeen> data) {
        super(LayoutRes2.itemDianZan, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MesTypeListBeen bean, int i) {
        TextView textView=baseViewHolder.getView(IdRes2.tvTime);
        textView.setText(bean.getDifferDianZan());
        // The time view is forced visible on every bind, so a recycled row that had it hidden
        // shows it again.
        ViewUtils.setVisibility(textView, View.VISIBLE);
        baseViewHolder.setText(IdRes2.tvTitle,bean.getTitle());

        ImageLoader.loadAvatar(mContext,bean.getHeadImage(),(ImageView) baseViewHolder.getView(IdRes2.ivIcon));
        baseViewHolder.itemView.setOnClickListener(v -> openMyMessage(bean, v));

    }
    private void openMyMessage(MesTypeListBeen bean, View v) {
        // If the login check fails, the method returns before routing or posting, so nothing is
        // marked read for a logged-out user.
        if (!LoginChecker.checkLogin())
            return;
        ArouterHelper.getInstance().build("/USER/UMyMesActivity")
                .withString("userId", String.valueOf(bean.senderUserId))
                .withInt("type",0)
                .navigation(context);
        // The item's type is posted on the read-message event only after navigation has been
        // requested.
        LiveEventBus.get("KEY_USER_MESSAGE_READ").post(bean.getType());
    }
}
