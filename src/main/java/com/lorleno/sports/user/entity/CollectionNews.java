package com.lorleno.sports.user.entity;

import com.lorleno.sports.common.data.bean.ResponseListBean;

/**
 * One page of collected or browsed headlines.
 */
public class CollectionNews extends ResponseListBean<CollectionNews.NewsBean> {

    public static class NewsBean {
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
