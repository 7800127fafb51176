package com.lorleno.sports.qmty1.ui.community.data;

import app.community.CommunityCircle;
import java.io.Serializable;
import java.util.List;

public class CommunityBestPostList implements Serializable {
    public List<CommunityCircle> bestPosts;

    public List<CommunityCircle> getBestPosts() {
        return bestPosts;
    }
}
