package com.lorleno.sports.qmty1.ui.home.view;

import android.content.Intent;
import android.os.Parcelable;
import android.widget.EditText;

import com.lorleno.sports.R;
import com.lorleno.sports.common.base.BaseActivity;

import publish.PublishCommentPresenter;

/**
 * Writes a comment on a news item, or a reply to one of its comments ("news_id", "reply_id",
 * "RESOURCE_TYPE"). The published comment goes back to the caller as result 1001, "return_data".
 */
public class NotificationListActivity extends BaseActivity {

    private EditText inputView;
    private PublishCommentPresenter publisher;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_list;
    }

    @Override
    protected void initContent() {
    }

    @Override
    protected void initView() {
        inputView = findViewById(R.id.et_comment_input);
        publisher = new PublishCommentPresenter(this, 1);
        publisher.setNewsId(getIntent().getStringExtra("news_id"));
        publisher.setReplyId(getIntent().getStringExtra("reply_id"));
        publisher.setType(getIntent().getStringExtra("RESOURCE_TYPE"));
        publisher.setSourceType(1001);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_comment_send).setOnClickListener(v -> publisher.publish(inputView.getText().toString().trim()));
        publisher.setOnPublishResultListener((sourceType, requestCode, result) -> {
            setResult(requestCode, new Intent().putExtra("return_data", (Parcelable) result));
            finish();
        });
    }
}
