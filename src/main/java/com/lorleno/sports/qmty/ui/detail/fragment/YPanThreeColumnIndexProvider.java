/*
 * YPanIndexProvider variant whose adapter is built with three columns.
 */
package com.lorleno.sports.qmty.ui.detail.fragment;

public class YPanThreeColumnIndexProvider extends YPanIndexProvider {

    @Override
    public int getColumnCount() {
        return 3;
    }
}
