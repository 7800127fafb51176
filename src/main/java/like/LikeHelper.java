package like;

import android.content.Context;

import app.click.SimpleCallback;
import app.news.api.NewsApi;
import callback.ResultCallback2;

/**
 * Likes a news item for the signed-in user (NewsApi.likeNews) and tells the callback how it went.
 */
public class LikeHelper {

    private final Context context;
    private final NewsApi newsApi = new NewsApi();

    public LikeHelper(Context context) {
        this.context = context;
    }

    public void like(String newsId, SimpleCallback callback) {
        newsApi.likeNews(newsId, new ResultCallback2<String>(context) {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed();
            }
        });
    }
}
