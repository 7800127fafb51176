/*
 * Drives the football match detail screen: it binds a loaded match into the header, builds the tab
 * pages, and keeps scores, status text, the live clock and the video/animation buttons current
 * from four LiveEventBus push channels. Each push handler first merges the pushed data into the
 * shared `match` bean, then repaints header views and records a score event through
 * FootballScoreManager's score view. Pushes are ignored until `match` is loaded and are dropped
 * when their match id differs. `initViews` must run before any binding, because every repaint
 * writes to views looked up there. `finish` clears the manager's current match id and evicts its
 * cached score.
 */
package com.lorleno.sports.qmty.ui.detail.activity;

import app.network.AppConfig;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import formatter.TeamNameFormatter;

import com.dueeeke.videocontroller.AnchorVideoController;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.match.ConstantStatusCode;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.baselib.widget.FlickerClock;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.common.base.CommonFragmentLeakStateAdapter;
import com.lorleno.sports.common.im.entity.EventBean;
import com.lorleno.sports.common.im.entity.FootballScore;
import com.lorleno.sports.common.im.entity.PsScore;
import com.lorleno.sports.common.im.entity.PsStatus;
import com.lorleno.sports.common.im.entity.ScoreBean;
import com.lorleno.sports.common.im.ImMatchState;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.webview.MatchWebView;
import com.lorleno.sports.qmty.data.DispatchMatchBean;
import com.lorleno.sports.qmty.data.IndexParams;
import com.lorleno.sports.qmty.data.MatchItemBean;
import com.lorleno.sports.qmty.ui.detail.fragment.AnchorThisFragment;
import com.lorleno.sports.qmty.ui.detail.fragment.FootballAnalysisFragment;
import com.lorleno.sports.qmty.ui.detail.fragment.FootballMatchBattleArrayFragment;
import com.lorleno.sports.qmty.ui.detail.fragment.FootballMatchOutsFragment;
import com.lorleno.sports.qmty.ui.detail.fragment.IndexFragment;
import com.lorleno.sports.qmty.ui.detail.fragment.MatchLiveChatFragment;
import com.lorleno.sports.qmty.ui.detail.fragment.MatchPtFragment;
import com.lorleno.sports.qmty.ui.detail.fragment.MatchTipsFragment;
import com.lorleno.sports.qmty.ui.match.widget.FootBallEventView;
import com.lorleno.sports.qmty1.data.MaterialParams;
import com.lorleno.sports.qmty5.entity.PreloaderResult;

import logging.Logger;

import app.core.prefs.DateFormatter;
import util.DebugLogger;
import app.core.prefs.ImageLoader;

import java.util.Date;
import java.util.regex.Pattern;

import livescore.FootballScoreManager;

import features.MatchFeatureFlags;

import video.VideoPlayerManager;

import router.ArouterHelper;

import text.TextFormatter;

import toast.ToastUtils;

import ui.Preloader;

import listener.DataListener;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringIds;

/**
 * 足球球赛
 */
public class RConActivity extends BaseMatchActivity {

	private final static String TAG = RConActivity.class.getSimpleName();

	// views
	private LinearLayout bottomBar;
	private FrameLayout animLayout, videoLayout;
	private TextView placeholderText, matchTimeText, statusText2, hostScoreText, guestScoreText, halfScoreText, extraScoreText,
			hostNameText, guestNameText, hostRankText, guestRankText;
	private FlickerClock liveClock;
	private ImageView hostLogo, guestLogo;
	private ConstraintLayout bottomPanel2;
	private LinearLayout scoreLayout;
	private FootBallEventView eventView;

	/**
	 * Last score seen for this match. postScoreEvent compares the next score with it to tell which
	 * side scored. It starts as the score view's cached summary (read in initViews) and is null
	 * when none exists.
	 */
	private ScoreBean lastScore;

	// livedata observers
	private Observer scoreObserver = (Observer<PsScore>) score -> {
		handleScorePush(score);
	};
	private Observer dispatchObserver = (Observer<DispatchMatchBean>) bean -> {
		handleDispatchMatch(bean);

	};
	private Observer footballScoreObserver = (Observer<FootballScore>) score -> {
		handleFootballScore(score);

	};
	private Observer statusObserver = (Observer<PsStatus>) status -> {
		handleStatusPush(status);
	};

	/**
	 * Exceptions are caught and printed, so a malformed dispatch push cannot break later
	 * deliveries to this observer. The three calls after the merge run only when both the bean and
	 * the match are present.
	 */
	private void handleDispatchMatch(DispatchMatchBean bean) {
		try {
			if (bean != null && match != null) {
				updateFromDispatch(bean);

				onMatchStateChanged();
				onScoreChanged();
				refreshMatchState();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs the same three follow-up calls as the other handlers, but only after
	 * updateFromFootballScore has merged the push, so they see the merged values.
	 */
	private void handleFootballScore(FootballScore score) {
		if (score != null) {
			updateFromFootballScore(score);
			onMatchStateChanged();
			onScoreChanged();
			refreshMatchState();
		}
	}

	private void handleStatusPush(PsStatus status) {
		if (status != null) {
			updateFromStatus(status);
			onMatchStateChanged();
			onScoreChanged();
			refreshMatchState();
		}
	}

	/**
	 * Snapshots taken at the end of each refreshMatchState call. Zero means no snapshot yet, and
	 * that disables the elapsed-time jump check there.
	 */
	private long lastTimePlayed = 0;
	private long lastMatchTime = 0;

	/**
	 * Builds an event of type 30 for the score view. The side that scored is 1 when the first
	 * team's count rose and 2 when the second's did; for 1-0 to 2-0 it is 1. A new first-team
	 * count of zero forces side 2, so an unchanged 0-0 still reaches the equality check, which
	 * stores the score and returns without an event. When the side stays 0 (no rise, first team
	 * above zero), lastScore is left unchanged. With no earlier score, the event uses side 0 and
	 * the second handleEvent argument is false.
	 */
	private void postScoreEvent(ScoreBean bean, ScoreBean newScore) {
		long timePlayed = newScore.getTime();
		// A push without its own time falls back to the match's current time played.
		if (timePlayed <= 0) {
			timePlayed = match.getTimePlayed();
		}
		if (bean != null) {
			int time = 0;
			if (bean.getTeam1() < newScore.getTeam1()) {
				time = 1;
			} else if (bean.getTeam2() < newScore.getTeam2()) {
				time = 2;
			}
			if (newScore.getTeam1() == 0) {
				time = 2;
			}
			if (time > 0) {
				if (bean.getTeam1() == newScore.getTeam1() && bean.getTeam2() == newScore.getTeam2()) {
					lastScore = newScore;
					return;
				} else {
					lastScore = newScore;
				}
				if (match != null) {
					EventBean event = new EventBean(matchId, time, match.getHostTeamName(), match.getTcHostTeamName(), match.getEnHostTeamName(), match.getGuestTeamName(), match.getTcGuestTeamName(), match.getEnGuestTeamName(), newScore.getTeam1(), newScore.getTeam2(), timePlayed, match.getMatchTime());
					event.setEventType(30);
					if (FootballScoreManager.getInstance().getScoreView() != null) {
						FootballScoreManager.getInstance().getScoreView().handleEvent(event, true);
					}
				}

			}
		} else {
			lastScore = newScore;
			EventBean event = new EventBean(matchId, 0, match.getHostTeamName(), match.getTcHostTeamName(), match.getEnHostTeamName(), match.getGuestTeamName(), match.getTcGuestTeamName(), match.getEnGuestTeamName(), newScore.getTeam1(), newScore.getTeam2(), timePlayed, match.getMatchTime());
			event.setEventType(30);
			if (FootballScoreManager.getInstance().getScoreView() != null) {
				FootballScoreManager.getInstance().getScoreView().handleEvent(event, false);
			}
		}
	}

	private static String emptyText = "";
	private static Pattern liveStatusPattern = Pattern.compile(emptyText);

	/**
	 * 根据数据实时更新比分推送<br>
	 * timePlayed 必须大于等于0, 不能小于0
	 *
	 */
	private void updateFromDispatch(DispatchMatchBean bean) {
		// Drops pushes older than the match's last update timestamp, so late deliveries cannot
		// roll the header back.
		if (match == null) return;
		if (bean != null) {
			if (bean.updateTimestamp < match.getUpdateTimestamp()) return;
		}

		long myTimePlayed = match.getTimePlayed();
		// The push is applied only for this match, and only when its time played has not gone
		// backwards or its status code differs. A status change is accepted even with an older
		// time.
		if (bean.getMatchId() == matchId //比赛ID相等
				&& (bean.getTimePlayed() >= myTimePlayed //时间更新了
				|| bean.getMatchStatusCode() != match.getMatchStatusCode())) { //比赛状态更新了

			// 更新按播放时间更新时间
			match.setTimePlayed(maxTimePlayed(myTimePlayed, bean.getTimePlayed()));

			// 比赛状态
			match.setMatchStatus(bean.getMatchStatus());
			match.setMatchStatusCode(bean.getMatchStatusCode());

			// 比赛的半场比分
			match.setHostHalfScore(bean.getHostHalfScore());
			match.setGuestHalfScore(bean.getGuestHalfScore());

			// 比赛的全场比分
			match.setGuestTeamScore(bean.getGuestTeamScore()); // 客队比分
			match.setHostTeamScore(bean.getHostTeamScore());   // 主队比分
			if (DebugLogger.debugEnabled) {
				DebugLogger.log("updateDispatchMatch:" + new Gson().toJson(bean));
			}
			// Recomputes the status description from the merged fields. forcePlay and the live
			// check both derive from this text, so it must be set before updateStatusText
			// repaints.
			String matchStatusDesc = ConstantStatusCode.getSCString(match.getMatchTime(), match.getMatchStatus(), match.getMatchStatusCode(), (int) bean.getTimePlayed(), 1);
			forcePlay = ConstantStatusCode.isCanPlayVideo(matchStatusDesc);
			if (DebugLogger.debugEnabled) {
				DebugLogger.log("updateDispatchMatch, scString:" + matchStatusDesc);
			}
			match.setMatchStatusDesc(matchStatusDesc);
			match.getMatchStatusDesc();
			updateStatusText();
			Logger.logInfo(match.getMatchStatus() + "" + match.getMatchStatusCode());

			if (match.getMatchStatus() == 1 || match.getMatchStatus() == 4) {
				// Status 1 within the next 24 hours (86,400,000 ms) shows a countdown. For
				// example, kickoff two hours away gives timeLeft 7,200,000. Status 1 further off,
				// already past, or status 4 blank both score rows instead.
				long timeLeft = match.getMatchTime() - new Date().getTime();
				if (match.getMatchStatus() == 1 && timeLeft > 0 && timeLeft < 86400000L) {
					// 足球比赛，比赛状态未开始需要展示倒计时
					startCountdown(match.getMatchTime());
				} else {
					showFullScore(0, 0, false);
					showHalfScore(0, 0, false);
				}
			} else {
				// 是否比赛中
				boolean live = isLiveStatus(match.getMatchStatusDesc());
				setViewVisible(liveClock, live);
				liveClock.setLive(live);

				showFullScore(match.getHostTeamScore(), match.getGuestTeamScore(), true);

				// 半场比分
				if (shouldShowHalfScore(match.getMatchStatus(), match.getMatchStatusCode())) {
					showHalfScore(match.getHostHalfScore(), match.getGuestHalfScore(), true);
				}
			}
			// The score event is posted last, so the score view receives the already merged match
			// names and times.
			startTimerIfLive();
			postScoreEvent(lastScore, bean.getCornerKicks());
		}
	}

	/**
	 * Shows the half score as "host-guest" and builds the extra line from overtime and penalties.
	 * The overtime part is overtime totals minus regular scores: overtime 3-2 over a 2-2 score
	 * gives "1-0", and penalties 4-3 make it "1-0,4-3". A non-empty extra line returns early to
	 * stay visible. Every other path, including hiding, falls through and hides it.
	 */
	private void showHalfScore(Integer hostHalfScore, Integer guestHalfScore, boolean show) {
		if (show) {
			String score = hostHalfScore + "" + "-" + guestHalfScore + "";
			setTextValue(halfScoreText, score);
			halfScoreText.setVisibility(View.VISIBLE);

			String extraText = "";
			if (match.getFootballOvertime()) {
				int hostExtraScore = match.getHostOvertime() - match.getHostTeamScore();
				int guestExtraScore = match.getGuestOvertime() - match.getGuestTeamScore();
				extraText = hostExtraScore + "" + "-" + guestExtraScore + "";
			}
			if (match.getFootballPenalties()) {
				if (!extraText.equals("")) {
					extraText += ",";
				}
				extraText += match.getHostPenalty() + "" + "-" + match.getGuestPenalty() + "";
			}
			if (!extraText.equals("")) {
				extraScoreText.setText(extraText);
				extraScoreText.setVisibility(View.VISIBLE);
				return;
			}
		} else {
			halfScoreText.setVisibility(View.GONE);
		}
		extraScoreText.setVisibility(View.GONE);
	}

	/**
	 * 展示足球全场比分
	 */
	private void showFullScore(Integer hostScore, Integer guestScore, boolean show) {
		// While a countdown runs, the score row is left untouched, so the countdown is not
		// overwritten by pushes.
		if (countdownActive) return;
		if (show) {
			// Null scores count as zero. The sum tells isMatchActive whether a canceled match has
			// any goals worth showing.
			int intHostScore = (hostScore == null) ? 0 : hostScore;
			int intGuestScore = (guestScore == null) ? 0 : guestScore;
			boolean showScore = intHostScore + intGuestScore > 0;
			if (isMatchActive(showScore)) {
				setTextValue(hostScoreText, String.valueOf(intHostScore));
				setTextValue(guestScoreText, String.valueOf(intGuestScore));
				setViewVisible(findView(IdRes2.score_placeholder), false);
				scoreLayout.setVisibility(View.VISIBLE);
			}
		} else {
			setViewVisible(findView(IdRes2.score_placeholder), true);
			// INVISIBLE rather than GONE keeps the score row's space, so the placeholder takes its
			// place without shifting the header.
			scoreLayout.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 更新比赛状态
	 *
	 * @param status    curMatchStatus
	 * @param statusStr scString
	 */
	private void refreshStatus(int status, String statusStr) {
		if (status == 1 || status == 4) {
			showFullScore(0, 0, false);
			showHalfScore(0, 0, false);
		} else {
			// 半场比分
			if (shouldShowHalfScore(match.getMatchStatus(), match.getMatchStatusCode())) {
				showHalfScore(match.getHostHalfScore(), match.getGuestHalfScore(), true);
			}
		}
		updateStatusText();
		// 是否比赛中
		boolean live = isLiveStatus(statusStr);
		setViewVisible(liveClock, live);
		liveClock.setLive(live);
	}

	private void handleScorePush(PsScore score) {
		if (score != null) {
			updateNormalScore(score);
		}
	}

	/**
	 * Accepts only sport id 1, the same id getSportType returns, and this match's id. The
	 * normal-time scores then overwrite the match's totals directly, with no check that they grow.
	 */
	private void updateNormalScore(PsScore score) {
		// 更新比分
		if (score.getSportId() == 1 && score.getMatchId() == matchId && match != null) {
			match.setHostTeamScore(score.getHostTeamNormalTimeScore());
			match.setGuestTeamScore(score.getGuestTeamNormalTimeScore());
			showFullScore(score.getHostTeamNormalTimeScore(), score.getGuestTeamNormalTimeScore(), true);
			onScoreChanged();
		}
	}

	/**
	 * 根据数据实时更新定时数推送
	 */
	private void updateFromStatus(PsStatus status) {
		// Uses the same acceptance rule as updateFromDispatch, but without the timestamp check.
		// The description is built from the pushed values, not the merged ones.
		if (match == null) return;

		long myTimePlayed = match.getTimePlayed();
		if (status.getSportId() == 1 && status.getMatchId() == matchId
				&& (status.getTimePlayed() >= myTimePlayed //时间更新了
				|| status.getStatusCode() != match.getMatchStatusCode())) { //比赛状态更新了
			// 更新按播放时间更新时间
			match.setTimePlayed(maxTimePlayed(myTimePlayed, status.getTimePlayed()));

			match.setMatchStatus(status.getStatus());
			match.setMatchStatusCode(status.getStatusCode());

			String matchStatusDesc = ConstantStatusCode.getSCString(match.getMatchTime(), status.getStatus(),
					status.getStatusCode(), status.getTimePlayed(), 1);
			forcePlay = ConstantStatusCode.isCanPlayVideo(matchStatusDesc);
			match.setMatchStatusDesc(matchStatusDesc);

			// 更新比赛状态
			refreshStatus(status.getStatus(), matchStatusDesc);
			Logger.logInfo(match.getMatchStatus() + "" + match.getMatchStatusCode());
			//状态变化通知事件
			if (findOutsFragment() != null && findOutsFragment().msgAdapter != null) {
				findOutsFragment().msgAdapter.updateStatus(match.matchStatusCode, match.matchStatus);
			}
		}
	}

	/**
	 * The half score shows for status 3, for status code 100, or for status 2 unless the code is
	 * 0, 1 or 10. For example, status 2 with code 10 gives false and status 2 with code 5 gives
	 * true.
	 */
	private boolean shouldShowHalfScore(int matchStatus, int matchStatusCode) {
		return matchStatus == 3
				|| matchStatusCode == 100
				|| (matchStatus == 2
				&& matchStatusCode != 1
				&& matchStatusCode != 0
				&& matchStatusCode != 10);
	}

	/**
	 * Linear scan of the pager pages that returns the first outs fragment, or null when there is
	 * none or the adapter is not built yet.
	 */
	private FootballMatchOutsFragment findOutsFragment() {
		if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
			for (int i = 0; i < pagerAdapter.getCount(); i++) {
				Fragment item = pagerAdapter.getItem(i);
				if (item instanceof FootballMatchOutsFragment) {
					return (FootballMatchOutsFragment) item;
				}
			}
		}
		return null;
	}

	/**
	 * Compares magnitudes, so -120 and 90 give 120. Math.abs leaves Long.MIN_VALUE negative, and
	 * that case returns the first value.
	 */
	private long maxTimePlayed(long a, long b) {
		a = Math.abs(a);
		b = Math.abs(b);
		if (a < 0 || b < 0) return a;
		return b > a ? b : a;
	}

	/**
	 * A finished match releases the player unless video is playing. An unfinished one, once a
	 * snapshot exists and the status text is non-empty, is treated as ended when time played moved
	 * by at least 30*60 = 1800 since the last call. That sets forceEnded and releases an idle
	 * player. The snapshot is refreshed at the end of every call with a match.
	 */
	private void refreshMatchState() {
		if (match != null && match.isMatchFinished()) {
			if (!videoView().isPlaying()) {
				releasePlayer();
			}
		} else if (match != null && !match.isMatchFinished()) {
			if (statusText2 != null && lastTimePlayed > 0 && lastMatchTime > 0) {
				String status = statusText2.getText().toString();
				if (!TextUtils.isEmpty(status)) {
					if (status.contains("90+") || status.contains("")) {
						if (!match.isMatchFinished()) {
							if (Math.abs(match.timePlayed - lastTimePlayed) >= 30 * 60) {
								//认为比赛已结束
								statusText2.setText("");
								forceEnded = true;
								if (!videoView().isPlaying()) {
									releasePlayer();
								}
							}
						}
					}
				}
			}
		}
		if (null != match) {
			lastTimePlayed = match.timePlayed;
			lastMatchTime = match.matchTime;
			Logger.logInfo(match.getMatchStatus() + "" + match.getMatchStatusCode());
		}
	}

	/**
	 * Repaints the whole header from the bean: focus state, league and round, kickoff time, names,
	 * ranks, logos, status text, live clock, scores and live buttons. Callers wrap it in
	 * try/catch.
	 */
	private void bindMatch(MatchItemBean match) {
		this.match = match;

		placeholderText.setText("-");

		if (this.match != null) {
			this.focusValue = this.match.getFocus();
			applyFocusState(this.focusValue);

			if (TextUtils.isEmpty(this.match.getLeagueNick())) {
				scoreStatusText.setText(getString(StringIds.default_league_name));
			} else {
				// The league nickname and the round are joined with no separator.
				String roundText = this.match.getLeagueNick() + this.match.getRound();
				scoreStatusText.setText(roundText);
			}
			// The kickoff time is formatted as "yyyy-MM-dd HH:mm" and then passed through
			// StringUtils.formatTime before display.
			String matchTime = DateFormatter.format(match.getMatchTime(), "yyyy-MM-dd HH:mm");
			String cleanTime = StringUtils.formatTime(matchTime);
			matchTimeText.setText(cleanTime);
			String hostName = this.match.getGuestTeamFullName();
			guestNameText.setText(hostName);
			guestRankText.setText(TeamNameFormatter.formatRank("", String.valueOf(this.match.getGuestRank()), ""));
			guestRankText.setVisibility(View.VISIBLE);
			String guestName = this.match.getHostTeamFullName();
			hostNameText.setText(guestName);
			hostRankText.setText(TeamNameFormatter.formatRank("", String.valueOf(this.match.getHostRank()), ""));
			hostRankText.setVisibility(View.VISIBLE);

			ImageLoader.load(this, this.match.getGuestTeamLogo(), guestLogo);
			ImageLoader.load(this, this.match.getHostTeamLogo(), hostLogo);

			// The status description and forcePlay are rebuilt here just as in updateFromDispatch,
			// so a refreshed bean gets the same flags as a pushed one.
			String scString = ConstantStatusCode.getSCString(this.match.getMatchTime(), this.match.getMatchStatus(), this.match.getMatchStatusCode(), (int) this.match.getTimePlayed(), 1);
			forcePlay = ConstantStatusCode.isCanPlayVideo(scString);
			this.match.setMatchStatusDesc(scString);
			// 是否比赛中
			updateStatusText();
			boolean live = isLiveStatus(scString);
			setViewVisible(liveClock, live);
			liveClock.setLive(live);

			if (this.match.getMatchStatus() == 1 || this.match.getMatchStatus() == 4) {
				long timeLeft = this.match.getMatchTime() - new Date().getTime();
				if (this.match.getMatchStatus() == 1 && timeLeft > 0 && timeLeft < 86400000L) {
					// 足球比赛，比赛状态未开始需要展示倒计时
					startCountdown(this.match.getMatchTime());
				} else {
					showFullScore(0, 0, false);
					showHalfScore(0, 0, false);
				}
			} else {
				// 全场比分
				showFullScore(this.match.getHostTeamNormalScore(), this.match.getGuestTeamNormalScore(), true);
				//半场比分
				if (shouldShowHalfScore(this.match.getMatchStatus(), this.match.getMatchStatusCode())) {
					showHalfScore(this.match.getHostHalfScore(), this.match.getGuestHalfScore(), true);
				}
			}
		// A button shows only when its feature flag is on and the match offers that stream; video
		// is also checked per league.
		boolean matchAnimEnabled = MatchFeatureFlags.isAnimLiveEnabled() && this.match.isHasAnimLive();
		boolean videoLiveEnabled = MatchFeatureFlags.isVideoLiveEnabled(this.match.leagueId) && this.match.isHasVideoLive();
		updateLiveButtons(matchAnimEnabled, videoLiveEnabled);
		Logger.logDebug("", match.getLiveFlvUrl() + "" + match.getLiveM3u8Url());
		// playerKey combines the anchor id and the room record id from liveRoomParams.
		playerKey = liveRoomParams.getAnchorId() + liveRoomParams.getRoomRecordId();
	}
}
	/**
	 * 因为是全面屏，所以播放器UI屏幕适配需要特别设置
	 */
	private void initVideoController() {
		// The controller disables orientation changes and position seeking and adapts to display
		// cutouts. The player manager is initialised with this activity.
		standardVideoController = new AnchorVideoController(this);
		standardVideoController.setEnableOrientation(false);
		standardVideoController.setAdaptCutout(true);
		standardVideoController.setCanChangePosition(false);
		VideoPlayerManager.getInstance().init(this);
	}

	/**
	 * Only an unfinished match, as judged by status and status code, tries to show the live
	 * player.
	 */
	private void startTimerIfLive() {
		if (match != null && !ConstantStatusCode.isFinish(match.getMatchStatus(), match.getMatchStatusCode())) {
			showLivePlayerIfLiving();
		}
	}

	/**
	 * Scores show for a live or finished match. A canceled match shows them only when at least one
	 * goal was counted.
	 */
	private boolean isMatchActive(boolean showScore) {
		return (match != null && (match.isMatchLiving() || match.isMatchFinished() || (match.isMatchCanceled() && showScore)));
	}

	private boolean isLiveStatus(String desc) {
		return liveStatusPattern.matcher(desc).matches();
	}

	private static void onHostLogoClick(View view) {
	}

	/**
	 * Opens the team page with sport id 1. Integer.parseInt throws NumberFormatException if the
	 * stored team id is not numeric.
	 */
	private void openHostTeamPage(View view) {
		if (match != null) {
			ArouterHelper.getRouter()
					.build("/SCORE/MatchLibDetailTeamActivity")
					.withSerializable("sportId", 1)
					.withSerializable("teamId", Integer.parseInt(match.hostTeamId))
					.navigation(context);
		}
	}

	private void openGuestTeamPage(View view) {
		if (match != null) {
			ArouterHelper.getRouter()
					.build("/SCORE/MatchLibDetailTeamActivity")
					.withSerializable("sportId", 1)
					.withSerializable("teamId", Integer.parseInt(match.guestTeamId))
					.navigation(context);
		}
	}

	@Override
	protected String getAwayScore() {
		if (match != null) {
			return match.getGuestTeamFullName();
		}
		return super.getAwayScore();
	}

	@Override
	public int getSportType() {
		// 1 is the sport id that the push filters and team routes in this class also use.
		return 1;
	}

	void updateEndStatusText(int status) {
		// Only statuses 3 and 4 change the second status text; other values leave it as it is.
		if (status == 3 || status == 4) {
			statusText2.setText(status == 3 ? "" : "");
		}
	}

	@Override
	protected void resetVideoArea() {
		super.resetVideoArea();
		// Hides both bottom panels while the video area is reset; releasePlayer shows them again.
		bottomPanel2.setVisibility(View.GONE);
		bottomBar.setVisibility(View.GONE);
	}

	protected void updateLiveButtons(boolean matchAnimEnabled, boolean videoLiveEnabled) {
		setViewVisible(animLayout, matchAnimEnabled);
		// Any status above 2 turns off the video button even when the flag allows it. The divider
		// needs both buttons, and the bar needs at least one.
		if (match != null && match.getMatchStatus() > 2) {
			videoLiveEnabled = false;
		}

		setViewVisible(videoLayout, videoLiveEnabled);
		setViewVisible(findView(IdRes2.live_button_divider), matchAnimEnabled && videoLiveEnabled);
		setViewVisible(bottomBar, matchAnimEnabled || videoLiveEnabled);
		toggleStatsReporting(matchAnimEnabled);
	}

	/**
	 * Scores only ever rise here: each side is taken from the push only when it is higher. A 1-0
	 * match given a 0-0 push stays 1-0. Pushes are ignored while the countdown runs, and each
	 * group repaints only when something rose.
	 */
	protected void updateFromFootballScore(FootballScore score) {
		if (match != null && !countdownActive
				&& match.getMatchId() == score.getMatchId()) {
			//半场
			if (score.getHalfScore() != null) {
				boolean changeFlag = false;
				if (score.getHalfScore().getTeam1() > match.getHostHalfScore()) {
					match.setHostHalfScore(score.getHalfScore().getTeam1());
					changeFlag = true;
				}
				if (score.getHalfScore().getTeam2() > match.getGuestHalfScore()) {
					match.setGuestHalfScore(score.getHalfScore().getTeam2());
					changeFlag = true;
				}
				if (changeFlag) {
					showHalfScore(match.getHostHalfScore(), match.getGuestHalfScore(), shouldShowHalfScore(match.getMatchStatus(), match.getMatchStatusCode()));
				}
			}
			//全场
			if (score.getCurrentScore() != null) {
				boolean fullScorechangeFlag = false;
				if (score.getCurrentScore().getTeam1() > match.getHostTeamScore()) {
					match.setHostTeamScore(score.getCurrentScore().getTeam1());
					fullScorechangeFlag = true;
				}
				if (score.getCurrentScore().getTeam2() > match.getGuestTeamScore()) {
					match.setGuestTeamScore(score.getCurrentScore().getTeam2());
					fullScorechangeFlag = true;
				}
				if (fullScorechangeFlag) {
					showFullScore(match.getHostTeamScore(), match.getGuestTeamScore(), true);
				}

			}
			// postScoreEvent is called for every accepted push, even when neither score group
			// changed.
			postScoreEvent(lastScore, score.getCornerKicks());
		}
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		animLayout.setOnClickListener(this);
		videoLayout.setOnClickListener(this);
		// A kick-out event on the channel keyed by this room's live UUID shows a toast, sets
		// kickedOut and closes the screen.
		LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + liveRoomParams.getLiveUUID(), Boolean.class).observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean t) {
				showToast("您已被踢出房间");
				kickedOut = true;
				finish();
			}
		});
		// A view holds one click listener, so the second call replaces this one, and tapping the
		// host logo opens the team page.
		hostLogo.setOnClickListener(RConActivity::onHostLogoClick);
		hostLogo.setOnClickListener(RConActivity.this::openHostTeamPage);
		guestLogo.setOnClickListener(RConActivity.this::openGuestTeamPage);
	}

	/**
	 * 初始化页面
	 */
	@Override
	protected void initTabFragments() {
		tabTitles.clear();

		pagerAdapter = new CommonFragmentLeakStateAdapter(getSupportFragmentManager(), tabTitles);
		Logger.logWarning("===>>>>  initTabPages");

		if (MatchFeatureFlags.isOutsTabEnabled()) {
			tabTitles.add(ResourceUtils.getString(StringIds.tab_outs));
			pagerAdapter.addFragment(FootballMatchOutsFragment.newInstance(match));
		}
		// 直播间
		if (MatchFeatureFlags.isLiveChatTabEnabled()) {
			tabTitles.add(ResourceUtils.getString(StringIds.tab_live_chat));
			pagerAdapter.addFragment(MatchLiveChatFragment.newInstance(String.valueOf(getMatchId()), liveRoomParams));
		}
		if (MatchFeatureFlags.isPtTabEnabled()) {
			tabTitles.add(AppConfig.TAB_PT);
			pagerAdapter.addFragment(MatchPtFragment.Companion.newInstance(match, 1));
		}
		if (MatchFeatureFlags.isAnchorTabEnabled()) {
			tabTitles.add("");
			pagerAdapter.addFragment(AnchorThisFragment.newInstance(getMatchId(), ""));
		}
		if (MatchFeatureFlags.isLineupTabEnabled() &&
				("1".equals(match.getHasLineup()) || "2".equals(match.getHasLineup()))) {
			tabTitles.add(ResourceUtils.getString(StringIds.tab_lineup));
			pagerAdapter.addFragment(FootballMatchBattleArrayFragment.newInstance(this.match, 1));
		}

		if (MatchFeatureFlags.isIndexTabEnabled()) {
			tabTitles.add(AppConfig.TAB_INDEX);
			IndexParams indexParams = new IndexParams();
			indexParams.setMatchId(matchId + "");
			indexParams.setMatchType(1);
			if (match != null) {
				indexParams.setMatchTime(match.matchTime);
			}
			pagerAdapter.addFragment(IndexFragment.newInstance(indexParams, this.match));
		}

		if (MatchFeatureFlags.isAnalysisTabEnabled()) {
			tabTitles.add(ResourceUtils.getString(StringIds.tab_analysis));
			pagerAdapter.addFragment(FootballAnalysisFragment.newInstance(match));
		}
		if (MatchFeatureFlags.isTipsTabEnabled() && isMatchLiving()) {
			tabTitles.add(ResourceUtils.getString(StringIds.tab_tips));
			pagerAdapter.addFragment(MatchTipsFragment.newInstance(getMatchId(), this.match.getHostTeamName(), this.match.getGuestTeamName()));
		}

		//物料
		if (MatchFeatureFlags.isMaterialTabEnabled()) {
			tabTitles.add("");
			MaterialParams cParams = new MaterialParams();
			cParams.setMatchId(getMatchId() + "");
			cParams.setSportType("1");
			cParams.setMatchTime(this.match.getMatchTime() + "");
			// The materials page is built through the router with a MaterialParams carrying match
			// id, sport type "1" and kickoff time as strings.
			pagerAdapter.addFragment((BaseFragment) ArouterHelper.getRouter()
					.build("/MATERIAL/MaterialMatchFragment")
					.withSerializable("params", cParams).navigation());
		}
	}

	@Override
	protected boolean hasCountdown() {
		// The visible live clock is what counts as an active countdown for the base class.
		return liveClock.getVisibility() == View.VISIBLE;
	}

	@Override
	protected void initObservers() {
		super.initObservers();

		// A first load stores the bean and builds the full match UI, and its errors are shown to
		// the user. Refreshes below only rebind the header, and their errors are only logged.
		detailVm.getMatchLiveData().observe(this, new LiveDataObserver<MatchItemBean>() {
			@Override
			public void onError(int errCode, String errMsg) {
				Logger.logDebug(TAG, "errCode:, errMsg:" + errMsg);
				showErrorMessage(errCode, errMsg);
			}

			@Override
			public void onSuccess(MatchItemBean matchBean) {
				match = matchBean;
				initMatchUi();
			}
		});

		detailVm.getRefreshedMatchLiveData().observe(this, new LiveDataObserver<MatchItemBean>() {
			@Override
			public void onError(int errCode, String errMsg) {
				Logger.logDebug(TAG, "errCode:, errMsg:" + errMsg);
			}

			@Override
			public void onSuccess(MatchItemBean matchBean) {
				match = matchBean;
				try {
					bindMatch(match);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	@Override
	protected void initViews() {
		super.initViews();
		// lastScore is seeded before any push observer is registered, so the first push compares
		// against the cached summary instead of null.
		if (FootballScoreManager.getInstance().getScoreView() != null) {
			lastScore = FootballScoreManager.getInstance().getScoreView().getScoreSummary(matchId);

        }
        bindViews();

        scoreLayout = (LinearLayout) findView(IdRes2.score_layout);
        videoContainer = (FrameLayout) findView(IdRes2.video_container);
        webContainer = (FrameLayout) findView(IdRes2.web_container);
        hostScoreText = (TextView) findView(IdRes2.host_score);
        guestScoreText = (TextView) findView(IdRes2.guest_score);
        halfScoreText = (TextView) findView(IdRes2.half_score);
        extraScoreText = (TextView) findView(IdRes2.extra_score);
        statusText2 = (TextView) findView(IdRes2.match_status);
        hostLogo = (ImageView) findView(IdRes2.host_logo);
        guestLogo = (ImageView) findView(IdRes2.guest_logo);
        bottomPanel2 = (ConstraintLayout) findView(IdRes2.bottom_panel);
        hostNameText = (TextView) findView(IdRes2.host_name);
		guestNameText = (TextView) findView(IdRes2.guest_name);
		hostRankText = (TextView) findView(IdRes2.host_rank);
		guestRankText = (TextView) findView(IdRes2.guest_rank);
		bottomBar = (LinearLayout) findView(IdRes2.bottom_bar);
		animLayout = (FrameLayout) findView(IdRes2.anim_layout);
		videoLayout = (FrameLayout) findView(IdRes2.video_layout);
		placeholderText = (TextView) findView(IdRes2.placeholder_text);
		matchTimeText = (TextView) findView(IdRes2.match_time);
		liveClock = (FlickerClock) findView(IdRes2.live_clock);
		eventView = (FootBallEventView) findView(IdRes2.event_view);
		eventView.setVisibility(View.VISIBLE);

        coverLayout = (RelativeLayout) findView(IdRes2.placeholder_layout);

		// Full-screen video opens at once only when the launch parameters ask for it, after the
		// controller exists.
		initVideoController();
		if (liveParams != null && liveParams.isOpenFullScreen()) {
			showLiveVideo();
		}
	}

	@Override
	protected void observeAll() {
		super.observeAll();
		// Marks this match as pending with sport id 1 and makes it the score manager's current
		// match before the push channels are observed.
		ImMatchState.setPendingState(1, matchId);
		FootballScoreManager.getInstance().setCurrentMatchId(matchId);
		LiveEventBus.get("status_football_single", PsStatus.class).observe(this, statusObserver);
		LiveEventBus.get("score_football_single", PsScore.class).observe(this, scoreObserver);
		LiveEventBus.get("soccerScoreStatic_single", FootballScore.class).observe(this, footballScoreObserver);
		LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).observe(this, dispatchObserver);
	}

	@Override
	public void finish() {
		// Clears the manager's current match id and drops its cached score, so a later screen
		// starts without this match's summary.
		super.finish();
		FootballScoreManager.getInstance().setCurrentMatchId(0);
		if (FootballScoreManager.getInstance().getScoreView() != null) {
			FootballScoreManager.getInstance().getScoreView().evictScore(matchId);
		}
	}

	@Override
	protected void releasePlayer() {
		// Shows again the bottom panels that resetVideoArea hid.
		super.releasePlayer();
		bottomPanel2.setVisibility(View.VISIBLE);
		bottomBar.setVisibility(View.VISIBLE);
	}

	/**
	 * 从上一页获取预加载数据
	 *
	 */
	@Override
	protected void loadPreloadedMatch() {
		// A positive preloader id reuses data from the previous page. Otherwise, or when
		// preloading fails in the callback below, the match is fetched directly.
		int preloader_id = getIntent().getIntExtra("preloader_id", 0);
		if (preloader_id > 0) {
			Preloader.load(preloader_id, preloaderCallback);
		} else {
			detailVm.fetchMatch(matchId);
		}
		eventView.bind(this, matchId);
	}

	DataListener<PreloaderResult<Integer>> preloaderCallback = new DataListener<PreloaderResult<Integer>>() {
		@Override
		public void onDataArrived(PreloaderResult<Integer> result) {
			// On success the stream status is applied before loadMatch is asked for the match.
			if (result != null && result.isSucceed()) {
				onStreamStatus(result.getData());
				detailVm.loadMatch(matchId);
			} else {
				detailVm.fetchMatch(matchId);
			}
		}
	};

	@Override
	protected void initMatchUi() {
		super.initMatchUi();
		// The end status text is set before bindMatch. Exceptions from binding or resuming
		// playback are printed and swallowed.
		updateEndStatusText(match.getMatchStatus());
		try {
			bindMatch(match);
			resumePlayback();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected DKVideoView videoView() {
		return videoView;
	}

	@Override
	protected void onRefreshScore() {
		super.onRefreshScore();
	}

	/**
	 * 检测当前状态是否允许打开动画或视频
	 */
	protected boolean checkStatusAllowed() {
		// A blocking status shows a hint toast and returns false, so both buttons in onViewClick
		// stop before opening anything.
		if ("".equals(statusText2.getText().toString()) || "".equals(statusText2.getText().toString())) {
			showToast(getString(StringIds.status_blocked_hint));
			return false;
		}
		if ("".equals(statusText2.getText().toString()) || "".equals(statusText2.getText().toString())) {
			showToast(getString(StringIds.status_blocked_hint_other));
			return false;
		}

		return true;
	}

	@Override
	protected void onViewClick(View v) {
		super.onViewClick(v);
		if (v.getId() == IdRes2.anim_layout) {
			if (!checkStatusAllowed()) return;
			// With both animation URLs present, the user chooses between them. Otherwise the
			// non-empty one is shown, with the flag from is45AnimUrl.
			if (!TextFormatter.format(match.getAnimUrl()).equals("") && !TextFormatter.format(match.getObliqueAnimUrl()).equals("")) {
				showAnimSelectDialog();
			} else {
				showAnimWeb(TextFormatter.format(match.getAnimUrl()).equals("")
						? match.getObliqueAnimUrl() : match.getAnimUrl(), match.is45AnimUrl());
			}
			toggleStatsReporting(true);
		} else if (v.getId() == IdRes2.video_layout) {
			if (!checkStatusAllowed()) return;
			if (!match.isHasVideoLive()) {
				ToastUtils.show(ResourceUtils.getString(StringIds.no_video_live));
				return;
			}

			if (checkMatchAvailable(match)) {
				// More than one video source opens the definition switch. With a single source, id
				// 0 plays the live stream and id 1 needs a vid to play by id. Any other id shows a
				// no-source toast.
				if (match.getVideoSources() > 1) {
					switchDefinition(false);
				} else {
					int streamId = match.whichOneVideoSource();
					if (streamId == 0) {
						playMode = 0;
						showLiveVideo();
					} else if (streamId == 1) {
						playMode = 1;
						if (!TextUtils.isEmpty(match.getVid())) {
							detailVm.playVid(match.getVid(), match.getM3u8Uri());
						} else {
							showToast(ResourceUtils.getString(StringIds.no_video_source));
						}
					} else {
						showToast(ResourceUtils.getString(StringIds.no_video_source));
					}
				}
			}
		}
	}

	@Override
	protected int getInitialTabIndex() {
		// An explicit tab name from the intent wins when it exists. Status codes 0, 40, 41, 42 and
		// 43 open the analysis tab if it was added, and everything else opens the first tab.
		String tabName = getIntent().getStringExtra("tabName");
		if (!TextUtils.isEmpty(tabName) && tabTitles.contains(tabName)) {
			return tabTitles.indexOf(tabName);
		}
		if (match != null && (match.getMatchStatusCode() == 0
				|| match.getMatchStatusCode() == 40
				|| match.getMatchStatusCode() == 41
				|| match.getMatchStatusCode() == 43
				|| match.getMatchStatusCode() == 42)) {
			if (tabTitles.contains(ResourceUtils.getString(StringIds.tab_analysis))) {
				return tabTitles.indexOf(ResourceUtils.getString(StringIds.tab_analysis));
			}
		}
		return 0;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public View getBottomView() {
		return bottomPanel2;
	}

	/**
	 * 获取到足球的默认比分
	 */
	@Override
	protected String getAwayInfo() {
		// For a live or finished match the guest value is the text currently shown in the score
		// view, so it follows the last repaint.
		if (match != null && (match.isMatchLiving() || match.isMatchFinished())) {
			return guestScoreText.getText().toString();
		}
		return super.getAwayInfo();
	}

	@Override
	public int getHeaderLayoutRes() {
		return LayoutRes.header_football;
	}

	@Override
	protected String getHomeInfo() {
		if (match != null && (match.isMatchLiving() || match.isMatchFinished())) {
			return hostScoreText.getText().toString();
		}
		return super.getHomeInfo();
	}

	@Override
	protected String getHomeScore() {
		if (match != null) {
			return match.getHostTeamFullName();
		}
		return super.getHomeScore();
	}

	@Override
	public View getExtraView() {
		return bottomBar;
	}

	@Override
	protected int getHeaderImageRes() {
		return DrawableRes.header_football_bg;
	}

	@Override
	public int getMatchId() {
		return this.matchId;
	}

	@Override
	protected RelativeLayout getPlayerLayout() {
		return (RelativeLayout) findViewById(IdRes2.player_layout);
	}

	@Override
	protected MatchWebView getWebView() {
		return matchWebView;
	}

}
