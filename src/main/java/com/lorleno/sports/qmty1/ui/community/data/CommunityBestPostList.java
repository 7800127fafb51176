package com.lorleno.sports.qmty1.ui.community.data;

import com.lorleno.sports.qmty1.data.CommunityPost;
import java.io.Serializable;
import java.util.List;

public class CommunityBestPostList implements Serializable {
    public List<CommunityPost> bestPosts;

    public List<CommunityPost> getBestPosts() {
        return bestPosts;
    }
}
