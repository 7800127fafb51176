/*
 * Display operations for a news list screen: page number, news items with a position, empty,
 * notice, error, message and hiding the loading state.
 */
package news;

import com.lorleno.sports.qmty1.data.InfoNews;

import java.util.List;

public interface NewsListView {
    void showMessage(String message);
    void setPage(int newPageNumber);
    void hideLoading();
    void showEmpty();
    void showNewsList(List<InfoNews> news, int newPosition);
    void showNotice(String noticeMsg);
    void showError(int code, String error);
}
