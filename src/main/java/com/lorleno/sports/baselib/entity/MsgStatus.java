/*
 * Three fixed int codes shared as static constants: sending is 0, success is 1 and fail is 2.
 */
package com.lorleno.sports.baselib.entity;

public class MsgStatus {
    public final static int sending = 0;
    public final static int success = 1;
    public final static int fail = 2;
}
