/*
 * Consumer for the collect event's position lookup: it ignores the emitted position and, whenever
 * the fragment's presenter exists, asks it to refresh, once per value received.
 */
package com.lorleno.sports.qmty1.ui.personal.view.info;

import io.reactivex.functions.Consumer;

class RefreshPresenterConsumer implements Consumer<Integer> {

    final InfoZoneCollectionFragmentNew fragment;

    RefreshPresenterConsumer(InfoZoneCollectionFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Integer integer)
            throws Exception {
        if (fragment.presenter != null) {
            fragment.presenter.refresh();
        }
    }
}
