package app.res;

import com.lorleno.sports.R;

/**
 * Layout ids: each field is the R field of the same name.
 */
public final class LayoutRes2 {

    private LayoutRes2() {
    }

    public static final int activity_about_app = R.layout.activity_about_app;
    public static final int activity_acc_not = R.layout.activity_acc_not;
    public static final int activity_account_list = R.layout.activity_account_list;
    public static final int activity_audience_list = R.layout.activity_audience_list;
    public static final int activity_bind_bank_card = R.layout.activity_bind_bank_card;
    public static final int activity_bind_phone = R.layout.activity_bind_phone;
    public static final int activity_block_history = R.layout.activity_block_history;
    public static final int activity_block_list = R.layout.activity_block_list;
    public static final int activity_choose_avatar = R.layout.activity_choose_avatar;
    public static final int activity_collection = R.layout.activity_collection;
    public static final int activity_intro = R.layout.activity_intro;
    public static final int activity_live_material = R.layout.activity_live_material;
    public static final int activity_person_home_page = R.layout.activity_person_home_page;
    public static final int activity_set_password = R.layout.activity_set_password;
    public static final int activity_spend_record = R.layout.activity_spend_record;
    public static final int activity_stream_setup = R.layout.activity_stream_setup;
    public static final int activity_system_notification = R.layout.activity_system_notification;
    public static final int activity_third_notice_h = R.layout.activity_third_notice_h;
    public static final int activity_unregister = R.layout.activity_unregister;
    public static final int activity_user_message = R.layout.activity_user_message;
    public static final int activity_visitor_record = R.layout.activity_visitor_record;
    public static final int fragmentWalletTab = R.layout.fragmentWalletTab;
    public static final int fragment_attention_none = R.layout.fragment_attention_none;
    public static final int fragment_fans = R.layout.fragment_fans;
    public static final int fragment_wallet = R.layout.fragment_wallet;
    public static final int fragment_wallet_tab_exchange = R.layout.fragment_wallet_tab_exchange;
    public static final int fragment_wd_list = R.layout.fragment_wd_list;
    public static final int gx = R.layout.gx;
    public static final int itemDianZan = R.layout.itemDianZan;
    public static final int itemMyMessage = R.layout.itemMyMessage;
    public static final int itemMySystemMessage = R.layout.itemMySystemMessage;
    public static final int itemReportPhoto = R.layout.itemReportPhoto;
    public static final int itemSkin = R.layout.itemSkin;
    public static final int itemSystemMesList = R.layout.itemSystemMesList;
    public static final int itemUserIcon = R.layout.itemUserIcon;
    public static final int itemUserMessageNew = R.layout.itemUserMessageNew;
    public static final int item_done_task = R.layout.item_done_task;
    public static final int item_done_task_history = R.layout.item_done_task_history;
    public static final int item_follow = R.layout.item_follow;
    public static final int item_member_benefit = R.layout.item_member_benefit;
    public static final int item_member_level = R.layout.item_member_level;
    public static final int item_problem_child = R.layout.item_problem_child;
    public static final int item_problem_group = R.layout.item_problem_group;
    public static final int item_report_type = R.layout.item_report_type;
    public static final int item_wallet_money_exchange_tab = R.layout.item_wallet_money_exchange_tab;
    public static final int item_wallet_money_tab = R.layout.item_wallet_money_tab;
    public static final int item_wallet_tab = R.layout.item_wallet_tab;
    public static final int item_wd_account = R.layout.item_wd_account;
    public static final int item_wd_list = R.layout.item_wd_list;
    public static final int layout_phone_register = R.layout.layout_phone_register;
    public static final int loginLayout = R.layout.loginLayout;
    public static final int r72 = R.layout.r72;
    public static final int r7m = R.layout.r7m;
    public static final int raa = R.layout.raa;
    public static final int rad = R.layout.rad;
    public static final int rah = R.layout.rah;
    public static final int rak = R.layout.rak;
    public static final int ral = R.layout.ral;
    public static final int rao = R.layout.rao;
    public static final int rax = R.layout.rax;
    public static final int ray = R.layout.ray;
    public static final int rlq = R.layout.rlq;
    public static final int ro4 = R.layout.ro4;
    public static final int roh = R.layout.roh;
    public static final int roj = R.layout.roj;
    public static final int ron = R.layout.ron;
    public static final int rot = R.layout.rot;
    public static final int rrv = R.layout.rrv;
    public static final int rs5 = R.layout.rs5;
    public static final int rs6 = R.layout.rs6;
    public static final int rs8 = R.layout.rs8;
    public static final int rsa = R.layout.rsa;
    public static final int rsg = R.layout.rsg;
    public static final int rsh = R.layout.rsh;
    public static final int rsj = R.layout.rsj;
    public static final int rsk = R.layout.rsk;
    public static final int rsn = R.layout.rsn;
    public static final int rsp = R.layout.rsp;
    public static final int rsq = R.layout.rsq;
    public static final int rsu = R.layout.rsu;
    public static final int rsv = R.layout.rsv;
    public static final int rsw = R.layout.rsw;
    public static final int rsx = R.layout.rsx;
    public static final int rsy = R.layout.rsy;
    public static final int rsz = R.layout.rsz;
    public static final int rt_activity_wd_purse = R.layout.rt_activity_wd_purse;
}
