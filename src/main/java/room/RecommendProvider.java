package room;

import com.lorleno.sports.baselib.data.live.data.entity.LiveDetailEntityV4;

import java.util.List;

/**
 * What an open live room tells its tabs: whether its stream can play, and the anchors it
 * recommends while it can't.
 */
public interface RecommendProvider {
    boolean canPlay();

    List<LiveDetailEntityV4.RecommendAnchorBean> getRecommendList();
}
