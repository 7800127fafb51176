/*
 * Fetches an anchor's day or week contribution ranking into a LiveDataWrap, padding short results
 * to ten rows, and relays follow and unfollow requests to caller-supplied callbacks. Rank results
 * reach observers only through contributions; the follow calls bypass it and answer the caller
 * directly.
 */
package com.lorleno.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.live.api.LiveApi;

import com.lorleno.sports.baselib.data.live.data.AnchorContribution;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;

import callback.HttpCallback;
import callback.ResultCallback2;

import java.util.List;

public class AnchorRankVM extends BaseViewModel {
    private LiveApi api = new LiveApi();

    /**
     * Receives the padded rank list on success, or the code and message on failure; observers read
     * it through getContributions.
     */
    private LiveDataWrap<List<AnchorContribution>> contributions
            = new LiveDataWrap<>();

    public AnchorRankVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<List<AnchorContribution>> getContributions() {
        return contributions;
    }
    /**
     * @param type 0-day rank 1-week rank
     */
    public void loadRank(String id, int type) {
        // Only 0 selects the day rank; every other value, not just 1, falls through to the week
        // rank.
        if (type == 0) {
            addDisposable(api.getDayRank(id, new ResultCallback2<List<AnchorContribution>>(this) {
                @Override
                public void onSuccess(List<AnchorContribution> anchorContributions) {
                    // Rows are appended to the returned list itself so it ends with at least ten
                    // entries, e.g. 7 results gives unm = 3 placeholders and 10 rows; lists of ten
                    // or more pass through untouched.
                    if (anchorContributions.size() < 10){
                        int unm = 10 - anchorContributions.size();
                        for (int i = 0; i < unm; i++) {
                            AnchorContribution anchorContribution = new AnchorContribution();
                            // Placeholder rows carry only this fixed user id and no other data.
                            anchorContribution.setUserId("没有用户,占位置用的");
                            anchorContributions.add(anchorContribution);
                        }
                    }
                    contributions.setSuccess(anchorContributions);
                }

                @Override
                public void onFailed(int code, String msg) {
                    contributions.setError(code, msg);
                }
            }));
        } else {
            addDisposable(api.getWeekRank(id, new ResultCallback2<List<AnchorContribution>>(this) {
                @Override
                public void onSuccess(List<AnchorContribution> anchorContributions) {
                    // Same ten-row padding as the day branch.
                    if (anchorContributions.size() < 10){
                        int unm = 10 - anchorContributions.size();
                        for (int i = 0; i < unm; i++) {
                            AnchorContribution anchorContribution = new AnchorContribution();
                            anchorContribution.setUserId("没有用户,占位置用的");
                            anchorContributions.add(anchorContribution);
                        }
                    }
                    contributions.setSuccess(anchorContributions);
                }

                @Override
                public void onFailed(int code, String msg) {
                    contributions.setError(code, msg);
                }
            }));
        }
    }

    public void requestAnchorDetail(String id, HttpCallback callback) {
        // Sends an unfollow request for the id and hands success or failure straight to the
        // caller's callback; the request is not registered with addDisposable.
        api.unfollowAnchor(id, new ResultCallback2<Object>(this) {
            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                callback.onSuccess(o);
            }
        });
    }


    public void requestAnchorStatus(String id, HttpCallback callback) {

        // Sends a follow request and forwards its outcome to the callback unchanged, also without
        // addDisposable.
        api.followAnchor(id, new ResultCallback2<Object>(this) {
            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                callback.onSuccess(o);
            }
        });
    }
}
