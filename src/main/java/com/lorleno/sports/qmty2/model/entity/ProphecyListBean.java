package com.lorleno.sports.qmty2.model.entity;

import com.lorleno.sports.common.data.bean.ResponseListBean;

/** A page of an expert ranking. */
public class ProphecyListBean extends ResponseListBean<ProphecyListBean.RankingBean> {

    public static class RankingBean {
        public String adWR;
        public int continuousRed;
        private String continuousRedStr;
        public String headImgUrl;
        private String levelLabel;
        public int newCount;
        public String nickname;
        private String personalDesc;
        private int platformLabel;
        public String responseRate;
        public String userId;
        private String wRate;
        public boolean isAttention;
        public String maxStreakCount;
        private boolean attention;
        public String sumCount;
        public String type;
        public String winCount;

        public int getContinuousRed() {
            return continuousRed;
        }

        public String getContinuousRedStr() {
            return continuousRedStr;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getLevelLabel() {
            return levelLabel;
        }

        public int getNewCount() {
            return newCount;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPersonalDesc() {
            return personalDesc;
        }

        public int getPlatformLabel() {
            return platformLabel;
        }

        public String getResponseRate() {
            return responseRate;
        }

        public String getUserId() {
            return userId;
        }

        public String getWRate() {
            return wRate;
        }

        public void setAttention(boolean attention) {
            this.attention = attention;
            this.isAttention = attention;
        }
    }
}
