/*
 * Shows an invite page: invite count, total commission and withdrawn amount, with buttons to
 * withdraw and to share an invite image. The item-template base drives loading through the
 * InviteVM returned by getTemplateViewModel. onLoadSuccess copies the InviteBean totals into
 * fields, and the withdraw and real-name screens read those fields when they are opened. onResume,
 * any share-success event on the bus, and an OK activity result each trigger a reload. Sharing
 * copies a bundled logo to a file on a background scheduler, then calls ShareHelper on the main
 * scheduler.
 */
package com.lorleno.sports.user.ui.account.activity;

import app.network.AppConfig;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.base.template.ItemTemplateActivity;
import com.lorleno.sports.common.base.template.ItemTemplateVM;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.sharesdk.ShareHelper;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.data.InviteBean;
import com.lorleno.sports.user.ui.account.activity.vm.InviteVM;

import res.Drawables;
import res.Ids;
import res.Layouts;
import res.Strings;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import io.reactivex.disposables.Disposable;

import threads.ThreadSchedulers;
import mainthread.MainScheduler;
import toast.ToastUtils;

import result.PageResult;
import resource.Resource;

import share.ShareInfo;
import share.ShareFileUtils;

/**
 * Registered with ARouter under this path, so the screen can be opened by route string as well as
 * by class.
 */
@Route(path = "/USER/FollowingListActivity")
public class FollowingListActivity extends ItemTemplateActivity<InviteBean> {

    /**
     * Assigned in initViewModel; getTemplateViewModel hands it to the base class, so it must be
     * set before the base starts loading.
     */
    private InviteVM inviteVM;

    /**
     * Bound in initView and written by onLoadSuccess; alreadyMoneyView is also written by the
     * earnedAmountResult observer.
     */
    private TextView countView, commissionView, alreadyMoneyView;

    private Button withdrawButton;
    private Button shareButton;

    /**
     * String forms of the last loaded totals; null until the first successful load, and passed
     * as-is to AuthRealNameActivity.
     */
    private String totalCount;
    private String totalCommiss;
    /**
     * Raw integer amounts from the last load; zero until then, and handed unchanged to WdActivity.
     */
    private int alreadyMoney, totalMoney, totalCommissionAmount;
    /**
     * Read from the launch intent in initView; either can be null when the extra is absent.
     */
    private String ruleExplain, leastMoney;

    @Override
    protected CommonTitleBar getTitleBar() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        // The list is a single page, so only pull-to-refresh stays enabled.
        getRefreshLayout().setEnableLoadMore(false);
        // Uses the field values at click time, so a tap before the first load passes zeros.
        withdrawButton.setOnClickListener(v -> {
            try {
                WdActivity.start(FollowingListActivity.this, getUid(),
                        alreadyMoney, totalMoney, totalCommissionAmount, leastMoney);
            } catch (Exception e) {
            }
        });
        shareButton.setOnClickListener(v -> {
            // Not logged in gives an empty uid, and the click then does nothing.
            final String uid = UserManager.isLogin() ? String.valueOf(UserManager.getUid()) : "";
            if (TextUtils.isEmpty(uid)) {
                return;
            }
            // Decoding and writing the bitmap runs off the main thread; the file path comes back
            // on the main scheduler for the share call.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    emitter.onNext(saveInviteLogo());
                    emitter.onComplete();
                }
            }).subscribeOn(ThreadSchedulers.background())
                    .observeOn(MainScheduler.get())
                    .subscribe(new io.reactivex.Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(String s) {
                            // An empty ruleExplain becomes "" rather than null; the file path from
                            // saveInviteLogo is the fourth argument.
                            ShareInfo shareInfo = new ShareInfo(AppConfig.SHARE_TITLE, uid, TextUtils.isEmpty(ruleExplain) ? "" : ruleExplain, s, uid, getUid(),"0");
                            ShareHelper.share(FollowingListActivity.this, shareInfo);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any exception thrown by saveInviteLogo ends up here as a toast, and
                            // no share takes place.
                            ToastUtils.show(ResourceUtils.getString(Strings.share_failed));
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        });

        // On success this replaces the withdrawn label with the server string, with no space and
        // no division by 100. A failure leaves the earlier text in place.
        inviteVM.earnedAmountResult.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> stringResource) {
                if (stringResource.isSuccess()) {
                    alreadyMoneyView.setText("已" + AppConfig.WITHDRAW_TEXT + stringResource.getData() + "元");
                }
            }
        });

        // A completed share refreshes both the account and the invite data.
        LiveEventBus.get("KEY_INVITE_SHARE_SUCCESS", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                inviteVM.loadAccount();
                inviteVM.loadInviteData();
            }
        });
    }

    // Copies the bundled invite logo into a file so it can be shared as an image.
    private String saveInviteLogo() throws Exception {
        Bitmap bmp;
        // try-with-resources closes the asset stream before the file is written.
        try (InputStream in = context.getAssets().open("invite_logo.png")) {
            bmp = BitmapFactory.decodeStream(in);
        }
        File file = ShareFileUtils.createFile(context, "invite_logo.png");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Android ignores the quality value for PNG, which is lossless.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        // Frees the pixel memory after the stream is closed; bmp must not be used after this.
        bmp.recycle();
        return file.getAbsolutePath();
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void initViewModel() {
        inviteVM = getViewModel(InviteVM.class);
    }

    @Override
    protected void initView() {
        super.initView();
        // Both extras are stored for later use: ruleExplain by the share call, leastMoney by the
        // withdraw call.
        ruleExplain = getIntent().getStringExtra("ruleExplain");
        leastMoney = getIntent().getStringExtra("leastMoney");
        if (!TextUtils.isEmpty(ruleExplain)) {
            ((TextView) findViewById(Ids.tv_rule_explain)).setText(ruleExplain);
        }
        ((TextView) findViewById(Ids.tv_rule_explain)).setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView centerTextView = titleBar.getCenterTextView();
        centerTextView.setText(ResourceUtils.getString(Strings.invite_title));
        centerTextView.setTextColor(Color.parseColor("#1e1e1e"));
        titleBar.getLeftImageButton().setColorFilter(Color.parseColor("#1e1e1e"));
        titleBar.getRightImageButton().setImageResource(Drawables.ic_real_name_auth);
        // initData attaches listeners to these buttons, so this method must run before it.
        withdrawButton = (Button) findViewById(Ids.btn_withdraw);
        shareButton = (Button) findViewById(Ids.btn_share);
        countView = findViewById(Ids.tv_invite_count);
        commissionView = findViewById(Ids.tv_total_commission);
        alreadyMoneyView = (TextView) findViewById(Ids.tv_already_withdrawn);
        withdrawButton.setText("立即" + AppConfig.WITHDRAW_TEXT);
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View view, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON || action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    FollowingListActivity.this.handleBack();
                } else if (action == CommonTitleBar.ACTION_RIGHT_BUTTON || action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                    // The right icon opens real-name auth with the current totals, which are null
                    // before any load.
                    AuthRealNameActivity.start(FollowingListActivity.this, getUid(), totalCount, totalCommiss);
                }
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return Layouts.activity_following_list;
    }

    @Override
    public ItemTemplateVM getTemplateViewModel() {
        return inviteVM;
    }

    @Override
    public void onLoadFailed(int requestCode, String responseException) {
        // Every failure, whatever the requestCode, shows the empty state with the load-failed
        // text.
        getPageStateView().showEmpty(ResourceUtils.getString(Strings.load_failed));
    }

    @Override
    public void onLoadSuccess(PageResult result) {
        statusHelper.finishLoading();
        // A result with no data leaves the fields and views as they were.
        if (result.getData() != null) {
            InviteBean bean = (InviteBean) result.getData();
            totalCount = String.valueOf(bean.getTotalCount());
            totalCommiss = String.valueOf(bean.getTotalCommiss());
            alreadyMoney = bean.getAlreadyMoney();
            totalMoney = bean.getTotalMoney();
            totalCommissionAmount = bean.getTotalCommiss();
            countView.setText(totalCount);
            // The string is parsed back to int and divided with integer division, e.g. 1999 / 100
            // shows 19.
            commissionView.setText("" + (Integer.parseInt(totalCommiss) / 100));
            // Integer division drops the remainder: 250 shows as 2.
            alreadyMoneyView.setText("已" + AppConfig.WITHDRAW_TEXT + " " + (alreadyMoney / 100) + "元");
            UserManager.setInviteUrl(bean.getInviteUrl());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads, and only the invite data, not the account.
        if (resultCode == Activity.RESULT_OK) {
            inviteVM.loadInviteData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so values changed on the withdraw or auth screens
        // show up here.
        inviteVM.loadAccount();
        inviteVM.loadInviteData();
    }

    /**
     * Null when the launcher passed no "uid" extra (it is put as a long).
     */
    public String getUid() {
        // The default 0 is never used, because hasExtra is checked first; the long is returned as
        // a decimal string.
        return getIntent().hasExtra("uid") ? String.valueOf(getIntent().getLongExtra("uid", 0)) : null;
    }
}
