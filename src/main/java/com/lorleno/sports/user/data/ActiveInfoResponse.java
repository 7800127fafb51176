/*
 * Typed list response for ActiveInfo elements, adding nothing to ResponseListBean.
 */
package com.lorleno.sports.user.data;

import com.lorleno.sports.common.data.bean.ResponseListBean;

public class ActiveInfoResponse extends ResponseListBean<ActiveInfo> {

}
