/*
 * Finishes a successful room entry on the UI thread: it marks the fragment as in the room and,
 * while the view lives, shows the content, refreshes anchor-apply state for logged-in users and
 * picks the active pack for the entrance animation.
 */
package com.lorleno.sports.qmty.ui.detail.fragment;

import com.lorleno.sports.common.manager.UserManager;

import logging.Logger;

class EnterRoomSuccessTask implements Runnable {

    final EnterRoomCallback callback;

    EnterRoomSuccessTask(EnterRoomCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only entries that asked for history stamp the enter time, so entry and greeting messages
        // sent before it are then dropped.
        if (callback.count > 0) {
            callback.fragment.enterTime = System.currentTimeMillis();
        }
        Logger.debug("MatchLiveChatFragment", "enterChatRoom success");
        callback.fragment.inRoom = true;
        if (callback.fragment.isViewAlive()) {
            callback.fragment.placeholderView.hide();
            callback.fragment.showContent();
            if (UserManager.isLoggedIn() && callback.fragment.anchorApplyProvider != null) {
                callback.fragment.anchorApplyProvider.refreshApplyState();
            }
            //查询直播包裹礼物
            callback.fragment.currentPack = callback.fragment.viewModel.findActivePack(callback.fragment.packList);//进场后获取包裹礼物 用于显示进场动画
            callback.fragment.maybeSendEnterAnimation(callback.fragment.currentPack);
        }
    }
}
