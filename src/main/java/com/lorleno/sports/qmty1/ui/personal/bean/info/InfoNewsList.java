package com.lorleno.sports.qmty1.ui.personal.bean.info;

import com.lorleno.sports.common.data.bean.ResponseListBean;
import com.lorleno.sports.qmty1.data.InfoNews;

public class InfoNewsList extends ResponseListBean<InfoNews> {
}
