package com.lorleno.sports.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorleno.sports.common.data.bean.Vote;
import com.lorleno.sports.common.data.bean.VoteItem;

import callback.VoteCallback;
import toast.ToastUtils;

/**
 * Edits the vote of a new post: a title, an end date and 2 to 10 options. Confirm hands the vote
 * to the callback once it has a title and at least two options; cancel tells the callback so.
 */
public class VoteEditDialog extends Dialog {

    private static final int MIN_OPTIONS = 2;
    private static final int MAX_OPTIONS = 10;

    private final EditText titleEdit;
    private final EditText endDateEdit;
    private final LinearLayout optionList;
    private VoteCallback<Vote> callback;

    public VoteEditDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        titleEdit = edit(context, "投票标题");
        endDateEdit = edit(context, "截止日期（yyyy-MM-dd）");
        optionList = new LinearLayout(context);
        optionList.setOrientation(LinearLayout.VERTICAL);
        Button addButton = button(context, "添加选项");
        addButton.setOnClickListener(v -> {
            if (optionList.getChildCount() < MAX_OPTIONS) {
                addOption("");
            }
        });
        Button confirmButton = button(context, "确定");
        confirmButton.setOnClickListener(v -> confirm());
        Button cancelButton = button(context, "取消");
        cancelButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.cancel();
            }
        });
        root.addView(titleEdit);
        root.addView(endDateEdit);
        root.addView(optionList);
        root.addView(addButton);
        root.addView(confirmButton);
        root.addView(cancelButton);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(root);
        setContentView(scroll);
    }

    public void setCallback(VoteCallback<Vote> callback) {
        this.callback = callback;
    }

    /** Shows the given vote for editing, or an empty one for null. */
    public void showWithVote(Vote vote) {
        titleEdit.setText(vote == null ? "" : vote.getVoteTitle());
        endDateEdit.setText(vote == null ? "" : vote.getEndDate());
        optionList.removeAllViews();
        if (vote != null && vote.getOptionList() != null) {
            for (VoteItem item : vote.getOptionList()) {
                addOption(item.getVoteOption());
            }
        }
        while (optionList.getChildCount() < MIN_OPTIONS) {
            addOption("");
        }
        show();
    }

    private void confirm() {
        String title = titleEdit.getText().toString().trim();
        JsonArray options = new JsonArray();
        for (int i = 0; i < optionList.getChildCount(); i++) {
            String text = ((EditText) optionList.getChildAt(i)).getText().toString().trim();
            if (!text.isEmpty()) {
                JsonObject option = new JsonObject();
                option.addProperty("voteOption", text);
                options.add(option);
            }
        }
        if (TextUtils.isEmpty(title) || options.size() < MIN_OPTIONS) {
            ToastUtils.show("请填写标题和至少两个选项");
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("voteTitle", title);
        json.addProperty("endDate", endDateEdit.getText().toString().trim());
        json.add("optionList", options);
        if (callback != null) {
            callback.onVote(new Gson().fromJson(json, Vote.class));
        }
    }

    private void addOption(String text) {
        EditText option = edit(getContext(), "选项" + (optionList.getChildCount() + 1));
        option.setText(text);
        optionList.addView(option);
    }

    private static EditText edit(Context context, String hint) {
        EditText edit = new EditText(context);
        edit.setHint(hint);
        edit.setSingleLine(true);
        return edit;
    }

    private static Button button(Context context, String text) {
        Button button = new Button(context);
        button.setText(text);
        return button;
    }
}
