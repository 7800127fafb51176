/*
 * Binds the generic list response type to MicroVideo items for parsing.
 */
package com.lorleno.sports.micro_video.bean;

import com.lorleno.sports.common.data.bean.ResponseListBean;

public class MicroVideoResponse extends ResponseListBean<MicroVideo> {
}
