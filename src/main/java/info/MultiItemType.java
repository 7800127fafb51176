package info;

import com.alibaba.android.arouter.facade.template.IProvider;

import callback.ResultCallback2;

/**
 * The information module's follow requests for other modules (route
 * /INFORMATION/info_http_api_provider): follow or unfollow an author.
 */
public interface MultiItemType extends IProvider {
    void follow(long authorId, ResultCallback2 listener);

    void unfollow(long authorId, ResultCallback2 listener);
}
