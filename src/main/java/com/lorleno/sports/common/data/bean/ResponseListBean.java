package com.lorleno.sports.common.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list answer: the items, the number of pages and of items in all.
 */
public class ResponseListBean<T> implements Serializable {
    public List<T> list;
    public int totalPage;
    public int totalCount;
}
