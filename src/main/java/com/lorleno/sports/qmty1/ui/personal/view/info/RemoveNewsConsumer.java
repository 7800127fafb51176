/*
 * Passes each position emitted by findPositionById to removeNewsAt, whose bounds check turns the
 * trailing -1 values into no-ops.
 */
package com.lorleno.sports.qmty1.ui.personal.view.info;

import io.reactivex.functions.Consumer;

class RemoveNewsConsumer implements Consumer<Integer> {

    final InfoZoneCollectionFragment travelNewsHomeFragment;

    RemoveNewsConsumer(InfoZoneCollectionFragment infoNewsHomeFragment) {
        this.travelNewsHomeFragment = infoNewsHomeFragment;
    }

    @Override
    public void accept(Integer integer) throws Exception {
        travelNewsHomeFragment.removeNewsAt(integer);//执行数据的刷新
    }
}
