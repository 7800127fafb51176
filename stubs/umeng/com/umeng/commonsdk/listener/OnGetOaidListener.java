package com.umeng.commonsdk.listener;

/**
 * Stand-in for the UMeng common SDK's OAID listener (com.umeng.umsdk:common, not served).
 */
public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
