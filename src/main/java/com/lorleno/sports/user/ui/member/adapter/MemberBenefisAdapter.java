/*
 * Binds privilege entries to rows of the item_member_benefit layout: the privilege name, a value
 * in the shared typeface, and an icon chosen by privilege id. An empty value is shown as zero, and
 * names containing 汇率 get a ratio suffix after the value.
 */
package com.lorleno.sports.user.ui.member.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.user.ui.member.bean.MemberQuanYiBean;

import font.FontUtils;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.ResourceIds;

import java.util.List;

public class MemberBenefisAdapter extends BaseQuickAdapter<MemberQuanYiBean.PrivilegeDetailsBean.PrivilegeNameToValuesBean, BaseViewHolder> {

    private Context context;

    public MemberBenefisAdapter(List<MemberQuanYiBean.PrivilegeDetailsBean.PrivilegeNameToValuesBean> data, Context context) {
        super(LayoutRes2.item_member_benefit, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, MemberQuanYiBean.PrivilegeDetailsBean.PrivilegeNameToValuesBean item, int position) {

        TextView df_value = (TextView) helper.getView(IdRes2.tv_privilege_value);
        df_value.setTypeface(FontUtils.getTypeface());
        helper.setText(IdRes2.tv_name, item.getPrivilegeName());
        // A null or empty value is replaced by 0 before display.
        String vaule = item.getPrivilegeValue();
        if (TextUtils.isEmpty(vaule)) {
            vaule = "0";
        }

        // getPrivilegeName must not return null here, since contains is called on it. When the
        // name contains 汇率, :1 is appended, so a value of 10 shows as 10:1 and an empty value as
        // 0:1. Any other name shows the value alone.
        helper.setText(IdRes2.tv_privilege_value, "" + vaule + (item.getPrivilegeName().contains("汇率") ? ":1" : ""));
        // Ids 1 to 6 each pick a fixed icon, with id 2 reusing the task icon ic_task_12. Every
        // other id gets ic_privilege_other, so the icon is set on every bind.
        switch (item.getPrivilegeId()) {
            case 1:
                ((ImageView) helper.getView(IdRes2.iv_icon)).setImageResource(ResourceIds.ic_privilege_1);
                break;
            case 2:
                ((ImageView) helper.getView(IdRes2.iv_icon)).setImageResource(ResourceIds.ic_task_12);
                break;
            case 3:
                ((ImageView) helper.getView(IdRes2.iv_icon)).setImageResource(ResourceIds.ic_privilege_3);
                break;
            case 4:
                ((ImageView) helper.getView(IdRes2.iv_icon)).setImageResource(ResourceIds.ic_privilege_4);
                break;
            case 5:
                ((ImageView) helper.getView(IdRes2.iv_icon)).setImageResource(ResourceIds.ic_privilege_5);
                break;
            case 6:
                ((ImageView) helper.getView(IdRes2.iv_icon)).setImageResource(ResourceIds.ic_privilege_6);
                break;
            default:
                ((ImageView) helper.getView(IdRes2.iv_icon)).setImageResource(ResourceIds.ic_privilege_other);
                break;

        }
    }
}
