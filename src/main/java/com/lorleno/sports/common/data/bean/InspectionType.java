package com.lorleno.sports.common.data.bean;

/** Where a text that AdChecker inspects is to be published. */
public enum InspectionType {
    CMS_POST,
    MATERIAL_COMMENT,
    MICROVIDEO_COMMENT
}
