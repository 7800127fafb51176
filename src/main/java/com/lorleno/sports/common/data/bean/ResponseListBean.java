package com.lorleno.sports.common.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list answer: the items (sent as "list"), the page number,
 * the number of pages and of items in all.
 */
public class ResponseListBean<T> implements Serializable {
    @SerializedName("list")
    public List<T> list;
    public int pageNum;
    public int totalPage;
    public int totalCount;

    public List<T> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
