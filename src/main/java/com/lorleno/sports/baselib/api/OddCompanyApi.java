package com.lorleno.sports.baselib.api;

import com.lorleno.sports.qmty.data.QueryOdsBookBeen;

import java.util.List;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.OnError;
import callback.ResultCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import rxhttp.RxHttp;

/** The odds companies (books) the score settings offer. */
public class OddCompanyApi extends ApiHelper {
    public static final String ODDS_BOOKS_URL = AppConfig.servicePrefix + "-score/app/odds/books";

    /** The list the last request returned, null before the first success. */
    private static List<QueryOdsBookBeen> lastBooks;

    /**
     * Hands the last loaded list to cached at once when there is one, then asks the server; the
     * answer goes to callback. The request is added to subscriptions, so disposing them ends it.
     */
    public void queryOddsBooks(CompositeDisposable subscriptions, ResultCallback<List<QueryOdsBookBeen>> callback,
                               Consumer<List<QueryOdsBookBeen>> cached) {
        if (lastBooks != null && cached != null) {
            try {
                cached.accept(lastBooks);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        subscriptions.add(getApi(RxHttp.get(getBaseUrl() + ODDS_BOOKS_URL)).asResponseList(QueryOdsBookBeen.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(books -> {
                    lastBooks = books;
                    callback.onSuccess(books);
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }
}
