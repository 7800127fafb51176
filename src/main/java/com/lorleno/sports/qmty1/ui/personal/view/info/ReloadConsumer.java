/*
 * Refreshes the fragment's whole list through its presenter on every value findPositionById emits,
 * ignoring the position, and does nothing while the presenter is null.
 */
package com.lorleno.sports.qmty1.ui.personal.view.info;

import io.reactivex.functions.Consumer;

class ReloadConsumer implements Consumer<Integer> {

    final InfoZoneCollectionFragment travelNewsHomeFragment;

    ReloadConsumer(InfoZoneCollectionFragment infoNewsHomeFragment) {
        this.travelNewsHomeFragment = infoNewsHomeFragment;
    }

    @Override
    public void accept(Integer integer) throws Exception {
        if (travelNewsHomeFragment.presenter != null) {
            travelNewsHomeFragment.presenter.refresh();
        }
    }
}
