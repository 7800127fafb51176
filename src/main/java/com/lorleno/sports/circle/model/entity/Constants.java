/*
 * String codes for circle list filters, sent as strings among the request parameters.
 */
package com.lorleno.sports.circle.model.entity;

public interface Constants {
    /**
     * Filter Condition
     * 推荐状态(推荐:1全部:0)
     */
    interface RecommendStatus {
        String ALL = "0";
        String GOOD = "1";
    }

    /**
     * 排序方式
     */
    interface Sort {
        /**
         * 按回复时间排序
         */
        String RESP = "0";
        /**
         * 按发帖时间排序
         */
        String POST = "1";
    }
}
