package com.lorleno.sports.user.data;

import java.util.List;

/**
 * One page of ball-diamond withdraw records.
 */
public class WdListBean {
    private int pageNum;
    private int totalPage;
    private List<QzRecordsBean> records;

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<QzRecordsBean> getRecords() {
        return records;
    }

    public static class QzRecordsBean {
        private String orderNo;
        private String createTime;
        private String amount;
        private String status;
        public String remark;

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }
    }
}
