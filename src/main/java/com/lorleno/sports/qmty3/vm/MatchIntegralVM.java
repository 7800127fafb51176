/*
 * Fetches a tournament's standings, stage list and stage detail for a game, and publishes each
 * result or error on its own LiveDataWrap. Each load method builds an RxHttp request through
 * prepareRequest, parses the response, and reshapes it on the ThreadSchedulers worker. It then
 * delivers the result to a post method on the main scheduler, and the subscription goes to
 * addDisposable. Standings are flattened into header, group and content rows, and promotion
 * entries are reordered so the ones linked by a line come first.
 */
package com.lorleno.sports.qmty3.vm;

import app.network.ErrorConsumer;
import app.network.ErrorInfo;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty3.model.MatchIntegral;
import com.lorleno.sports.qmty3.model.MatchIntegralData;
import com.lorleno.sports.qmty3.model.MatchIntegralPromotion;
import com.lorleno.sports.qmty3.model.MatchIntegralStage;

import java.util.ArrayList;
import java.util.List;

import mainthread.MainScheduler;

import api.ApiResult;

import rxhttp.RxHttp;

import parser.ListParser;
import parser.ObjectParser;

import threads.ThreadSchedulers;

public class MatchIntegralVM extends BaseViewModel {

  /**
   * Standings rows built by buildIntegralItems, or the standings request error.
   */
  public LiveDataWrap<List<MatchIntegral>> integrals;
  /**
   * Stage list for the tournament, posted exactly as parsed.
   */
  public LiveDataWrap<List<MatchIntegralStage>> stages;
  /**
   * Stage detail whose promotion list has been reordered by linkPvpLines.
   */
  public LiveDataWrap<MatchIntegralData> data;

  public MatchIntegralVM(@NonNull Application application) {
    super(application);

    integrals = new LiveDataWrap<>();
    stages = new LiveDataWrap<>();
    data = new LiveDataWrap<>();
  }

  /**
   * Chooses the standings endpoint by game code; any code other than DOTA, CS, LOL or KOG leaves
   * the path empty when it reaches buildUrl.
   */
  public void loadIntegrals(int game, String tournamentId) {
    String url = "";
    if (game == MatchEnum.DOTA.code) {
      url = ApiResult.DOTA_INTEGRAL;
    } else if (game == MatchEnum.CS.code) {
      url = ApiResult.CS_INTEGRAL;
    } else if (game == MatchEnum.LOL.code) {
      url = ApiResult.LOL_INTEGRAL;
    } else if (game == MatchEnum.KOG.code) {
      url = ApiResult.KOG_INTEGRAL;
    }

    // The map step comes before observeOn, so buildIntegralItems runs on the worker thread; the
    // game code is passed along because it picks the row-building strategy.
    addDisposable(
        prepareRequest(RxHttp.get(ApiResult.buildUrl(url)))
            .add("tournamentId", tournamentId)
            .asResponse(new ListParser<MatchIntegral>() {})
            .map(it -> buildIntegralItems(game, it))
            .subscribeOn(ThreadSchedulers.get())
            .observeOn(MainScheduler.get())
            .subscribe(this::postIntegrals, (ErrorConsumer) it -> postIntegralsError(it)));
  }

  /**
   * Turns flat standings entries into list rows typed 0 for a stage header, 1 for a group
   * placeholder and 2 for content; a null or empty response gives an empty list, never null.
   */
  private static List<MatchIntegral> buildIntegralItems(int game, List<MatchIntegral> datas)
      throws Exception {
    if (datas == null || datas.isEmpty()) {
      return new ArrayList<>();
    }

    final int ITEM_HEADER = 0;
    final int ITEM_GROUP = 1;
    final int ITEM_CONTENT = 2;

    List<MatchIntegral> items = new ArrayList<>();

    // CS与KOG要做直接变量操作
    if (game == MatchEnum.KOG.code || game == MatchEnum.CS.code) {
      // lastStage holds the key of the header emitted most recently; empty means no header has
      // been emitted yet.
      String lastStage = "";
      for (int i = 0; i < datas.size(); i++) {
        MatchIntegral it = datas.get(i);
        // Null entries produce no row.
        if (it == null) {
          continue;
        }

        // The first non-null entry always opens a header; with no stage name it uses a fixed
        // default label instead of a stage-group key.
        if (TextUtils.isEmpty(lastStage)) { // 第一个
          String stageName = it.getStageName();
          if (TextUtils.isEmpty(stageName)) {
            lastStage = "第一级别";
          } else {
            lastStage = stageName + "-" + it.getGroupName();
          }
          items.add(new MatchIntegral(lastStage, ITEM_HEADER));
          items.add(new MatchIntegral("", ITEM_GROUP));
        } else if (!TextUtils.isEmpty(it.getStageName())) {
          // Later entries without a stage name stay under the current header, and content entries
          // are appended without setting their item type.
          String cur = it.getStageName() + "-" + it.getGroupName();
          // A header and a placeholder are added only when the key changes, so a key that
          // reappears later gets a second header; for example, S/G1, S/G1, S/G2 gives header S-G1,
          // placeholder, entry, entry, header S-G2, placeholder, entry.
          if (!lastStage.equals(cur)) {
            items.add(new MatchIntegral(cur, ITEM_HEADER));
            items.add(new MatchIntegral("", ITEM_GROUP));
            lastStage = cur;
          }
        }

        items.add(it);
      }

      return items;
    }

    // 提取分类
    List<String> stageIds = new ArrayList<>();
    // Stage names are rewritten in place on the parsed entries: an empty name gets the default
    // label, a part stage name is appended after a dash, and distinct names are collected in
    // first-seen order.
    for (int i = 0; i < datas.size(); i++) {
      String stageName;
      if (TextUtils.isEmpty(datas.get(i).getStageName())) {
        stageName = "第一级别";
        datas.get(i).setStageName(stageName);
      }
      String partName = datas.get(i).getPartStageName();
      if (!TextUtils.isEmpty(partName)) {
        datas.get(i).setStageName(datas.get(i).getStageName() + "-" + partName);
      }
      String stageId = datas.get(i).getStageName();
      if (!stageIds.contains(stageId)) {
        stageIds.add(stageId);
      }
    }
    // 整理item
    for (int i = 0; i < stageIds.size(); i++) {
      // Each distinct stage yields a header, a placeholder and every entry with that name marked
      // as content, which regroups interleaved entries; for example, A with part x, then B, then A
      // with part x gives stageIds [A-x, B] and rows header A-x, group, first, third, header B,
      // group, second.
      MatchIntegral item = new MatchIntegral();
      item.setShowStageName(stageIds.get(i));
      item.setItemType(ITEM_HEADER);
      items.add(item);

      MatchIntegral group = new MatchIntegral();
      group.setItemType(ITEM_GROUP);
      items.add(group);
      for (int j = 0; j < datas.size(); j++) {
        // getStageName is non-null here because the first loop replaced null or empty names.
        if (datas.get(j).getStageName().equals(stageIds.get(i))) {
          datas.get(j).setItemType(ITEM_CONTENT);
          items.add(datas.get(j));
        }
      }
    }

    return items;
  }

  private void postIntegrals(List<MatchIntegral> it) throws Exception {
    integrals.postSuccess(it);
  }

  private void postIntegralsError(ErrorInfo it) throws Exception {
    // Errors go to the same field as successes, carrying the code and message from ErrorInfo.
    integrals.postError(it.getErrorCode(), it.getErrorMsg());
  }

  /**
   * Sends game and tournamentId as a JSON body and posts the parsed stage list without reshaping.
   */
  public void loadStages(int game, String tournamentId) {
    addDisposable(
        prepareRequest(RxHttp.postJson(ApiResult.buildUrl(ApiResult.INTEGRAL_STAGES)))
            .add("game", game)
            .add("tournamentId", tournamentId)
            .asResponse(new ListParser<MatchIntegralStage>() {})
            .subscribeOn(ThreadSchedulers.get())
            .observeOn(MainScheduler.get())
            .subscribe(this::postStages, (ErrorConsumer) it -> postStagesError(it)));
  }

  private void postStages(List<MatchIntegralStage> it) throws Exception {
    stages.postSuccess(it);
  }

  private void postStagesError(ErrorInfo it) throws Exception {
    stages.postError(it.getErrorCode(), it.getErrorMsg());
  }

  /**
   * Requests one stage's detail; linkPvpLines reorders its promotion list on the worker thread
   * before the result is posted.
   */
  public void loadIntegralData(int game, int stageId, String tournamentId, String partId) {
    addDisposable(
        prepareRequest(RxHttp.postJson(ApiResult.buildUrl(ApiResult.INTEGRAL_DATA)))
            .add("game", game)
            .add("stageId", stageId)
            .add("tournamentId", tournamentId)
            .add("partId", partId)
            .asResponse(new ObjectParser<MatchIntegralData>() {})
            .map(it -> linkPvpLines(it))
            .subscribeOn(ThreadSchedulers.get())
            .observeOn(MainScheduler.get())
            .subscribe(this::postData, (ErrorConsumer) it -> postDataError(it)));
  }

  /**
   * Puts promotions referenced by a line first, in line order, then appends the unreferenced ones
   * that have at least one team id; if either list is null or empty, the data is returned
   * untouched.
   */
  private static MatchIntegralData linkPvpLines(MatchIntegralData data) throws Exception {
    List<List<Object>> pvpLineList = data.getPvpLineList();
    // The cast requires the parsed list to be an ArrayList; otherwise the map step throws and the
    // request's error path runs.
    ArrayList<MatchIntegralPromotion> pvpList =
        (ArrayList<MatchIntegralPromotion>) data.getPvpList();
    if (pvpLineList == null
        || pvpLineList.isEmpty()
        || pvpList == null
        || pvpList.isEmpty()) {
      return data;
    }

    List<MatchIntegralPromotion> pvps = new ArrayList<>();
    for (List<Object> it : pvpLineList) {
      // A line needs at least two elements, because element 1 is read below.
      if (it.size() <= 1) continue;

      // Numbers in these untyped lists are Doubles, so each one is cast and truncated to int; the
      // second number is the first value of the nested list at index 1.
      int wNum = ((Double) it.get(0)).intValue();
      int lNum = ((Double) ((ArrayList<Object>) it.get(1)).get(0)).intValue();

      // Every promotion whose num matches either number is flagged and appended, so one that
      // matches two lines appears twice; lines [1,[2]] and [3,[4]] over nums 1 to 5 give 1, 2, 3,
      // 4.
      for (MatchIntegralPromotion p : pvpList) {
        if (p.getNum() == wNum || p.getNum() == lNum) {
          p.setHasLine(true);
          pvps.add(p);
        }
      }
    }
    List<MatchIntegralPromotion> promotions = new ArrayList<>(pvps);
    // 没有连线的追加到列表尾
    List<MatchIntegralPromotion> notLinks =
        new ArrayList<>((ArrayList<MatchIntegralPromotion>) pvpList.clone());
    // removeAll drops every entry equal to a linked one and keeps the rest in their original
    // order; in the example only 5 remains.
    notLinks.removeAll(pvps);
    for (MatchIntegralPromotion it : notLinks) {
      // Entries whose home and away team ids are both zero are left out of the result entirely.
      if (it.getHomeTeamId() == 0 && it.getAwayTeamId() == 0) continue;
      promotions.add(it);
    }

    // The reordered list replaces the original on the same data object, which is what gets posted.
    data.setPvpList(promotions);

    return data;
  }

  private void postData(MatchIntegralData it) throws Exception {
    data.postSuccess(it);
  }

  private void postDataError(ErrorInfo it) throws Exception {
    data.postError(it.getErrorCode(), it.getErrorMsg());
  }
}
