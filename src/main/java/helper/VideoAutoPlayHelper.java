package helper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.lorleno.sports.qmty1.data.ArticleDetailBean;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.data.InfoNews;

import java.io.Serializable;

import app.news.api.NewsApi;
import callback.ResultCallback2;

/**
 * Plays the video of one list row (a post or a news item) inline, in one player shared by the list:
 * play/playAt/onPlayClick(position) move the player onto that row's video cover and start it. With
 * auto play on (the default) the first fully visible video row starts when the list stops
 * scrolling, and the playing row stops once it scrolls out of sight. A post carries its video url; a
 * news item's url comes from its article detail. Positions are positions in the adapter's data.
 */
public class VideoAutoPlayHelper {

    public interface PositionListener {
        void onPositionChanged(int position);
    }

    private final NewsApi newsApi = new NewsApi();
    private RecyclerView recyclerView;
    private DKVideoView<?> player;
    private boolean autoPlay = true;
    private int playingPosition = -1;
    private PositionListener positionListener;

    /** playInfo names the kind of list (posts or news); the row's item tells the same. */
    public VideoAutoPlayHelper(Serializable playInfo) {
    }

    public void attach(Activity activity, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        player = new DKVideoView<>(activity);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollIdle();
                }
            }
        });
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setPositionListener(PositionListener listener) {
        this.positionListener = listener;
    }

    public void play(int position) {
        playAt(position);
    }

    public void onPlayClick(int position) {
        playAt(position);
    }

    public void playAt(int position) {
        playFrom(position, 0);
    }

    /** Plays the row again from the given progress (milliseconds), e.g. after its detail page. */
    public void restoreProgress(int position, long progress) {
        playFrom(position, progress);
    }

    public long getCurrentPosition() {
        return player == null ? 0L : player.getCurrentPosition();
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void release() {
        stop();
        player = null;
    }

    private void playFrom(int position, long progress) {
        if (player == null || recyclerView == null) {
            return;
        }
        Object item = itemAt(position);
        if (item instanceof CommunityPost) {
            start(position, ((CommunityPost) item).getVideoUrl(), progress);
        } else if (item instanceof InfoNews) {
            newsApi.getArticleDetail(((InfoNews) item).getId(), new ResultCallback2<ArticleDetailBean>(recyclerView.getContext()) {
                @Override
                public void onSuccess(ArticleDetailBean detail) {
                    if (detail != null && detail.getNews() != null) {
                        start(position, detail.getNews().getPlayUrl(), progress);
                    }
                }

                @Override
                public void onFailed(int code, String message) {
                }
            });
        }
    }

    private void start(int position, String url, long progress) {
        ViewGroup container = containerAt(position);
        if (player == null || container == null || TextUtils.isEmpty(url)) {
            return;
        }
        stop();
        container.addView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        player.setUrl(url);
        player.skipPositionWhenPlay((int) progress);
        player.start();
        playingPosition = position;
        if (positionListener != null) {
            positionListener.onPositionChanged(position);
        }
    }

    private void stop() {
        if (player != null) {
            player.release();
            if (player.getParent() instanceof ViewGroup) {
                ((ViewGroup) player.getParent()).removeView(player);
            }
        }
        playingPosition = -1;
    }

    private void onScrollIdle() {
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int header = headerCount();
        int first = lm.findFirstCompletelyVisibleItemPosition() - header;
        int last = lm.findLastCompletelyVisibleItemPosition() - header;
        if (playingPosition != -1 && (playingPosition < first || playingPosition > last)) {
            stop();
        }
        if (!autoPlay || playingPosition != -1 || first < 0) {
            return;
        }
        for (int i = first; i <= last; i++) {
            if (containerAt(i) != null) {
                playAt(i);
                return;
            }
        }
    }

    private int headerCount() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getHeaderLayoutCount() : 0;
    }

    private Object itemAt(int position) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter instanceof BaseQuickAdapter) {
            BaseQuickAdapter<?, ?> quickAdapter = (BaseQuickAdapter<?, ?>) adapter;
            if (position >= 0 && position < quickAdapter.getData().size()) {
                return quickAdapter.getData().get(position);
            }
        }
        return null;
    }

    /** The row's shown video cover, over which the player goes; null for a row without a video. */
    private ViewGroup containerAt(int position) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position + headerCount());
        NewsPrepareView cover = holder == null ? null : findCover(holder.itemView);
        return cover != null && cover.isShown() ? cover : null;
    }

    private static NewsPrepareView findCover(View view) {
        if (view instanceof NewsPrepareView) {
            return (NewsPrepareView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                NewsPrepareView found = findCover(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
