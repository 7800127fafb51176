/*
 * Submits point exchanges and loads exchange limits, publishing results through three observable
 * fields. exchangeRate is written from two places: the limit response and, when an exchange fails
 * with code 6038, a number parsed from the end of the error message, so observers see whichever
 * arrived last.
 */
package com.lorleno.sports.main.vm;

import app.network.AppConfig;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.live.api.LiveApi;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty.data.ExchangeLimit;

import callback.HttpCallback;

public class GsExchangeVM extends BaseViewModel {

    private final LiveApi api = new LiveApi();

    // Exchange result LiveData
    public LiveDataWrap<String> exchangeResult = new LiveDataWrap<>();

    // Exchange rate LiveData
    public MutableLiveData<String> exchangeRate = new MutableLiveData<>();

    // Exchange limit LiveData for exchangeLimit response
    public LiveDataWrap<ExchangeLimit> exchangeLimit = new LiveDataWrap<>();

    public GsExchangeVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Submit an exchange; on error code 6038 the rate is read from the error message
     */
    public void exchange(String gsmPoint, String type) {
        addDisposable(api.exchangeMoney(gsmPoint, type,
                new HttpCallback<Object>(getCallbackOwner()) {
                    @Override
                    public void onSuccess(Object o) {
                        // The success message joins AppConfig.EXCHANGE_TEXT with a fixed suffix;
                        // the server payload is ignored.
                        exchangeResult.setSuccess(AppConfig.EXCHANGE_TEXT + "成功");
                    }

                    @Override
                    public void onFailed(int code, String errorMsg) {
                        // 当返回6038错误码时，从errorMsg中提取兑换比例
                        if (code == 6038) {
                            String rate = null;
                            // 先尝试找到":"后面的数字部分
                            int idx = errorMsg.lastIndexOf(":");
                            // Only text after the last colon is used, trimmed from the right until
                            // it ends in a digit; leading characters are kept. For example
                            // "rate:35%" yields "35", "rate: 35" yields " 35", and "rate:" yields
                            // nothing.
                            if (idx != -1) {
                                int start = idx + 1;
                                int end = errorMsg.length();
                                // 去掉尾部的非数字字符
                                while (end > start && !Character.isDigit(errorMsg.charAt(end - 1))) {
                                    end--;
                                }
                                if (start < end) {
                                    rate = errorMsg.substring(start, end);
                                }
                            }
                            // When no colon or no digit is found the rate stays unchanged, but the
                            // error is still posted below.
                            if (rate != null) {
                                exchangeRate.setValue(rate);
                            }
                        }
                        // Every failure, including 6038, reaches exchangeResult with the original
                        // code and message.
                        exchangeResult.postError(code, errorMsg);
                    }
                }
        ));

    }

    /**
     * Load exchange limit information
     * 加载兑换限额信息
     */
    public void loadExchangeLimit() {
        addDisposable(api.getExchangeLimit(
                new HttpCallback<ExchangeLimit>(getCallbackOwner()) {
                    @Override
                    public void onSuccess(ExchangeLimit exchangeLimit) {
                        // The rate from the limit response overwrites any rate taken from an
                        // earlier 6038 error.
                        exchangeRate.setValue(exchangeLimit.getExchangeRate());
                        // The qualified this is needed because the parameter exchangeLimit shadows
                        // the field of the same name here.
                        GsExchangeVM.this.exchangeLimit.setSuccess(exchangeLimit);

                    }

                    @Override
                    public void onFailed(int code, String errorMsg) {
                        // No parameter shadows the field in this method, so the bare name refers
                        // to the LiveDataWrap.
                        exchangeLimit.setError(code, errorMsg);
                    }
                }
        ));
    }
}
