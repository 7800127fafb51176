/*
 * Handles the delete-confirmation dialog's buttons: both buttons dismiss it. Confirm also asks the
 * fragment's presenter to delete the captured post, and the result arrives on
 * presenter.deleteLive.
 */
package com.lorleno.sports.qmty1.ui.personal.view.anchor;

import com.lorleno.sports.common.widget.dialog.ChoiceDialog;
import com.lorleno.sports.qmty1.data.CommunityPost;

class ChoiceConfirmListener implements ChoiceDialog.ChoiceListener {
    final AnchorDynamicFragment fragment;
    final ChoiceDialog dialog;
    final CommunityPost post;

    ChoiceConfirmListener(AnchorDynamicFragment fragment, ChoiceDialog dialog, CommunityPost post) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.post = post;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        fragment.presenter.deletePost(post.getId());
    }

    @Override
    public void cancel() {
        dialog.dismiss();
    }
}
