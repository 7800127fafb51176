package com.lorleno.sports.user.entity;

import com.lorleno.sports.common.data.bean.ResponseListBean;

/**
 * One page of collected or browsed posts.
 */
public class CommunityPost extends ResponseListBean<CommunityPost.PostBean> {

    public static class PostBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
