package com.lorleno.sports.user.ui.member.bean;

import java.util.List;

/**
 * One page of the ticket-to-diamond exchange history.
 */
public class MemberQiupiaoChangeQiuzuanHistoryiBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** One exchange: status 0 failed, 1 done, other in progress. */
    public static class ListBean {
        private String createTime;
        private int exchangeAmount;
        private double gainAmount;
        private Integer status;

        public String getCreateTime() {
            return createTime;
        }

        public int getExchangeAmount() {
            return exchangeAmount;
        }

        public double getGainAmount() {
            return gainAmount;
        }

        public Integer getStatus() {
            return status;
        }
    }
}
