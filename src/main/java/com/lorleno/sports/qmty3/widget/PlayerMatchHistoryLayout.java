/*
 * Lists a player's recent match records in a vertical RecyclerView. setData creates the adapter on
 * first use and reuses it after that. Every call clears the adapter's items before adding the new
 * records, and a missing or empty record list hides the view instead.
 */
package com.lorleno.sports.qmty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.qmty3.model.PlayerDetailInfoData;
import com.lorleno.sports.qmty3.model.PlayerDetailMatchRecord;
import com.lorleno.sports.qmty3.ui.adapter.PlayerMatchRecordAdapter;

import java.util.List;

import res.IdRes2;
import res.LayoutIds;

/**
 * @Info 最近比赛
 */

public class PlayerMatchHistoryLayout  extends RelativeLayout {

    public PlayerMatchHistoryLayout(Context context) {
        super(context);
        initView();
    }

    public PlayerMatchHistoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PlayerMatchHistoryLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 最近比赛列表
     */
    private RecyclerView recordList;
    private PlayerMatchRecordAdapter recordAdapter;

    private void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_player_match_history, this);
        recordList = findViewById(IdRes2.rv_match_record);
        recordList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * 设置最近比赛数据
     */
    public void setData(PlayerDetailInfoData basicData) {
        // A null argument becomes an empty data object, so the record field can be read.
        if (basicData == null) {
            basicData = new PlayerDetailInfoData();
        }
        List<PlayerDetailMatchRecord> recordList = basicData.matchRecord;
        if (this.recordAdapter == null) {
            this.recordAdapter = new PlayerMatchRecordAdapter();
            this.recordList.setAdapter(this.recordAdapter);
        }
        // The backing list is cleared directly, which does not notify the adapter by itself. The
        // empty path therefore calls notifyDataSetChanged so the old rows disappear, while addData
        // on the other path refreshes the list.
        recordAdapter.getData().clear();
        if (recordList == null || recordList.isEmpty()) {
            recordAdapter.notifyDataSetChanged();
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        recordAdapter.addData(recordList);
    }
}
