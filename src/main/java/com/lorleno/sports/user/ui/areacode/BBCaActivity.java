/*
 * Shows area codes in a vertical list beside an alphabet index, and smooth-scrolls so the first
 * entry under a tapped letter lands at the top. initViews loads the area numbers once and derives
 * both the index letters and the list items from them. The items are kept in areaCodes, which
 * scrollToLetter later searches. initListeners reads indexView, so it needs initViews to have run
 * first.
 */
package com.lorleno.sports.user.ui.areacode;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.baselib.data.UserAreaNo;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.user.widget.IndexView;

import app.res.IdRes2;
import app.res.LayoutRes2;

import java.util.List;

import model.AreaCodeHelper;
import model.AreaCodeItem;

public class BBCaActivity extends SystemBarActivity {

    private RecyclerView recyclerView;
    private IndexView indexView;

    //国家或地区区号列表
    private List<AreaCodeItem> areaCodes;

    @Override
    public int getLayoutId() {
        return LayoutRes2.rsq;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        indexView.setOnSelectedListener(new IndexView.OnSelectedListener() {
            @Override
            public void onSelected(String indexStr) {
                scrollToLetter(indexStr);
            }
        });
    }

    @Override
    protected void initViews() {
        recyclerView = findViewById(IdRes2.mq7);
        indexView = findViewById(IdRes2.bmg);

        //自定义LinearLayoutManager实现平滑滚动
        LinearLayoutManager layoutManager = new LinearLayoutManagerWithSmoothScroller(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // One source list feeds both the index letters and the rows, so the letters offered come
        // from the same data the rows are built from.
        List<UserAreaNo> userAreaNos = AreaCodeHelper.getAreaNos(this);
        indexView.setIndexList(AreaCodeHelper.buildIndexLetters(userAreaNos));//设置字母列表
        areaCodes = AreaCodeHelper.buildAreaCodeItems(userAreaNos);
        AreaCodeAdapter adapter = new AreaCodeAdapter(areaCodes);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Does a linear search for the first item whose index letter equals the tapped letter, using
     * case-sensitive equals. For example, with index letters [A, A, B] and the letter "B", the
     * position is 2. A letter with no match returns without scrolling.
     */
    private void scrollToLetter(String letter) {
        int position = -1;
        for (int i = 0; i < areaCodes.size(); i++) {
            if (areaCodes.get(i).getIndexLetter().equals(letter)) {
                position = i;
                break;
            }
        }

        if (-1 == position) {
            return;
        }

        //需要自定义LinearLayoutManager实现平滑滚动功能
        recyclerView.smoothScrollToPosition(position);
    }
}
