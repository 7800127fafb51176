package com.lorleno.sports.qmty1.ui.community.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.qmty1.data.CommunityPost;

/** The post detail's state. getMediaType tells how a post's media is shown. */
public class TopicDetailVM extends BaseViewModel {

    public TopicDetailVM(@NonNull Application application) {
        super(application);
    }

    /** 2: a video or a single picture; 1: a grid of pictures; 0: no media. */
    public static int getMediaType(CommunityPost post) {
        if (post == null) {
            return 0;
        }
        if (!TextUtils.isEmpty(post.videoUrl)) {
            return 2;
        }
        int count = post.getPostImgLists() == null ? 0 : post.getPostImgLists().size();
        return count == 1 ? 2 : (count > 1 ? 1 : 0);
    }
}
