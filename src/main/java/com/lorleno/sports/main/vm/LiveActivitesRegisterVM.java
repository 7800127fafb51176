/*
 * Loads login gifts for a banner's link and claims activity rewards through LiveApi, publishing
 * each outcome as a Resource on the gifts and registerResult LiveData. Each Resource carries a
 * tag, the LoadOptions or the image URL, so observers can tie a response to the call that made it.
 * loadGifts reads the banner stored by setBanner, so that call comes first; otherwise the link of
 * the freshly constructed default banner is sent. Two helpers warm Glide's bitmap cache for gift
 * images.
 */
package com.lorleno.sports.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.live.api.LiveApi;

import com.lorleno.sports.baselib.data.live.CommonBannerInfo;
import com.lorleno.sports.baselib.data.live.data.itemdata.LoginGift;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.manager.UserManager;

import callback.ResultCallback2;

import java.util.List;

import resource.Resource;

public class LiveActivitesRegisterVM extends BaseViewModel {

    private LiveApi api = new LiveApi();

    public MutableLiveData<Resource<List<LoginGift>>> gifts = new MutableLiveData<>();
    public MutableLiveData<Resource<String>> registerResult = new MutableLiveData<>();

    private CommonBannerInfo banner = new CommonBannerInfo();

    public LiveActivitesRegisterVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Preloads gift images and returns true as soon as a gift with status 0 is reached.
     */
    public boolean preloadGiftImages(List<LoginGift> data) {
        // Null or empty input returns false without preloading. Gifts are visited in order, and
        // each image is queued before its status is checked. For statuses [1, 0, 1], the first two
        // images are preloaded, the third is not, and the result is true.
        if (data == null || data.isEmpty()) {
            return false;
        }
        for (LoginGift item : data) {
            try {
                String appOpenImg = item.getAppOpenImg();

                // Both suffix tests are needed because ".svga" does not end in "svg"; URLs ending
                // in either are not sent to Glide's bitmap loader.
                if (!TextUtils.isEmpty(appOpenImg) && !appOpenImg.endsWith(".svga") && !appOpenImg.endsWith("svg") && getApplication() != null) {
                    com.bumptech.glide.Glide.with(getApplication())
                            .asBitmap()
                            .load(appOpenImg)
                            .preload();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Checked outside the try, so a failed preload still lets a status-0 gift end the
            // scan.
            if (item.getStatus() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike preloadGiftImages, this walks the whole list without stopping and reports nothing
     * back; null or empty input does nothing.
     */
    public void preloadPendingGiftImages(List<LoginGift> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        for (LoginGift item : data) {
            try {
                String appOpenImg = item.getAppOpenImg();
                // Only preload images for gifts whose status is 0.
                if (item.getStatus() == 0 && !TextUtils.isEmpty(appOpenImg) && !appOpenImg.endsWith(".svga")
                        && !appOpenImg.endsWith("svg")
                        && getApplication() != null) {
                    com.bumptech.glide.Glide.with(getApplication())
                            .asBitmap()
                            .load(appOpenImg)
                            .preload();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setBanner(CommonBannerInfo banner) {
        this.banner = banner;
    }

    public boolean isLoggedIn() {
        return UserManager.getUserInfo() != null;
    }

    public void loadRegisterResult(String activityEn, String imgUrl) {
        // The image URL is set as the tag on both success and failure, so the observer of
        // registerResult knows which reward the response belongs to.
        api.receiveActivityReward(activityEn, imgUrl, new ResultCallback2<String>(this) {
            @Override
            public void onSuccess(String o) {
                Resource<String> result = new Resource<>();
                result.setData(o);
                result.setTag(imgUrl);
                registerResult.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<String> resourceFailed = new Resource<>();
                resourceFailed.setTag(imgUrl);
                // An empty server message is replaced with a fixed network-error text, so the
                // failure Resource always holds a message.
                msg = TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg;
                resourceFailed.setError(code, msg);
                registerResult.setValue(resourceFailed);
            }
        });
    }

    public void loadGifts(LoadOptions options) {
        api.getLoginGifts(banner.getLink(), new ResultCallback2<List<LoginGift>>(this) {
            @Override
            public void onSuccess(List<LoginGift> data) {
                // A null or empty list is reported as failure code -1 with an empty message, so
                // observers never receive an empty success.
                if (data == null || data.isEmpty()) {
                    onFailed(-1, "");
                    return;
                }

                Resource<List<LoginGift>> result = new Resource<>();
                result.setData(data);
                result.setTag(options);
                gifts.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<LoginGift>> result = new Resource<>();
                result.setError(code, msg);
                result.setTag(options);
                gifts.setValue(result);
            }
        });
    }

    /**
     * Passed through loadGifts untouched and returned as the Resource tag; showDialog is set by
     * the constructor, and dismissOnClose stays false unless assigned directly.
     */
    public static class LoadOptions {
        public LoadOptions(boolean showDialog) {
            this.showDialog = showDialog;
        }

        public boolean showDialog;
        public boolean dismissOnClose;
    }
}
