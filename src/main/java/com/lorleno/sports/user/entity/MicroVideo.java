/*
 * Specializes ResponseListBean with MicroVideoList as its element type.
 */
package com.lorleno.sports.user.entity;

import com.lorleno.sports.common.data.bean.ResponseListBean;

public class MicroVideo extends ResponseListBean<MicroVideoList>{
}
