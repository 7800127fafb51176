package com.lorleno.sports.qmty2.model.entity;

import com.lorleno.sports.common.data.bean.ResponseListBean;

/** A page of the authors that the user follows. */
public class FocusListBean extends ResponseListBean<FocusListBean.FocusBean> {

    public static class FocusBean {
        public int continuousRed;
        public String headImgUrl;
        public boolean isAttention;
        public String levelLabel;
        public int newCount;
        public String nickname;
        public String platformLabel;
        public int userId;
        public int weekNum;
        public int weekWin;
    }
}
