package com.lorleno.sports.qmty2.entity;

/** Gson bean; holds only the members its callers use. */
public class MaterialLabel {
}
