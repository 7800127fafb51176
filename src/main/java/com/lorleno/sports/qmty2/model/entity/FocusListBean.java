package com.lorleno.sports.qmty2.model.entity;

/** Gson bean; holds only the members its callers use. */
public class FocusListBean {

    public static class FocusBean {
        public int continuousRed;
        public String headImgUrl;
        public boolean isAttention;
        public String levelLabel;
        public int newCount;
        public String nickname;
        public String platformLabel;
        public String userId;
        public int weekNum;
        public int weekWin;
    }
}
