/*
 * Consumer for the remove-collect lookup: it forwards each emitted position to the fragment's
 * removeNewsAt, where -1 fails the bounds check and changes nothing.
 */
package com.lorleno.sports.qmty1.ui.personal.view.info;

import io.reactivex.functions.Consumer;

class RemoveCollectConsumer implements Consumer<Integer> {
    final InfoZoneCollectionFragmentNew fragment;

    RemoveCollectConsumer(InfoZoneCollectionFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Integer integer)
            throws Exception {
        fragment.removeNewsAt(integer.intValue());
    }
}
