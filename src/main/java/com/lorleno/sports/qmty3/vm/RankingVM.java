/*
 * Loads map, hero and player rankings for an id and publishes each list on its own LiveDataWrap.
 * Each loader sends a GET with the id through prepareRequest, parses a list, and posts either the
 * list or the error code and message on the main scheduler. The three loaders share no state, so
 * they can run in any order.
 */
package com.lorleno.sports.qmty3.vm;

import app.network.ErrorConsumer;
import app.network.ErrorInfo;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.data.HeroRankingBean;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty3.model.CompetitionPlayerRankingBean;
import com.lorleno.sports.qmty3.model.MapRankingBean;

import java.util.List;

import mainthread.MainScheduler;

import api.ApiResult;

import rxhttp.RxHttp;

import parser.ListParser;

import threads.ThreadSchedulers;

public class RankingVM extends BaseViewModel {

  /**
   * Map rankings; unlike the other two loaders, this one ignores the game.
   */
  public LiveDataWrap<List<MapRankingBean>> mapRankings;
  public LiveDataWrap<List<HeroRankingBean>> heroRankings;
  public LiveDataWrap<List<CompetitionPlayerRankingBean>> playerRankings;

  public RankingVM(@NonNull Application application) {
    super(application);

    mapRankings = new LiveDataWrap<>();
    heroRankings = new LiveDataWrap<>();
    playerRankings = new LiveDataWrap<>();
  }

  /**
   * Sends the id as the id parameter and posts the parsed list unchanged.
   */
  public void loadMapRankings(long id) {
    addDisposable(
        prepareRequest(RxHttp.get(ApiResult.buildUrl(ApiResult.MAP_RANKING)))
            .add("id", id)
            .asResponse(new ListParser<MapRankingBean>() {})
            .subscribeOn(ThreadSchedulers.get())
            .observeOn(MainScheduler.get())
            .subscribe(this::postMapRankings, (ErrorConsumer) it -> postMapRankingsError(it)));
  }

  private void postMapRankings(List<MapRankingBean> it) throws Exception {
    mapRankings.postSuccess(it);
  }

  private void postMapRankingsError(ErrorInfo it) throws Exception {
    // Errors go to the same field as successes, carrying the code and message from ErrorInfo.
    mapRankings.postError(it.getErrorCode(), it.getErrorMsg());
  }

  /**
   * DOTA and LOL have their own hero ranking endpoints; every other game code, CS and KOG
   * included, uses the default one.
   */
  public void loadHeroRankings(long id, int game) {

    String url = "";
    if (game == MatchEnum.DOTA.code) {
      url = ApiResult.DOTA_HERO_RANKING;
    } else if (game == MatchEnum.LOL.code) {
      url = ApiResult.LOL_HERO_RANKING;
    } else {
      url = ApiResult.DEFAULT_HERO_RANKING;
    }

    addDisposable(
        prepareRequest(RxHttp.get(ApiResult.buildUrl(url)))
            .add("id", id)
            .asResponse(new ListParser<HeroRankingBean>() {})
            .subscribeOn(ThreadSchedulers.get())
            .observeOn(MainScheduler.get())
            .subscribe(this::postHeroRankings, (ErrorConsumer) it -> postHeroRankingsError(it)));
  }

  private void postHeroRankings(List<HeroRankingBean> it) throws Exception {
    heroRankings.postSuccess(it);
  }

  private void postHeroRankingsError(ErrorInfo it) throws Exception {
    heroRankings.postError(it.getErrorCode(), it.getErrorMsg());
  }

  /**
   * DOTA, CS and LOL have dedicated player ranking endpoints; any other code, KOG included, falls
   * back to the default one.
   */
  public void loadPlayerRankings(long id, int game) {

    String url = "";
    if (game == MatchEnum.DOTA.code) {
      url = ApiResult.DOTA_PLAYER_RANKING;
    } else if (game == MatchEnum.CS.code) {
      url = ApiResult.CS_PLAYER_RANKING;
    } else if (game == MatchEnum.LOL.code) {
      url = ApiResult.LOL_PLAYER_RANKING;
    } else {
      url = ApiResult.DEFAULT_PLAYER_RANKING;
    }

    addDisposable(
        prepareRequest(RxHttp.get(ApiResult.buildUrl(url)))
            .add("id", id)
            .asResponse(new ListParser<CompetitionPlayerRankingBean>() {})
            .subscribeOn(ThreadSchedulers.get())
            .observeOn(MainScheduler.get())
            .subscribe(
                this::postPlayerRankings, (ErrorConsumer) it -> postPlayerRankingsError(it)));
  }

  private void postPlayerRankings(List<CompetitionPlayerRankingBean> it) throws Exception {
    playerRankings.postSuccess(it);
  }

  private void postPlayerRankingsError(ErrorInfo it) throws Exception {
    playerRankings.postError(it.getErrorCode(), it.getErrorMsg());
  }
}
