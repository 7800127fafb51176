/*
 * Handles the two buttons of the delete-confirmation dialog for one message row: confirm dismisses
 * the owner's dialog and asks the owner to delete that row's message, while cancel only dismisses
 * it.
 */
package com.lorleno.sports.user.ui.account.activity;

import com.lorleno.sports.common.dialog.CommonDialog;

class ConfirmDeleteListener implements CommonDialog.CommonDialogCallback
{

	final SystemMessageActivity owner;

	final int position;

	@Override
	public void onConfirm()
	{
		if (null != owner.deleteDialog)
		{
			owner.deleteDialog.dismiss();
			// The id is read from the owner's list when confirm is pressed, using the position
			// captured when the dialog was opened.
			owner.deleteMessage(owner.messages.get(position).getId(), position);
		}
	}

	@Override
	public void cancel()
	{
		if (null != owner.deleteDialog)
		{
			owner.deleteDialog.dismiss();
		}
	}

	ConfirmDeleteListener(SystemMessageActivity activity, int position)
	{
		super();
		owner = activity;
		this.position = position;
	}
}
