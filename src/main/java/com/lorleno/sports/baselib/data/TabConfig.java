package com.lorleno.sports.baselib.data;

/**
 * One tab menu entry of a TabConfigRes response; nothing reads its fields.
 */
public class TabConfig {
}
