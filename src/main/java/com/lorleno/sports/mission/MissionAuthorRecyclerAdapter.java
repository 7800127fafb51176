/*
 * Binds each author-mission bean into a row holding a TableList, and gives every bound row a new
 * AuthorAdapter that carries the bean's author, a styled title and the bean itself. The
 * AuthorAdapter is built from whatever activity was last passed to setActivity, which is null
 * until that call, so the host should set it before rows are bound.
 */
package com.lorleno.sports.mission;

import android.app.Activity;
import android.text.SpannableStringBuilder;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.common.data.bean.MissionAuthorBean;
import com.lorleno.sports.common.widget.TableList;

import java.util.List;

import span.SpanUtils;

import res.IdRes2;
import res.LayoutRes;

import missiondata.AuthorAdapter;

public class MissionAuthorRecyclerAdapter extends BaseQuickAdapter<MissionAuthorBean, BaseViewHolder> {

    private Activity activity;

    public MissionAuthorRecyclerAdapter(@Nullable List<MissionAuthorBean> data) {
        super(LayoutRes.item_mission_author, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MissionAuthorBean item, int position) {
        TableList tableList = helper.itemView.findViewById(IdRes2.author_table_list);
        // A new adapter is made on each bind, so a recycled row never keeps the adapter of the
        // item it showed before.
        AuthorAdapter adapter = new AuthorAdapter(activity);
        adapter.setAuthor(item.getAuthor());
        tableList.setAdapter(adapter);
        int value = item.getValue();
        int totalNumberOfGoals = item.getTotalNumberOfGoals();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(item.getName());
        builder.append(" (");
        // Only the value is coloured. For name "Run", value 3 and total 5, the title reads "Run
        // (3/5)". For value 6 and total 5 the total is skipped, giving "Run (6)".
        builder.append(SpanUtils.colored(String.valueOf(value), -7088));
        if (value <= totalNumberOfGoals) {
            builder.append("/");
            builder.append(String.valueOf(totalNumberOfGoals));
        }
        builder.append(")");
        adapter.setTitle(builder);
        adapter.setBean(item);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null data list yields zero rows instead of failing.
        return mData != null ? mData.size() : 0;
    }
}
