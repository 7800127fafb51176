/*
 * YPanIndexProvider variant whose adapter is built with nine columns.
 */
package com.lorleno.sports.qmty.ui.detail.fragment;

public class YPanNineColumnIndexProvider extends YPanIndexProvider {

    @Override
    public int getColumnCount() {
        return 9;
    }
}
