/*
 * Backs a team detail screen with separate requests for recent matches, team statistics,
 * tournaments, honors, team info pages, members and player details, each publishing into its own
 * LiveDataWrap holder. Every load method builds a GET request from ApiPaths, runs it on the
 * ThreadSchedulers scheduler and delivers the result or the error code and message to its holder
 * on the MainScheduler thread. Two responses are reshaped before delivery: recent matches are
 * merged so one entry stands for one day and tournament, and player match records are interleaved
 * with header rows per tournament and day. The methods share no state besides the holders, so they
 * can be called in any order.
 */
package com.lorleno.sports.qmty3.vm;

import app.network.ErrorConsumer;
import app.network.ErrorInfo;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.data.CompetetionDataBean;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.baselib.data.PageResponse;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty3.model.CompetetionRecentMatchBean;
import com.lorleno.sports.qmty3.model.CompetetionTeamHonorStatisticsBean;
import com.lorleno.sports.qmty3.model.CompetetionTeamInfoBean;
import com.lorleno.sports.qmty3.model.CompetitionTeamMemberBean;
import com.lorleno.sports.qmty3.model.PlayerDetailInfoData;
import com.lorleno.sports.qmty3.model.PlayerDetailMatchBattleInfo;
import com.lorleno.sports.qmty3.model.PlayerDetailMatchRecord;
import com.lorleno.sports.qmty3.model.TeamtournamentBean;

import app.core.prefs.DateFormatter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;

import com.chad.library.adapternew.base.entity.node.BaseNode;

import rxhttp.RxHttp;

import logging.Logger;

import mainthread.MainScheduler;

import api.ApiPaths;

import threads.ThreadSchedulers;

import parser.ListParser;
import parser.ObjectParser;

public class CompetitionTeamVM extends BaseViewModel {
    public LiveDataWrap<List<CompetitionTeamMemberBean>> members = new LiveDataWrap<>();
    public LiveDataWrap<CompetetionDataBean> data = new LiveDataWrap<>();
    public LiveDataWrap<List<TeamtournamentBean>> tournaments = new LiveDataWrap<>();
    public LiveDataWrap<PlayerDetailInfoData> playerInfo = new LiveDataWrap<>();

    /**
     * Receives recent-match pages after loadRecentMatches has merged entries from the same day and
     * tournament.
     */
    public LiveDataWrap<PageResponse<CompetetionRecentMatchBean>> recentMatches = new LiveDataWrap<>();

    public LiveDataWrap<PageResponse<CompetetionTeamInfoBean>> teamInfo = new LiveDataWrap<>();

    /**
     * Filled by loadTypedTeamInfo and kept apart from teamInfo, so the typed and untyped lists do
     * not overwrite each other.
     */
    public LiveDataWrap<PageResponse<CompetetionTeamInfoBean>> typedTeamInfo = new LiveDataWrap<>();

    public LiveDataWrap<CompetetionTeamHonorStatisticsBean> honorStatistics = new LiveDataWrap<>();


    public CompetitionTeamVM(@NonNull Application application) {
        super(application);
    }

    /**
     * is true selects the primary recent-matches endpoint and false the secondary one. Each page
     * holds up to 10 matches sorted descending, and merging happens within one page only, so
     * entries of one day and tournament that are split across two pages stay as two rows.
     */
    public void loadRecentMatches(int sportId, int teamId, int page, boolean is) {
        String url = is ? ApiPaths.TEAM_RECENT_MATCHES : ApiPaths.TEAM_RECENT_MATCHES_SECONDARY;
        addDisposable(prepareRequest(RxHttp.get(ApiPaths.buildUrl(url)))
                .add("teamId", teamId)
                .add("sportId", sportId)
                .add("sort","desc")
                .add("limit",10)
                .add("page", page)
                .asResponse(new ObjectParser<PageResponse<CompetetionRecentMatchBean>>() {
                })
                .map(new Function<PageResponse<CompetetionRecentMatchBean>, Object>() {
                    @Override
                    public PageResponse<CompetetionRecentMatchBean> apply(PageResponse<CompetetionRecentMatchBean> body) {
                        // A null body, a null list and an empty list all pass through unchanged.
                        if(body==null || body.getList()==null || body.getList().size()==0){
                            return body;
                        }
                        List<CompetetionRecentMatchBean> list = body.getList();

                        // LinkedHashMap keeps keys in first-seen order, so the merged list follows
                        // the server's order of first appearances.
                        Map<String,CompetetionRecentMatchBean> map = new LinkedHashMap<>();

                        int size = list.size();
                        CompetetionRecentMatchBean currData ;
                        String key;
                        CompetetionRecentMatchBean existedData;
                        for(int i=0;i<size;i++){
                            currData = list.get(i);
                            //同一天同一赛事的多条记录聚合成一条
                            key = currData.matchTime.split(" ")[0] + currData.tournamentName;
                            // The key is the part of matchTime before its first space followed by
                            // the tournament name, so a matchTime of "D 18:00" in tournament T
                            // gives "DT", and a matchTime with no space is used whole. The first
                            // record with a key stays in the list, and each later record with that
                            // key only contributes its main match info through addListItem.
                            if(map.containsKey(key)){
                                existedData = map.get(key);
                                existedData.addListItem(currData.getMatchMainInfo());
                            }else{
                                map.put(key, currData);
                            }
                        }

                        // The page's own list is emptied and refilled in place, so the rest of the
                        // body is returned as received.
                        body.getList().clear();
                        body.getList().addAll(map.values());
                        map.clear();

                        return body;
                    }
                })
                .subscribeOn(ThreadSchedulers.get())
                .observeOn(MainScheduler.get())
                .subscribe(this::onRecentMatchesLoaded, (ErrorConsumer) this::onRecentMatchesError));

    }

    /**
     * The map step declares Object as its output, so the page is cast back here before it reaches
     * recentMatches.
     */
    private void onRecentMatchesLoaded(Object data) throws Exception {
        recentMatches.setData((PageResponse<CompetetionRecentMatchBean>) data);
    }

    private void onRecentMatchesError(ErrorInfo info) throws Exception {
        recentMatches.setError(info.getErrorCode(), info.getErrorMsg());
    }

    /**
     * CS and KOG use their own data endpoints and all other sports use the generic one.
     * tournamentId and type are sent only when they are not -1, so -1 leaves that filter off the
     * request.
     */
    public void loadCompetitionData(int sportId, int teamId, int tournamentId,int type) {
        String url = ApiPaths.TEAM_DATA;
        if (sportId == MatchEnum.CS.code) {
            url = ApiPaths.CS_TEAM_DATA;
        } else if (sportId == MatchEnum.KOG.code) {
            url = ApiPaths.KOG_TEAM_DATA;
        }
        addDisposable(prepareRequest(RxHttp.get(ApiPaths.buildUrl(url)))
                .add("sportId",sportId)
                .add("teamId", teamId)
                .add("tournamentId", tournamentId, tournamentId!=-1)
                .add("type", type, type!=-1)
                .asResponse(new ObjectParser<CompetetionDataBean>() {
                })
                .subscribeOn(ThreadSchedulers.get())
                .observeOn(MainScheduler.get())
                .subscribe(this::onDataLoaded, (ErrorConsumer) this::onDataError));

    }

    private void onDataLoaded(CompetetionDataBean data) throws Exception {
        this.data.setData(data);
    }

    private void onDataError(ErrorInfo info) throws Exception {
        this.data.setError(info.getErrorCode(), info.getErrorMsg());
    }

    /**
     * teamId is taken and sent as a string here, while the other team requests take an int.
     */
    public void loadTournaments(int sportId, String teamId) {
        addDisposable(prepareRequest(RxHttp.get(ApiPaths.buildUrl(ApiPaths.TEAM_TOURNAMENTS)))
                .add("sportId",sportId)
                .add("teamId", teamId)
                .asResponse(new ListParser<TeamtournamentBean>() {
                })
                .subscribeOn(ThreadSchedulers.get())
                .observeOn(MainScheduler.get())
                .subscribe(this::onTournamentsLoaded, (ErrorConsumer) this::onTournamentsError));
    }
    private void onTournamentsLoaded(List data) throws Exception {
        tournaments.setData(data);
    }

    private void onTournamentsError(ErrorInfo info) throws Exception {
        tournaments.setError(info.getErrorCode(), info.getErrorMsg());
    }

    /**
     * Fetches a single honor statistics object for the team, with no paging.
     */
    public void loadHonorStatistics(int sportId, int teamId) {
        addDisposable(prepareRequest(RxHttp.get(ApiPaths.buildUrl(ApiPaths.TEAM_HONOR_STATISTICS)))
                .add("teamId", teamId)
                .add("sportId",sportId)
                .asResponse(new ObjectParser<CompetetionTeamHonorStatisticsBean>() {
                })
                .subscribeOn(ThreadSchedulers.get())
                .observeOn(MainScheduler.get())
                .subscribe(this::onHonorStatisticsLoaded, (ErrorConsumer) this::onHonorStatisticsError));
    }

    private void onHonorStatisticsLoaded(CompetetionTeamHonorStatisticsBean data) throws Exception {
        honorStatistics.setData(data);
    }

    private void onHonorStatisticsError(ErrorInfo info) throws Exception {
        honorStatistics.setError(info.getErrorCode(), info.getErrorMsg());
    }


    /**
     * Untyped team info page, sorted descending with the page size taken from limit; the result
     * replaces whatever teamInfo held.
     */
    public void loadTeamInfo(int sportId, int teamId, int page, int limit) {
        addDisposable(prepareRequest(RxHttp.get(ApiPaths.buildUrl(ApiPaths.TEAM_INFO)))
                .add("teamId", teamId)
                .add("sportId",sportId)
                .add("sort","desc")
                .add("limit",limit)
                .add("page", page)
                .asResponse(new ObjectParser<PageResponse<CompetetionTeamInfoBean>>() {
                })
                .subscribeOn(ThreadSchedulers.get())
                .observeOn(MainScheduler.get())
                .subscribe(this::onTeamInfoLoaded, (ErrorConsumer) this::onTeamInfoError));
    }
    private void onTeamInfoLoaded(PageResponse<CompetetionTeamInfoBean> data) throws Exception {
        teamInfo.setData(data);
    }
    private void onTeamInfoError(ErrorInfo info) throws Exception {
        teamInfo.setError(info.getErrorCode(), info.getErrorMsg());
    }


    /**
     * Uses the same request shape as loadTeamInfo plus a type parameter, sent to a separate
     * endpoint and published to typedTeamInfo.
     */
    public void loadTypedTeamInfo(int sportId, int teamId, int type,int page, int limit) {
        addDisposable(prepareRequest(RxHttp.get(ApiPaths.buildUrl(ApiPaths.TEAM_INFO_BY_TYPE)))
                .add("teamId", teamId)
                .add("sportId",sportId)
                .add("sort","desc")
                .add("limit",limit)
                .add("type", type)
                .add("page", page)
                .asResponse(new ObjectParser<PageResponse<CompetetionTeamInfoBean>>() {
                })
                .subscribeOn(ThreadSchedulers.get())
                .observeOn(MainScheduler.get())
                .subscribe(this::onTypedTeamInfoLoaded, (ErrorConsumer) this::onTypedTeamInfoError));
    }
    private void onTypedTeamInfoLoaded(PageResponse<CompetetionTeamInfoBean> data) throws Exception {
        typedTeamInfo.setData(data);
    }
    private void onTypedTeamInfoError(ErrorInfo info) throws Exception {
        typedTeamInfo.setError(info.getErrorCode(), info.getErrorMsg());
    }

    /**
     * The value of UserManager.getUserId() is added to each members request alongside the team id
     * and sport.
     */
    public void loadMembers(long id,int sportId) {
        addDisposable(prepareRequest(RxHttp.get(ApiPaths.buildUrl(ApiPaths.TEAM_MEMBERS)))
                .add("id", id)
                .add("sportId",sportId)
                .add("userId", UserManager.getUserId())
                .asResponse(new ListParser<CompetitionTeamMemberBean>() {
                })
                .subscribeOn(ThreadSchedulers.get())
                .observeOn(MainScheduler.get())
                .subscribe(this::onMembersLoaded, (ErrorConsumer) this::onMembersError));
    }
    private void onMembersLoaded(List data) throws Exception {
        members.setData(data);
    }

    private void onMembersError(ErrorInfo info) throws Exception {
        members.setError(info.getErrorCode(), info.getErrorMsg());
    }


    /**
     * CS players use their own info endpoint. The request carries tournamentId when it is
     * non-empty and type otherwise, never both, so type is ignored whenever a tournament is given.
     */
    public void loadPlayerInfo(int sportId, String playerId, String teamId, String tournamentId, int type) {
        String url = ApiPaths.PLAYER_INFO;
        if (sportId == MatchEnum.CS.code) {
            url = ApiPaths.CS_PLAYER_INFO;
        }
        RxHttp rxHttp = RxHttp.get(ApiPaths.buildUrl(url))
                .add("playerId", playerId)
                .add("sportId",sportId)
                .add("teamId",teamId);
        if(!TextUtils.isEmpty(tournamentId)){
            rxHttp.add("tournamentId", tournamentId);
        }else{
            rxHttp.add("type", type);
        }

        addDisposable(prepareRequest(rxHttp)
                .asResponse(new ObjectParser<PlayerDetailInfoData>() {
                })
                .map(body -> groupPlayerMatchRecords(sportId, body))
                .subscribeOn(ThreadSchedulers.get())
                .observeOn(MainScheduler.get())
                .subscribe(this::onPlayerInfoLoaded, (ErrorConsumer) this::onPlayerInfoError));
    }

    /**
     * 将比赛记录按赛事和日期分组
     */
    private static PlayerDetailInfoData groupPlayerMatchRecords(int sportId,PlayerDetailInfoData data) throws Exception {
        // A null body stays null, and a missing or empty record list leaves the data as received.
        if (data == null) {
            return null;
        }
        List<PlayerDetailMatchRecord> matchRecordList = data.matchRecord;
        if (matchRecordList == null || matchRecordList.isEmpty()) {
            return data;
        }

        List<PlayerDetailMatchRecord> list = new ArrayList<>();
        String tournamentName = "";
        String time = "";
        // Headers depend only on the previous record: one is added whenever the tournament name or
        // the yyyy-MM-dd day changes. For example, records A/day1, A/day1, B/day1, A/day1 become
        // header A, r1, r2, header B, r3, header A, r4.
        for (PlayerDetailMatchRecord mrecord : matchRecordList) {
            String currTime = DateFormatter.format(DateFormatter.parse(mrecord.matchTime),"yyyy-MM-dd");
            // When a record's tournament name is empty or null, tournamentName becomes empty, so
            // the following record always opens a new header.
            if (TextUtils.isEmpty(tournamentName)
                    || !tournamentName.equals(mrecord.tournamentName)
                    || !time.equals(currTime)) {
                tournamentName = mrecord.tournamentName;
                time = currTime;
                // Header rows are new objects built from the current record's matchTime and
                // tournament name, with 0 as the third constructor argument.
                list.add(new PlayerDetailMatchRecord(mrecord.matchTime, tournamentName, 0));
            }
            // A record's battle infos become its expandable children, capped at the first 6, and
            // each child is stamped with the record's matchId and with sportId as its matchType.
            if(mrecord.matchBattleInfo!=null){
                List<BaseNode> battleInfoList = new ArrayList<>();
                for(PlayerDetailMatchBattleInfo info : mrecord.matchBattleInfo){
                    info.matchId = mrecord.matchId;
                    info.matchType = sportId;
                    battleInfoList.add(info);
                    if(battleInfoList.size()==6){
                        break;
                    }
                }
                mrecord.expandNode = battleInfoList;
            }

            // Every record starts collapsed, whether or not it received children.
            mrecord.setExpanded(false);
            list.add(mrecord);
        }
        // The grouped list replaces matchRecord on the same data object.
        data.matchRecord = list;
        return data;
    }

    private void onPlayerInfoLoaded(PlayerDetailInfoData data) throws Exception {
        Logger.debug("getPlayerInfoListResult", data);
        playerInfo.setData(data);
    }

    private void onPlayerInfoError(ErrorInfo info) throws Exception {
        Logger.debug("getPlayerInfoListResult", info);
        playerInfo.setError(info.getErrorCode(), info.getErrorMsg());
    }
}
