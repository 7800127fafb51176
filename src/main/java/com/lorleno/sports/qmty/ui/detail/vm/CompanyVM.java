package com.lorleno.sports.qmty.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.api.OddCompanyApi;
import com.lorleno.sports.baselib.api.entity.CusDataBean;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;

import java.util.HashMap;
import java.util.List;

import app.network.ApiHelper;
import app.network.ErrorConsumer;

/**
 * The odds companies to choose from (the server's book list), and the selection helpers of the
 * company list page.
 */
public class CompanyVM extends BaseViewModel {

    public LiveDataWrap<List<CusDataBean>> companyData = new LiveDataWrap<>();

    public CompanyVM(@NonNull Application application) {
        super(application);
    }

    public void loadCompanies() {
        addDisposable(new ApiHelper().queryEntityList(true, new HashMap<>(), OddCompanyApi.ODDS_BOOKS_URL, CusDataBean.class)
                .subscribe(companyData::setSuccess,
                        (ErrorConsumer) error -> companyData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** Gives each row the selection of the peer's company with the same book id, where there is one. */
    public void markSelected(List<CusDataBean> peer, List<CusDataBean> rows) {
        if (peer == null || rows == null) {
            return;
        }
        for (CusDataBean chosen : peer) {
            int index = indexOfBook(chosen.getBookId(), rows);
            if (index > -1) {
                rows.get(index).setSelected(chosen.isSelected());
            }
        }
    }

    public int countSelected(List<CusDataBean> rows) {
        int count = 0;
        for (CusDataBean row : rows) {
            if (row.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /** The position of the row with this book id, -1 when none has it. */
    public int indexOfBook(String bookId, List<CusDataBean> rows) {
        for (int i = 0; rows != null && i < rows.size(); i++) {
            if (rows.get(i).getBookId() != null && rows.get(i).getBookId().equals(bookId)) {
                return i;
            }
        }
        return -1;
    }
}
