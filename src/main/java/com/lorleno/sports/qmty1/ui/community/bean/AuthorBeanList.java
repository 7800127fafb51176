package com.lorleno.sports.qmty1.ui.community.bean;

import java.io.Serializable;
import java.util.List;

/** A page of authors to follow: each with their numbers and whether the user follows them. */
public class AuthorBeanList implements Serializable {
    public List<ListBean> list;

    public static class ListBean implements Serializable {
        public String nickname;
        public String headImgUrl;
        public int followerCount;
        public int postCount;
        public int popularity;
        public boolean isAttention;

        public String getNickname() {
            return nickname;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public int getFollowerCount() {
            return followerCount;
        }

        public int getPostCount() {
            return postCount;
        }

        public int getPopularity() {
            return popularity;
        }

        public boolean isIsAttention() {
            return isAttention;
        }
    }
}
