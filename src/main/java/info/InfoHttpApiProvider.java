package info;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.news.api.NewsApi;
import callback.ResultCallback2;

/**
 * The information module's follow requests (route /INFORMATION/info_http_api_provider): following
 * an author is the news server's attention request for that user id, unfollowing its cancel.
 */
@Route(path = "/INFORMATION/info_http_api_provider")
public class InfoHttpApiProvider implements MultiItemType {
    private final NewsApi api = new NewsApi();

    @Override
    public void init(Context context) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void follow(long authorId, ResultCallback2 listener) {
        api.attendPost((int) authorId, listener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void unfollow(long authorId, ResultCallback2 listener) {
        api.cancelAttendPost((int) authorId, listener);
    }
}
