package com.lorleno.sports.qmty1.ui.community.data;

import com.lorleno.sports.circle.model.entity.CircleHotItemBean;
import java.io.Serializable;
import java.util.List;

public class CommunityHotCircle implements Serializable {
    public List<CircleHotItemBean> hotCircleList;

    public List<CircleHotItemBean> getHotCircleList() {
        return hotCircleList;
    }
}
