/*
 * Shows a player profile: a header with photo, name, height, weight and nationality, above three
 * tabs. initView reads playerId from the intent. loadData fetches a Player through ApiRequester,
 * fills the header, stores the player and only then calls setupTabs. setupTabs depends on that
 * order, because createFragments reads the stored player.
 */
package com.lorleno.sports.qmty1.ui.profile.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.prefs.ImageLoader;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.common.widget.MultTextView;
import com.lorleno.sports.qmty1.ui.personal.view.InfoDynamicFragment;
import com.lorleno.sports.qmty1.ui.profile.data.Player;
import com.lorleno.sports.qmty1.ui.profile.view.fragments.DataFragment;
import com.lorleno.sports.qmty1.ui.profile.view.fragments.PlayerDatumFragment;

import callback.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import network.ApiRequester;

public class ClearCacheActivity extends ProfileBaseActivity {

    private String playerId;

    private ApiRequester requester;

    private MultTextView labelsView;
    private MultTextView infoView;
    private ImageView photoView;
    private TextView nameView;

    private Player player;

    /**
     * Returns without launching when playerId is null or empty, so the screen never opens without
     * an id.
     */
    public static void start(Context context, String playerId, String ignored) {
        if (TextUtils.isEmpty(playerId)) {
            return;
        }
        Intent intent = new Intent(context, ClearCacheActivity.class);
        intent.putExtra("playerId", playerId);
        context.startActivity(intent);
    }

    @Override
    protected List<BaseFragment> createFragments() {
        List<BaseFragment> fragments = new ArrayList<>();
        // player must already be set; the only setupTabs call in this class comes after onSuccess
        // assigns it.
        fragments.add(InfoDynamicFragment.newInstance(this.player.getCnAlias()));
        fragments.add(DataFragment.newInstance(playerId));
        // The three fragments line up, in order, with the three titles in getTabTitles.
        fragments.add(PlayerDatumFragment.newInstance(this.player, playerId));

        return fragments;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.layout_player_header;
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{
                ResourceUtils.getString(StringRes.tab_player_info),
                ResourceUtils.getString(StringRes.tab_player_data),
                ResourceUtils.getString(StringRes.tab_player_datum)};
    }

    @Override
    protected void initView() {
        super.initView();

        // The id is read here rather than in initData, so it is set before loadData sends it.
        playerId = getIntent().getStringExtra("playerId");
        requester = new ApiRequester();

        labelsView = findViewById(IdRes2.mtv_labels);
        infoView = findViewById(IdRes2.mtv_player_info);
        photoView = findViewById(IdRes2.iv_player_photo);
        nameView = findViewById(IdRes2.tv_player_name);

        // The labels are fixed, so they are set once here, while the values come later from the
        // request.
        labelsView.setTexts(ResourceUtils.getString(StringRes.label_height),
                ResourceUtils.getString(StringRes.label_weight),
                ResourceUtils.getString(StringRes.label_nationality));
    }

    @Override
    protected void loadData() {
        showLoadingDialog();

        Map<String, String> headers = new HashMap<>();
        // The player id goes in a request header under the key "playerId", not in the URL.
        headers.put("playerId", playerId);
        requester.getRequest(ApiRequester.PLAYER_URL, headers, Player.class, new HttpCallback<Player>(this) {
            @Override
            public void onSuccess(Player data) {
                dismissLoadingDialog();
                if (data == null) {
                    showEmpty(ResourceUtils.getString(StringRes.no_data));
                } else {
                    player = data;
                    // Units are appended as text; height 180 and weight 75 show as "180cm" and
                    // "75kg".
                    infoView.setTexts(data.getHeight() + "cm",
                            data.getWeight() + "kg",
                            data.getNationality());

                    ImageLoader.loadAvatar(getBaseContext(), data.getPicUrl(), photoView);
                    nameView.setText(data.getCnName());

                    setupTabs();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                dismissLoadingDialog();
                // The error placeholder's retry listener in the base class calls loadData again.
                showError(ResourceUtils.getString(StringRes.load_failed));
            }
        });
    }
}
