package com.lorleno.sports.qmty1.data;

import com.lorleno.sports.common.data.bean.ResponseListBean;
import java.util.List;

public class CommitBeanList extends ResponseListBean<CommitBean> {
    public List<CommitBean> getList() {
        return list;
    }
}
