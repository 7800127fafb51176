/*
 * Lists contacts grouped under letter rows with an index bar, and returns the tapped contact's
 * code and name as the activity result. setupData needs the views that initViews finds. It builds
 * one sorted list of letter rows plus contacts, wires the index bar to jump within that list, and
 * attaches the adapter. Jumps share targetPosition and pendingScroll with a scroll listener, which
 * finishes top-aligning a row that was below the screen when it was requested.
 */
package com.lorleno.sports.user.ui.areano;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.ui.account.activity.MesDetailsActivity;
import com.lorleno.sports.user.widget.IndexBar;

import app.res.IdRes2;
import app.res.LayoutRes2;

import java.util.ArrayList;
import java.util.List;

import model.AreaNoItem;

import data.ContactHelper;
import data.ContactProvider;

public class PrivateChatActivity extends SystemBarActivity {
    private TextView letterView;
    private IndexBar indexBar;
    private RecyclerView recyclerView;
    private PopupWindow popupWindow;

    private AreaNoAdapter adapter;
    private LinearLayoutManager layoutManager;

    private List<AreaNoItem> contacts;
    private List<AreaNoItem> items;
    /**
     * Set only when the target lay below the visible rows; the scroll listener consumes it once.
     */
    private boolean pendingScroll;
    private int targetPosition;

    @Override
    public int getLayoutId() {
        return LayoutRes2.rsn;
    }

    @Override
    protected void setupData() {
        contacts = new ArrayList<>();
        items = new ArrayList<>();
        contacts = ContactProvider.getContacts(this);
        // buildItems fills items from the contacts before the contacts themselves are appended.
        ContactHelper.buildItems(items, contacts);

        items.addAll(contacts);
        // The letter search and the click handler both index this sorted list, and the adapter
        // shows the same list, so their positions agree.
        ContactHelper.sortItems(items);

        indexBar.setLetterChangeListener(new IndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Scans for the first row whose text equals the chosen letter; if nothing matches,
                // nothing scrolls.
                for (int i = 0; i < items.size(); i++) {
                    if (letter.equals(items.get(i).getText())) {
                        targetPosition = i;
                        scrollToItem(i);
                        break;
                    }
                }
            }
        });

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                //目标项在滚动前不可见时，滚动后再将其对齐到顶部
                if (pendingScroll) {
                    // Cleared before scrollBy, because scrollBy fires onScrolled again and would
                    // otherwise repeat the adjustment.
                    pendingScroll = false;
                    // Converts the adapter position to a child index. For example, target 40 with
                    // first visible 35 gives child 5, and scrolling by that child's top moves it
                    // to the top. The bounds check skips rows that are still not laid out.
                    int n = targetPosition - layoutManager.findFirstVisibleItemPosition();
                    if (n >= 0 && n < recyclerView.getChildCount()) {
                        int top = recyclerView.getChildAt(n).getTop();
                        recyclerView.scrollBy(0, top);
                    }
                }
            }
        });

        View view = getLayoutInflater().inflate(LayoutRes2.rlq, null);
        // A focusable popup, 300 by 100 pixels.
        popupWindow = new PopupWindow(view, 300, 100, true);
        popupWindow.setOutsideTouchable(true);//外部可点击关闭

        adapter = new AreaNoAdapter(items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes items, the adapter's own list, which also holds letter rows.
                // Only contact rows are returned to the caller.
                AreaNoItem item = items.get(position);
                // contains does a linear search of contacts using AreaNoItem equality on every
                // tap.
                if (!contacts.contains(item)) {
                    return;
                }
                Intent i = new Intent();
                i.putExtra(MesDetailsActivity.areaCodeExtra, item.getCode());
                i.putExtra(MesDetailsActivity.areaCountryExtra, item.getText());
                // The opener reads the code and name extras after RESULT_OK, and the screen closes
                // at once.
                setResult(RESULT_OK, i);
                finish();
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        letterView = findViewById(IdRes2.bmz);
        indexBar = findViewById(IdRes2.bmq);
        recyclerView = findViewById(IdRes2.bmn);

        indexBar.setLetterView(letterView);

        CommonTitleBar titleBar = findViewById(IdRes2.mw);
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int index, String title) {
                // Only the left title button closes the screen; other title bar actions do nothing
                // here.
                if (CommonTitleBar.ACTION_LEFT_BUTTON == index) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Handles three cases by where n sits. At or above the first visible row, scrollToPosition
     * brings it to the top. Within the visible range, scrolling by its child's top aligns it. For
     * example, with rows 10 to 20 visible and n at 15, it scrolls by child 5's top. Below the last
     * visible row, scrollToPosition only brings it into view, so pendingScroll lets the listener
     * finish the alignment.
     */
    private void scrollToItem(int n) {
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        if (n <= firstPosition) {
            recyclerView.scrollToPosition(n);
        } else if (n <= lastPosition) {
            int top = recyclerView.getChildAt(n - firstPosition).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(n);
            pendingScroll = true;
        }
    }
}
