/*
 * Loads match lists and league filters for a game and publishes them on two LiveDataWrap fields.
 * Each load builds an RxHttp request through prepareRequest and reshapes the parsed response into
 * list rows on the ThreadSchedulers worker. It posts the rows or the error on the main scheduler
 * and keeps the subscription through addDisposable. Match rows are typed 0 for live or upcoming, 1
 * for finished and 2 for a section header, and match errors are posted as paged errors carrying
 * the refresh flag. League ids stored in LeagueLocalStore for a game and date decide which filters
 * start selected and which leagues a status request covers.
 */
package com.lorleno.sports.qmty3.vm;

import app.network.ErrorConsumer;
import app.network.ErrorInfo;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorleno.sports.baselib.data.MatchItem;
import com.lorleno.sports.baselib.utils.CollectionUtils;
import com.lorleno.sports.baselib.utils.DateUtils3;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty3.model.MatchFilter;
import com.lorleno.sports.qmty3.model.MatchRes;
import com.lorleno.sports.qmty3.model.MatchStatus;
import com.lorleno.sports.qmty3.model.MatchStatusCode;

import app.core.prefs.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import threads.ThreadSchedulers;

import api.ApiResult;

import league.LeagueLocalStore;

import io.reactivex.functions.Function;

import rxhttp.RxHttp;

import logging.Logger;

import mainthread.MainScheduler;

public class MatchListVM extends BaseViewModel {

  /**
   * Shared by loadTodayMatches and requestMatches, so both post into the same field.
   */
  public LiveDataWrap<List<MatchItem>> matches;
  /**
   * League filters with their selected flags set by loadFilters.
   */
  public LiveDataWrap<List<MatchFilter>> filters;

  public MatchListVM(@NonNull Application application) {
    super(application);
    matches = new LiveDataWrap<>();
    filters = new LiveDataWrap<>();
  }

  /**
   * Concatenates live, upcoming and finished matches in that order, with no headers and no time or
   * status text; a null response gives an empty list, and isRefresh is used only on the error
   * path.
   */
  public void loadTodayMatches(final int game, boolean isRefresh) {
    addDisposable(
        prepareRequest(RxHttp.get(ApiResult.buildUrl(ApiResult.GAME_MATCHES)))
            .add("game", game)
            .asResponse(MatchRes.class)
            .map(
                new Function<MatchRes, List<MatchItem>>() {
                  @Override
                  public List<MatchItem> apply(@NonNull final MatchRes matchRes) {
                    List<MatchItem> items = new ArrayList<>();
                    if (matchRes == null) {
                      return items;
                    }
                    List<MatchItem> going = matchRes.getGoing();
                    List<MatchItem> uncoming = matchRes.getUncoming();
                    List<MatchItem> finish = matchRes.getFinish();
                    // 进行中
                    if (going != null) {
                      for (MatchItem item : going) {
                        item.setItemType(0);
                      }
                      items.addAll(going);
                    }
                    // 未开始
                    if (uncoming != null) {
                      for (MatchItem item : uncoming) {
                        item.setItemType(0);
                      }
                      items.addAll(uncoming);
                    }
                    // 已结束
                    if (finish != null) {
                      for (MatchItem item : finish) {
                        item.setItemType(1);
                      }
                      items.addAll(finish);
                    }
                    return items;
                  }
                })
            .subscribeOn(ThreadSchedulers.get())
            .observeOn(MainScheduler.get())
            .subscribe(
                MatchListVM.this::postTodayMatches,
                (ErrorConsumer) err -> postTodayMatchesError(isRefresh, err)));
  }

  private void postTodayMatches(List<MatchItem> result) throws Exception {
    matches.postSuccess(result);
  }

  private void postTodayMatchesError(boolean isRefresh, ErrorInfo it) throws Exception {
    Logger.log("getMatchList", it);
    matches.postPagedError(it.getErrorCode(), it.getErrorMsg(), isRefresh);
  }

  /**
   * Requests the league filters for a game and date, then decides which ones start selected using
   * the league ids stored for that same game and date.
   */
  public void loadFilters(final int game, final String date) {
    addDisposable(
        prepareRequest(RxHttp.postJson(ApiResult.buildUrl(ApiResult.MATCH_FILTERS)))
            .add("date", date)
            .add("game", game)
            .asResponseList(MatchFilter.class)
            .map(
                new Function<List<MatchFilter>, List<MatchFilter>>() {
                  @Override
                  public List<MatchFilter> apply(@NonNull final List<MatchFilter> matchFilters) {
                    if (matchFilters == null) {
                      return new ArrayList<>();
                    }
                    // With no stored ids every valid filter is selected; otherwise only filters
                    // whose id is stored are selected, and the rest keep their parsed flag.
                    String[] leagueIdArr = LeagueLocalStore.getInstance().getLeagueIds(game, date);

                    if (leagueIdArr == null || leagueIdArr.length == 0) {
                      // Walking backwards keeps the indices valid while entries are removed; a
                      // filter is dropped when it is null or lacks a league id or name.
                      for (int i = matchFilters.size() - 1; i >= 0; i--) {
                        MatchFilter filter = matchFilters.get(i);
                        if (filter == null
                            || TextUtils.isEmpty(filter.getLeagueId())
                            || TextUtils.isEmpty(filter.getLeagueName())) {
                          matchFilters.remove(i);
                        } else {
                          filter.setSelected(true);
                        }
                      }
                      return matchFilters;
                    }

                    // Same removal rule as above; for example, stored ids [5, 9] over filters 5, 7
                    // and 9 select 5 and 9 and leave 7 as parsed.
                    for (int i = matchFilters.size() - 1; i >= 0; i--) {
                      MatchFilter filter = matchFilters.get(i);
                      if (filter == null
                          || TextUtils.isEmpty(filter.getLeagueId())
                          || TextUtils.isEmpty(filter.getLeagueName())) {
                        matchFilters.remove(i);
                        continue;
                      }

                      for (String id : leagueIdArr) {
                        // Empty stored ids never match a filter.
                        if (!TextUtils.isEmpty(id) && id.equals(filter.getLeagueId())) {
                          filter.setSelected(true);
                        }
                      }
                    }
                    return matchFilters;
                  }
                })
            .subscribeOn(ThreadSchedulers.get())
            .observeOn(MainScheduler.get())
            .subscribe(
                MatchListVM.this::postFilters,
                (ErrorConsumer) MatchListVM.this::postFiltersError));
  }

  private void postFilters(List<MatchFilter> result) throws Exception {
    Logger.log("getMatchFilterList", result);
    filters.postSuccess(result);
  }

  private void postFiltersError(ErrorInfo it) throws Exception {
    Logger.log("getMatchFilterList", it);
    filters.postError(it.getErrorCode(), it.getErrorMsg());
  }

  /**
   * Requests status 0 for today's date, formatted yyyy-MM-dd, on the plain list endpoint; the date
   * argument is sent as the only leagueId entry, and isRefresh is false.
   */
  public void loadMatchesByDate(int game, String date) {
    int status = 0;
    boolean isRefresh = false;
    String mDate = DateFormatter.formatNow("yyyy-MM-dd");
    String leagueId[] = new String[] {date};
    String url = ApiResult.MATCH_LIST;

    requestMatches(mDate, game, status, isRefresh, leagueId, url);
  }

  public void loadMatchesByStatus(
      String date, int game, int status, boolean isRefresh, int leagueId) {

    String leagueIdArr[] = null;
    String url = ApiResult.MATCH_LIST;
    // A leagueId of -1 means the leagues stored for this game and date on the plain endpoint; any
    // other value asks for that single league on the all-matches endpoint.
    if (leagueId == -1) {
      // If this returns null or an empty array, requestMatches sends no leagueId field.
      leagueIdArr = LeagueLocalStore.getInstance().getLeagueIds(game, date);
    } else {
      leagueIdArr = new String[] {String.valueOf(leagueId)};
      url = ApiResult.MATCH_LIST_ALL;
    }

    requestMatches(date, game, status, isRefresh, leagueIdArr, url);
  }

  /**
   * Posts the query as JSON, turns the three parsed lists into rows for the requested status tab,
   * and fills in display time and live status text.
   */
  public void requestMatches(
      final String date,
      final int game,
      final int status,
      final boolean isRefresh,
      String[] leagueId,
      String url) {

    RxHttp requestApi = prepareRequest(RxHttp.postJson(ApiResult.buildUrl(url)));

    if (leagueId != null && leagueId.length > 0) {
      requestApi.add("leagueId", leagueId);
    }

    // The endpoint path string is compared, so isAll is sent only with the all-matches endpoint.
    if (ApiResult.MATCH_LIST_ALL.equals(url)) {
      requestApi.add("isAll", 1);
    }
    addDisposable(
        requestApi
            .add("date", date)
            .add("game", game)
            .add("status", status)
            .asResponse(MatchRes.class)
            .map(
                new Function<MatchRes, List<MatchItem>>() {

                  @Override
                  public List<MatchItem> apply(@NonNull final MatchRes matchRes) {
                    List<MatchItem> items = new ArrayList<>();
                    if (matchRes == null) {
                      return items;
                    }

                    // Status picks the rows: 0 gives live, then upcoming with date headers, then
                    // finished under a header; 1 gives only upcoming, 2 only live and 3 only
                    // finished, and any other value gives an empty list.
                    List<MatchItem> going = matchRes.getGoing();
                    List<MatchItem> uncoming = matchRes.getUncoming();
                    List<MatchItem> finish = matchRes.getFinish();
                    // 进行中
                    if (going != null && !going.isEmpty()) {
                      for (MatchItem item : going) {
                        item.setItemType(0);
                      }
                      if (status == 0 || status == 2) {
                        items.addAll(going);
                      }
                    }
                    // 未开始
                    if (uncoming != null && !uncoming.isEmpty()) {
                      for (MatchItem item : uncoming) {
                        item.setItemType(0);
                      }

                      if (status == 1) {
                        items.addAll(uncoming);
                      }
                      // 全部tab情况
                      if (status == 0) {
                        // Only the all tab groups upcoming matches by day.
                        List<MatchItem> uncomingItems = insertDateHeaders(uncoming);
                        items.addAll(uncomingItems);
                      }
                    }
                    // 已结束
                    if (finish != null && !finish.isEmpty()) {
                      for (MatchItem item : finish) {
                        item.setItemType(1);
                      }
                      if (status == 3) {
                        items.addAll(finish);
                      }

                      if (status == 0) {
                        // 这里当赛程存在进行中与未开始时, 才加头
                        if (!CollectionUtils.isEmpty(items)) {
                          // The header is a type 2 row whose label sits in matchTimeStr, like the
                          // date headers; if there are no live or upcoming rows, finished rows
                          // follow with no header.
                          MatchItem finishedHeader = new MatchItem();
                          finishedHeader.setItemType(2);
                          finishedHeader.setMatchTimeStr("已结束");
                          items.add(finishedHeader);
                        }
                        items.addAll(finish);
                      }
                    }
                    // time,status processing
                    for (MatchItem item : items) {
                      // This loop covers every row, inserted headers included; any row with a
                      // positive matchTime has its matchTimeStr overwritten with HH:mm.
                      if (item.getMatchTime() > 0) {
                        String mMatchTime = DateFormatter.format(item.getMatchTime(), "HH:mm");
                        item.setMatchTimeStr(mMatchTime);
                      }

                      // Only live matches get status text, built from a round label and the whole
                      // minutes played; timePlayed 754 on SECOND_ROUND gives 754 / 60 = 12, so the
                      // text is the round label, a space and 12'.
                      if (item.getStatus() == MatchStatus.MATCHING.code) {
                        String mStatusStr = "";
                        int timePlayed = item.getTimePlayed() / 60;
                        MatchStatusCode statucCode =
                            MatchStatusCode.typeOfValue(item.getStatusCode());
                        String mType = "";
                        // A statusCode outside the five rounds leaves mType empty, so the text has
                        // no label and no trailing space.
                        switch (statucCode) {
                          case FIRST_ROUND:
                            mType = "第一局";
                            break;
                          case SECOND_ROUND:
                            mType = "第二局";
                            break;
                          case THIRD_ROUND:
                            mType = "第三局";
                            break;
                          case FORTH_ROUND:
                            mType = "第四局";
                            break;
                          case FIFTH_ROUND:
                            mType = "第五局";
                            break;
                        }
                        if (!TextUtils.isEmpty(mType)) {
                          mStatusStr = mStatusStr.concat(mType).concat(" ");
                        }

                        // Under 60 seconds no minutes are added, so the text may be only the round
                        // label or empty.
                        if (item.getTimePlayed() >= 60) {
                          mStatusStr = mStatusStr.concat(String.valueOf(timePlayed).concat("'"));
                        }

                        item.setMatchStatusStr(mStatusStr);
                      }
                    }

                    return items;
                  }
                })
            .subscribeOn(ThreadSchedulers.get())
            .observeOn(MainScheduler.get())
            .subscribe(
                MatchListVM.this::postMatches,
                (ErrorConsumer) err -> postMatchesError(isRefresh, err)));
  }

  private void postMatches(List<MatchItem> result) throws Exception {
    Logger.log("getMatchList", result);
    matches.postSuccess(result);
  }

  private void postMatchesError(boolean isRefresh, ErrorInfo it) throws Exception {
    Logger.log("getMatchList", it);
    matches.postPagedError(it.getErrorCode(), it.getErrorMsg(), isRefresh);
  }

  /**
   * Inserts a type 2 header, labeled with the yyyy-MM-dd date and the DateUtils3 day label,
   * wherever the day changes. isNewDay returns false for today while lastDate is null, so leading
   * matches on today get no header. For example, today, today, tomorrow, tomorrow gives today,
   * today, header, tomorrow, tomorrow.
   */
  private List<MatchItem> insertDateHeaders(List<MatchItem> matchItems) {
    List<MatchItem> items = new ArrayList<>();
    String lastDate = null;
    for (MatchItem item : matchItems) {
      String it;
      // dateFormat is a static SimpleDateFormat, which is not thread-safe, and this code runs on
      // the worker thread, so every use locks it.
      synchronized (dateFormat) {
        it = dateFormat.format(item.getMatchTime());
      }
      if (isNewDay(lastDate, it)) {
        String headCont = DateUtils3.getDayLabel(item.getMatchTime());
        MatchItem header = new MatchItem();
        header.setItemType(2);
        header.setMatchTimeStr(it + "    " + headCont);
        items.add(header);
        lastDate = it;
      }
      items.add(item);
    }

    return items;
  }

  /**
   * Day-key formatter in the default locale; every caller locks on it before formatting.
   */
  static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

  /**
   * With no previous day, only a date other than today opens a header, so today's date never opens
   * the first one; after that, any change from last does.
   */
  static boolean isNewDay(@Nullable String last, @NonNull String cur) {
    String today;
    synchronized (dateFormat) {
      // Today is read again on every call, so the outcome can change across midnight.
      today = dateFormat.format(System.currentTimeMillis());
    }
    if (last == null) {
      if (!cur.equals(today)) {
        return true;
      }
    } else if (!last.equals(cur)) {
      return true;
    }

    return false;
  }
}
