/*
 * Shows the manager's floating items as a sorted list of rows, each with an avatar, a title and a
 * close button. loadItems copies the manager's map into a local list, sorts it and inflates one
 * row per item, and it runs again from onNewIntent. Tapping a row routes by item type and then
 * finishes the screen. The close button removes the item from the manager and the local list and
 * animates its row out. The static isShowing flag is true from the first loadItems until
 * onDestroy.
 */
package com.lorleno.sports.common.manager.levitation.suspension;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.core.prefs.ImageLoader;
import util.TextAvatarUtils;

import dialog.DialogHelper;

import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.widget.STCircleImageView;

import router.ArouterHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import display.DensityUtils;

import video.VideoPlayerManager;

import res.AnimRes;
import res.IdRes2;
import res.LayoutRes;

public class TopDetailActivity extends SystemBarActivity {
    private LinearLayout rootLayout, itemContainer;
    /**
     * Holds the sorted items on screen; rows keep their original positions in the container even
     * after entries are removed from this list.
     */
    List<SuspensionItem> items = new LinkedList<>();
    /**
     * This is static, so it can be read without an instance of the screen.
     */
    public static boolean isShowing = false;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_top_detail;
    }

    @Override
    protected void loadItems() {
        isShowing = true;
        items.clear();

        for (Map.Entry<String, SuspensionItem> newsListItem : SuspensionManager.getInstance().getItems().entrySet()) {
            items.add(newsListItem.getValue());
        }

        Collections.sort(items, new Comparator<SuspensionItem>() {
            public int compare(SuspensionItem o1, SuspensionItem o2) {
                // Sorts ascending by sortOrder, so the item with the smallest value appears at the
                // top.
                return (int) (o1.sortOrder - o2.sortOrder);
            }
        });

        if (items.size() > 0) {
            rootLayout.setVisibility(View.VISIBLE);
        } else {
            rootLayout.setVisibility(View.GONE);
        }

        itemContainer.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            SuspensionItem item = items.get(i);
            // The row is inflated with a null parent, so it has no layout params until it is added
            // to the container.
            ViewGroup itemLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(LayoutRes.item_top_detail, null);
            AppCompatImageView headerIcon = (STCircleImageView) itemLayout.findViewById(IdRes2.item_icon);
            // Type 4 rows use the first letter of the trimmed title as a text avatar and fall back
            // to the icon image when the title is blank.
            if (item.getType() == 4) {
                if (!TextUtils.isEmpty(item.getTitle().trim())) {
                    headerIcon.setImageBitmap(TextAvatarUtils.createTextBitmap(item.getTitle().trim().substring(0, 1), 1));
                } else {
                    ImageLoader.loadImage(this, items.get(i).getIcon(), headerIcon);
                }
            } else if (item.getType() == 5 || (item.getType() > 1 && item.getType() < 6)) {
                ImageLoader.loadImage(this, items.get(i).getIcon(), headerIcon);
            } else {
                ImageLoader.loadDefaultImage(this, items.get(i).getIcon(), headerIcon);
            }
            TextView content = itemLayout.findViewById(IdRes2.item_title);
            content.setText(item.getTitle());
            ImageView closeBtn = itemLayout.findViewById(IdRes2.item_close);
            // The tag carries the row's position in the container and the item id, so onClick2 can
            // find both.
            closeBtn.setTag(new ItemTag(i, item.id));
            closeBtn.setOnClickListener(this);
            itemLayout.findViewById(IdRes2.item_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openItem(item);
                }
            });
            itemContainer.addView(itemLayout);

            // This runs after addView because addView is what gives the row LinearLayout params to
            // edit; each row after the first gets a 16dp top gap.
            if (i > 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemLayout.getLayoutParams();
                params.topMargin = DensityUtils.dpToPx(16.0F);
            }
        }
    }

    private void openItem(SuspensionItem item) {
        // Types up to 3 open the news page; for example, item type 2 opens news type 5, and any
        // type of 0 or below keeps the default 1.
        if (item.getType() <= 3) {
            // item type -> news type passed on to the news page
            int type = 1;
            if (item.getType() == 1) {
                type = 2;
            } else if (item.getType() == 2) {
                type = 5;
            } else if (item.getType() == 3) {
                type = 3;
            }

            try {
                // The id must parse as an integer; if it does not, the exception is printed and
                // the screen still finishes below.
                DialogHelper.openNews(this, Integer.parseInt(item.id), type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getType() == 4) {
            ArouterHelper.getInstance().build("/INFORMATION/UMyPubActivity")
                    .withString("NEWS_ID", item.id)
                    .withBoolean("NEWS_TYPE", true)
                    .withString("IS_REVIEW", "2")
                    .navigation(this, 0);

        } else if (item.getType() == 5) {
            ArouterHelper.getInstance().build("/INFORMATION/VersionInfoActivity")
                    .withString("topicId", item.id)
                    .withBoolean("isToFirst", true)
                    .navigation(this);
        } else if (item.getType() > 5) {
            // Every type above 5 passes the id and extra to DialogHelper.openUrl.
            DialogHelper.openUrl(this, item.id, item.extra);
        }

        // This is reached on every path, so opening any row closes the screen.
        finish();
    }

    @Override
    protected void initViews() {
        rootLayout = findViewById(IdRes2.root_layout);
        itemContainer = findViewById(IdRes2.item_container);
    }

    @Override
    protected void initListeners() {
        // A touch handled by the root layout itself closes the screen, and returning true consumes
        // it.
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TopDetailActivity.this.finish();
                return true;
            }
        });
    }

    @Override
    protected void onClick2(View v) {
        super.onClick2(v);
        Object tag = v.getTag();
        if (v.getId() == IdRes2.item_close) {
            if (tag != null) {
                dismissItem(((ItemTag) tag));
                // Closes the screen once the last item has been dismissed.
                if (items.size() == 0) {
                    finish();
                }
            }
        }
    }

    private void dismissItem(ItemTag tag) {
        try {
            if (this.items.size() > 0) {
                SuspensionItem item = null;
                if (this.items != null) {
                    // There is no break, so if ids repeat, the last match is the one removed.
                    for (SuspensionItem suspensionItem : this.items) {
                        if (suspensionItem.id.equals(tag.newsId)) {
                            item = suspensionItem;
                        }
                    }
                }

                if (item != null) {
                    // Removing through the manager also rewrites storage and posts the bus event.
                    SuspensionManager.getInstance().removeItem(item.id);
                    this.items.remove(item);
                }
            }

            // Rows are only hidden and never removed from the container, so the index stored when
            // the list was built still points at the right child.
            View itemView = itemContainer.getChildAt(tag.index);
            Animation anim = AnimationUtils.loadAnimation(this, AnimRes.pop_hide_right);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    itemView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            itemView.startAnimation(anim);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is cleared here, so it stays true across onNewIntent reloads.
        isShowing = false;
        VideoPlayerManager.getInstance().release();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Rebuilds the rows from the manager's current items when an existing instance receives a
        // new intent.
        loadItems();
    }

    static class ItemTag {
        int index = 0;
        String newsId;

        public ItemTag(int index, String newsId) {
            this.index = index;
            this.newsId = newsId;
        }
    }
}
