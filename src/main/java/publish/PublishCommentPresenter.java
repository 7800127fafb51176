/*
 * Publishes a comment or topic post from an activity. publish runs an ad-content check on
 * non-empty text, then validateAndSubmit checks length or media and sets the submitting flag, and
 * sendComment fills the request and picks file upload, image upload or plain publish on the view
 * model. Results come back through the LiveData observers registered in the constructor, which
 * clear the flag, close the loading dialog and report to the listener. Setters for ids, type and
 * source must be called before publish to reach the request.
 */
package publish;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.dialog.LoadingDialog;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.ui.home.bean.InfoPublishImgBean;
import com.lorleno.sports.qmty1.ui.home.bean.PublishCommentReqBean;
import com.lorleno.sports.qmty1.ui.home.bean.PublishCommentResBean;
import com.lorleno.sports.qmty1.ui.home.vm.PublishCommentVM;
import com.lorleno.sports.qmty1.ui.home.vm.TopicPublishCommentVM;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import adcheck.AdChecker;

import res.StringRes;

import toast.ToastUtils;

import logging.Logger;

public class PublishCommentPresenter {
    private final AppCompatActivity activity;
    /**
     * 1 selects PublishCommentVM; any other value selects TopicPublishCommentVM. It is also passed
     * to the ad check.
     */
    private final int mode;
    private final PublishCommentVM viewModel;
    private final PublishCommentReqBean requestBean;
    private PublishResultListener listener;
    private final List<InfoPublishImgBean> photoData = new ArrayList<>();
    private final List<File> fileData = new ArrayList<>();
    /**
     * Set in validateAndSubmit and cleared only by the three result handlers, so further taps
     * while a request is in flight are ignored.
     */
    private boolean submitting = false;
    private String newsId, replyId, commentId, commentType, createdBy, createdDate, lastModifiedBy,
            lastModifiedDate, likeCount, mainCommentId, nickName, userId, type;
    private int sourceType;
    private LoadingDialog loadingDialog;

    public PublishCommentPresenter(AppCompatActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
        // The provider is scoped to the activity, so presenters built on the same activity and
        // mode get the same view model instance.
        viewModel = mode == 1 ? getViewModel(PublishCommentVM.class) : getViewModel(TopicPublishCommentVM.class);
        requestBean = new PublishCommentReqBean();
        // Observers are attached here, before any publish, so no result is missed.
        observeResults();
    }

    public void publish(final String text) {
        if (!TextUtils.isEmpty(text)) {
            // Only a result code of 200 lets the text through to validation; any other code shows
            // the ad warning and nothing is sent.
            viewModel.checkAdContent(mode, text, activity, new AdChecker.CheckCallback() {
                @Override
                public void onHighlight(SpannableString spannableString) {

                }

                @Override
                public void onResult(int code) {
                    try {
                        if (code == 200) {
                            validateAndSubmit(text);
                        } else {
                            ToastUtils.show("您发布的内容有广告嫌疑，请重新编辑");
                        }
                    } catch (Exception e) {
                        // Exceptions from validation or submission are logged and swallowed so
                        // they do not propagate into the ad checker.
                        Log.e("publishComment", "onEmpty: ", e);
                    }
                }
            });
        }
        else {
            // Empty text skips the ad check; validateAndSubmit then accepts it only if photos or
            // files are attached.
            validateAndSubmit(text);
        }
    }

    /**
     * 校验并发送评论
     */
    private void validateAndSubmit(String text) {
        if (submitting) return;

        int photosize = photoData.size();

        String content;
        if (!TextUtils.isEmpty(text)) {
            // 5000 characters pass, 5001 are rejected with a toast and the flag stays false.
            if (text.length() > 5000) {
                ToastUtils.show(activity.getString(StringRes.publish_content_too_long));
                return;
            }
            submitting = true;
            content = text;
        } else {
            // Empty text with no photos and no files is refused before any request is built.
            if ((photosize <= 0 && fileData.size() <= 0)) {
                ToastUtils.show(ResourceUtils.getString(StringRes.publish_content_empty));
                return;
            }
            submitting = true;
            content = "";
        }

        sendComment(content);

    }
    /**
     * 发送评论请求
     */
    private void sendComment(String content) {
        // Every field is copied on each send, so values set since the last attempt are picked up;
        // unset fields go through as null.
        requestBean.setId(commentId);
        requestBean.setCommentType(commentType);
        requestBean.setContent(content);
        requestBean.setCreatedBy(createdBy);
        requestBean.setCreatedDate(createdDate);
        requestBean.setLastModifiedBy(lastModifiedBy);
        requestBean.setLastModifiedDate(lastModifiedDate);
        requestBean.setLikeCount(likeCount);
        requestBean.setMainCommentId(mainCommentId);
        requestBean.setNickName(nickName);
        requestBean.setUserId(userId);
        requestBean.setNewsId(newsId);
        requestBean.setReplyId(replyId);
        requestBean.setType(type);

        viewModel.setRequestBean(requestBean);

        // With two or more files, only the second is size-checked against 50 * 1024 * 1024 =
        // 52,428,800 bytes, and only the first two are uploaded.
        if (fileData.size() > 1) {
            File file = fileData.get(1);
            if (file != null && file.exists()) {
                if (file.length() > 50 * 1024 * 1024) {
                    ToastUtils.show(activity.getString(StringRes.publish_file_too_large));
                    return;
                }
            }

            startSubmitLoading();
            viewModel.uploadFiles(fileData.get(0), fileData.get(1), "image");
        } else if (photoData.size() > 0) {
            // Photo paths are turned into files, skipping blank paths; if none remain, the method
            // returns before showing the loading dialog.
            List<File> files = new ArrayList<>();
            for (InfoPublishImgBean imgBean : photoData) {
                String filePath = imgBean.getPath();
                if (!TextUtils.isEmpty(filePath))
                    files.add(new File(filePath));
            }
            if (files.size() == 0) return;
            startSubmitLoading();
            viewModel.uploadImages(files, "image");
        } else {
            startSubmitLoading();
            // Text-only case: the request is published directly with null as the second argument.
            viewModel.publishComment(requestBean, null);
        }
        if (photoData.size() != 0)
            for (InfoPublishImgBean imgBean : photoData) {
                Logger.e("===z", "mListPhotoData path = " + imgBean.getPath());
            }
    }
    /**
     * Both observers use the activity as lifecycle owner, so LiveData delivers results only while
     * it is active and drops the observers when it is destroyed. Errors from either stream go to
     * the same handler.
     */
    protected void observeResults() {
        // 观察评论发布结果
        viewModel.commentResult.observe(activity, new LiveDataObserver<PublishCommentResBean>() {
            @Override
            public void onSuccess(PublishCommentResBean resBean) {
                onCommentPublished(resBean);
            }

            @Override
            public void onError(int code, String message) {
                onPublishError(code, message);
            }
        });
    
        // 观察话题帖发布结果
        viewModel.postResult.observe(activity, new LiveDataObserver<CommunityPost>() {
            @Override
            public void onSuccess(CommunityPost resBean) {
                onTopicPublished(resBean);
            }
    
            @Override
            public void onError(int code, String message) {
                onPublishError(code, message);
            }
        });
    }

    protected <T extends ViewModel> T getViewModel(Class<T> clazz) {
        // AndroidViewModelFactory lets the provider build view models that take the Application.
        return new ViewModelProvider(activity, new ViewModelProvider.AndroidViewModelFactory(activity.getApplication())).get(clazz);
    }

    public void hideLoading() {
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the activity
        // state is saved.
        if (loadingDialog != null) loadingDialog.dismissAllowingStateLoss();
    }

    public void startSubmitLoading() {
        showLoading();
    }

    public void onPublishError(int code, String message) {
        hideLoading();
        submitting = false;
        // Code 0 shows the server's message and 1 a generic failure; any other code shows nothing,
        // but the flag and dialog are still reset.
        switch (code) {
            case 0:
                ToastUtils.show(message);
                break;
            case 1:
                ToastUtils.show(activity.getString(StringRes.publish_failed));
                break;
        }
    }

    public void onTopicPublished(CommunityPost resBean) {
        hideLoading();
        submitting = false;
        ToastUtils.show(activity.getString(StringRes.publish_success));
        if (listener != null) {
            // Both success paths report request code 1001 with the result object; nothing happens
            // if no listener is set.
            listener.onResult(sourceType, 1001, resBean);
        }
    }

    public void onCommentPublished(PublishCommentResBean publishedComment) {
        // Announces the news id on the KEY_NEWS_COLLECTION bus before closing the dialog; it posts
        // null if setNewsId was never called.
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).post(newsId);
        hideLoading();
        submitting = false;
        ToastUtils.show(activity.getString(StringRes.publish_success));
        if (listener != null) {
            listener.onResult(sourceType, 1001, publishedComment);
        }
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void showLoading() {
        // Show loading dialog
        showLoadingDialog("", 0);
    }

    protected void showLoadingDialog(String msg, @DrawableRes int icon) {
        // Created once and reused, and made non-dismissible so the user cannot close it while a
        // request runs.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
            loadingDialog.setDismissible(false);
        }
        loadingDialog.setMessage(msg).setIcon(icon).showDialog(activity.getSupportFragmentManager());
    }

    public void setOnPublishResultListener(PublishResultListener listener) {
        this.listener = listener;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * sourceType echoes what setSourceType stored, and result is either a PublishCommentResBean or
     * a CommunityPost.
     */
    public interface PublishResultListener {
        void onResult(int sourceType, int requestCode, Object result);
    }
}
