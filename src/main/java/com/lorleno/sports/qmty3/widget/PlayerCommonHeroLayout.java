/*
 * Shows a player's most used heroes as a vertical list headed by a title row, or weapons when the
 * game is MatchEnum.CS. On every call bindData builds a fresh adapter, copies at most five items
 * from the data object, puts a title item in front and hands the list to the adapter. A missing or
 * empty list hides the whole view instead.
 */
package com.lorleno.sports.qmty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.qmty3.model.PlayerDetailHeroData;
import com.lorleno.sports.qmty3.model.PlayerDetailInfoData;
import com.lorleno.sports.qmty3.model.PlayerDetailWeaponData;
import com.lorleno.sports.qmty3.ui.adapter.PlayerCommonHeroAdapter;
import com.lorleno.sports.qmty3.ui.adapter.PlayerCommonWeaponAdapter;

import java.util.ArrayList;
import java.util.List;

import res.IdRes2;
import res.LayoutIds;

/**
 * @Info 常用英雄
 */

public class PlayerCommonHeroLayout extends RelativeLayout {

    public PlayerCommonHeroLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public PlayerCommonHeroLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PlayerCommonHeroLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private TextView titleText;
    private RecyclerView recyclerView;


    /**
     * 初始化UI
     */
    private void initView() {
        // The list gets its LinearLayoutManager once here, and bindData only swaps adapters.
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_player_common_hero, this);
        titleText = findViewById(IdRes2.tv_common_title);
        recyclerView = findViewById(IdRes2.rv_common_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    /**
     * 数据刷新
     */
    public void bindData(PlayerDetailInfoData basicData, int gameType) {
        // A null argument becomes an empty data object, so reading the list field below cannot
        // fail on the argument itself.
        if (basicData == null) {
            basicData = new PlayerDetailInfoData();
        }


        if (gameType == MatchEnum.CS.code) {
            // Only the CS branch sets the title text; the hero branch keeps whatever text the
            // title view already has.
            titleText.setText("常用武器");

            // A new adapter replaces the previous one on each bind, so rows from an earlier call
            // are dropped even when this call ends in the hidden state.
            BaseQuickAdapter weaponAdapter = new PlayerCommonWeaponAdapter();
            recyclerView.setAdapter(weaponAdapter);

            List<PlayerDetailWeaponData> weaponList = basicData.weaponList;
            if (weaponList == null || weaponList.isEmpty()) {
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);

            // The first five are copied, so the title item below is not inserted into the model's
            // list and a second bind shows one title only.
            if (weaponList.size() > 5) {
                weaponList = weaponList.subList(0, 5);
            }
            weaponList = new ArrayList<>(weaponList);
            // The item built with 0 goes to index 0 as the title row, so the adapter holds at most
            // six items: one title and five weapons.
            PlayerDetailWeaponData weaponTitle = new PlayerDetailWeaponData(0);
            weaponList.add(0, weaponTitle);
            // Clearing before addData leaves only this call's items in the new adapter.
            weaponAdapter.getData().clear();
            weaponAdapter.addData(weaponList);
        } else {
            // This follows the same flow as the weapon branch, using hero items and the hero
            // adapter.
            BaseQuickAdapter heroAdapter = new PlayerCommonHeroAdapter();
            recyclerView.setAdapter(heroAdapter);

            List<PlayerDetailHeroData> heroList = basicData.heroList;

            if (heroList == null || heroList.isEmpty()) {
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);

            // Same capping and copy as the weapon branch: basicData.heroList is left as it came.
            if (heroList.size() > 5) {
                heroList = heroList.subList(0, 5);
            }
            heroList = new ArrayList<>(heroList);
            PlayerDetailHeroData heroDataTitle = new PlayerDetailHeroData(0);
            heroList.add(0, heroDataTitle);
            heroAdapter.getData().clear();
            heroAdapter.addData(heroList);
        }
    }
}
