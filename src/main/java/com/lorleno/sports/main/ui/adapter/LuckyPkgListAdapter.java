/*
 * Lists lucky packets with a shortened sender nickname, an amount converted from hundredths into
 * whole "球钻" units, and a countdown text. LuckyPkgVM.formatCountdown builds the countdown from the
 * item's duration.
 */
package com.lorleno.sports.main.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.entity.LuckyPkg;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.main.vm.LuckyPkgVM;

import java.util.List;

import res.IdRes2;
import res.LayoutIds;

public class LuckyPkgListAdapter extends BaseQuickAdapter<LuckyPkg, BaseViewHolder> {

    public LuckyPkgListAdapter(@Nullable List<LuckyPkg> data) {
        super(LayoutIds.item_lucky_pkg, data);
    }

    /**
     * Returns "" for a null or empty nickname. A name longer than four chars is passed to
     * StringUtils.truncate with 4 and gets "..." appended; a name of four chars or fewer is
     * returned unchanged.
     */
    private String abbreviateNickname(String nickname) {
        if (TextUtils.isEmpty(nickname)) {
            return "";
        }
        String cutNickname;
        if (nickname.length() > 4) {
            cutNickname = StringUtils.truncate(nickname, 4) + "...";
        } else {
            cutNickname = nickname;
        }
        return cutNickname;
    }

    @Override
    protected void convert(BaseViewHolder helper, LuckyPkg item, int position) {
        // The parsed amount is divided by 100.0 and cast to long, which drops the fraction; for
        // example, 12345 becomes 123.45 and then 123.
        long sum = (long) (NumberUtils.parseNumber(item.getAmount()) / 100.0);
        helper.setText(IdRes2.tv_pkg_nickname, abbreviateNickname(item.getNickname()))
                .setText(IdRes2.tv_pkg_amount, sum + "球钻")
                .setText(IdRes2.tv_pkg_countdown, LuckyPkgVM.formatCountdown(item.getDuration()));
    }
}
