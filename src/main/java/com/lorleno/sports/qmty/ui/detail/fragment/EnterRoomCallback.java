/*
 * Receives the result of the entry request from MatchLiveChatFragment.enterChatRoom: a failure
 * clears the in-room flag and shows an error while the view lives, and a success runs
 * EnterRoomSuccessTask on the UI thread unless the activity is gone.
 */
package com.lorleno.sports.qmty.ui.detail.fragment;

import com.lorleno.sports.baselib.utils.ResourceUtils;

import chat.RoomCallback;

import logging.Logger;

import res.StringIds;

class EnterRoomCallback implements RoomCallback {

    final MatchLiveChatFragment fragment;
    /**
     * History count of the entry request; the success task reads it to decide whether to stamp the
     * enter time.
     */
    final int count;

    EnterRoomCallback(MatchLiveChatFragment fragment, int count) {
        this.fragment = fragment;
        this.count = count;
    }

    @Override
    public void onFailure(int code) {
        Logger.debug("MatchLiveChatFragment", "enterChatRoom fail");
        fragment.inRoom = false;
        if (fragment.isViewAlive()) {
            fragment.placeholderView.hide();
            fragment.showError(ResourceUtils.getString(StringIds.enter_room_failed));
        }
    }

    @Override
    public void onSuccess() {
        if (fragment.getActivity() == null || fragment.getActivity().isDestroyed()
                || fragment.getActivity().isFinishing()) {
            return;
        }

        fragment.getActivity().runOnUiThread(new EnterRoomSuccessTask(this));
    }
}
