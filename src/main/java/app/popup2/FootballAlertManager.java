/*
 * Shows goal and red-card pop-up alerts for football matches on a layer over the current activity.
 * handleScoreUpdate and handleEvent store each update in the shared MatchCache and compare it with
 * the previous entry. They then check the push mode and the screen state, and queue a
 * PopAnimationBean. A main-thread timer takes one queued item about every 600 ms, checks the
 * foreground state and shouldShowForMatch again, and binds a pooled view into the overlay with
 * vibration and sound. Shown views are kept in activeViews, capped at maxVisibleViews, and
 * dismissed by a delayed callback guarded by a per-showing token.
 */
package app.popup2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.prefs.DebouncedClickListener;
import app.core.prefs.MmkvUtils;
import app.network.ApiHelper;

import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.utils.ActivityStack;
import com.lorleno.sports.baselib.utils.ThreadUtils;
import com.lorleno.sports.baselib.utils.ViewUtils;
import com.lorleno.sports.common.im.entity.EventBean;
import com.lorleno.sports.common.im.entity.PsScore;
import com.lorleno.sports.common.im.entity.ScoreBean;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.Selector;
import com.lorleno.sports.qmty.ui.detail.activity.RConActivity;
import com.lorleno.sports.qmty.ui.j.football.WebViewActivity;
import com.lorleno.sports.qmty.ui.j.widget.PenetrateFrameLayout;

import formatter.TeamNameFormatter;
import ce.ViewAnimatorListener;

import app.AppContextHolder;

import match.MatchFocusUtils;

import dialog.DialogHelper;

import skin.ResourceUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;

import livescore.FootballScoreManager;
import livescore.LiveScoreManager;
import livescore.MatchCache;

import mainthread.MainScheduler;

import settings.ScoreNotifier;

import io.reactivex.disposables.Disposable;

import scoring.ScoreCalculator;

import appmodule.ActivityAware;
import appmodule.DrawableRes2;
import appmodule.IdRes2;
import appmodule.LayoutRes2;
import appmodule.SoundRes;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

/**
 * Implements ActivityAware so that onActivityChanged can move the overlay into the container of
 * whichever activity comes to the front.
 */
public class FootballAlertManager implements ActivityAware {

    
    /**
     * Cap on alerts on screen at once; addVisibleView animates out the oldest beyond it, so a
     * fourth alert pushes out the first.
     */
    private int maxVisibleViews = 3;

    
    /**
     * Views currently shown, oldest first; entries are removed before their dismiss animation, so
     * each view is animated out at most once through these paths.
     */
    private List<View> activeViews = new LinkedList<>();

    /**
     * Maps each shown view to the token of its latest showing; the delayed dismiss runs only while
     * the token still matches, so a pooled view reused for a newer alert is not removed by the
     * older timer.
     */
    private Map<View, Object> dismissTokens = new HashMap<>();


    /**
     * Length in milliseconds of the fade-and-shrink dismiss animation.
     */
    private long animDuration = 400L;

    /**
     * Inflated once and moved between activities; every alert view is added to it and removed from
     * it.
     */
    private FrameLayout overlay;
    private ViewGroup container;

    
    /**
     * displayActivity follows onActivityChanged and is used for drawable lookups, while activity
     * stays the constructor's and is used for starting screens, system services and animations.
     */
    private Activity displayActivity;
    private Activity activity;



    /**
     * Attaches the overlay to the activity's container right away, so building the manager already
     * changes that view tree.
     */
    public FootballAlertManager(Activity activity) {
        container = ViewUtils.instance.getContainer(activity);
        overlay = (FrameLayout) activity.getLayoutInflater().inflate(LayoutRes2.rdz, null);
        container.addView(overlay);

        this.activity = activity;
        this.displayActivity = activity;
        this.viewPool = new ViewPool(activity.getLayoutInflater(), LayoutRes2.r7e);
    }


    private int itemHeight = 76;

    /**
     * 缓存
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, SoftReference<PsScore>> scoreCache = new HashMap<>();
    @SuppressLint("UseSparseArrays")
    private Map<Integer, SoftReference<PsScore>> scoreCacheBackup = new HashMap<>();
    @SuppressLint("UseSparseArrays")
    private Map<Integer, SoftReference<PsScore>> scoreCacheLatest = new HashMap<>();

    /**
     * 是否开启延迟或队列推送（核心功能，控制进球弹窗不会同时出现，采用入队和延迟出队机制）
     */
    private boolean queueEnabled = true;

    /**
     * view池（内存复用，减少内存分配）
     */
    private ViewPool2 viewPool;

    /**
     * 进球震动
     */
    private boolean goalVibrate = true;

    /**
     * 红牌语音
     */
    private boolean redCardVoice = true;

    /**
     * 红牌震动
     */
    private boolean redCardVibrate = true;
    /**
     * Refreshed from preferences before each shown alert; AnimationHelper.getVoiceResId maps it to
     * a sound id, and 0 means no sound.
     */
    private String voiceType;

    /**
     * 进球和红黄牌成员变量，收到一个后放进队列中，等待延迟出队，防止短时间内出现多个弹窗
     */
    private Queue<PopAnimationBean> pendingQueue = new LinkedList<>();

    /**
     * 进球弹窗穿透屏幕事件传入到下层
     */
    private PenetrateFrameLayout.TouchEventListener touchListener = new PenetrateListener();

    /**
     * 延迟发布
     */
    private boolean delayScheduled = false;
    /**
     * Gap in milliseconds between alerts leaving the queue.
     */
    private final int defaultDelay = 600;
    /**
     * Handle of the pending timer; null together with delayScheduled false means no timer is
     * running, which is what the enqueue sites check before starting one.
     */
    private Disposable disposable;

    /**
     * 大语音弹窗
     */
    private boolean controlsBound;
    /**
     * Does nothing unless both the b09 and bwj layouts exist in the view. The selector starts on
     * "开" when any reminder flag is on. Listeners are attached only on the first call in this
     * manager's lifetime, because controlsBound is then set and never cleared.
     */
    private void bindVoiceSettings(View root) {
        RelativeLayout bigVoice = root.findViewById(IdRes2.b09);
        RelativeLayout smallVoice = root.findViewById(IdRes2.bwj);
        if(smallVoice != null && bigVoice != null)
        {
            Selector selector = root.findViewById(IdRes2.bwh);
            selector.setItems(LayoutRes2.rk4, "开", "关");



            final ScoreNotifier.Settings settings = ScoreNotifier.settings;
            int selected = 0;
            // Unset flags count by their ScoreNotifier defaults, so a reminder the user never
            // touched can still make selected 1.
            if(MmkvUtils.getBoolean("FOOTBALL_GOAL_VIBRATION", settings.goalVibrateDefault())
                    || MmkvUtils.getBoolean("FOOTBALL_RED_VOICE", settings.redCardVoiceDefault())
                    || MmkvUtils.getBoolean("f_cornerkick_warn", false)
                    || MmkvUtils.getBoolean("FOOTBALL_RED_VIBRATION", settings.redCardVibrateDefault()))
            {
                selected = 1;
            }
            // 任一提醒开启时选中“开”(0)，否则选中“关”(1)
            selector.setSelectItem(selected ^ 1);

            bigVoice.setBackground(ResourceUtils.getDrawable(displayActivity, DrawableRes2.rmo));
            smallVoice.setVisibility(View.GONE);

            // The tag is reset on every binding and set to a fresh object only inside the
            // first-binding branch below.
            root.setTag(null);


            bigVoice.setOnClickListener(null);



            // Later bindings skip this branch, so their big layout keeps the null listener set
            // above, and the small layout stays hidden.
            if(!controlsBound) {
                bigVoice.setBackground(ResourceUtils.getDrawable(displayActivity, DrawableRes2.rmj));
                smallVoice.setBackground(ResourceUtils.getDrawable(displayActivity, DrawableRes2.rm3));
                smallVoice.setVisibility(View.VISIBLE);

                root.setTag(new Object());


                // 声音
                selector.setOnItemClickListener(new Selector.OnItemClickListener() {
                    @Override
                    public void onItemClick(int index) {

                        // Index 0 ("开") writes true to all three flags and index 1 writes false;
                        // showNextPending rereads them before each alert, so a change takes effect
                        // from the next alert.
                        MmkvUtils.putBoolean("FOOTBALL_GOAL_VIBRATION", index == 0 ? true : false);
                        MmkvUtils.putBoolean("FOOTBALL_RED_VOICE", index == 0 ? true : false);
                        MmkvUtils.putBoolean("FOOTBALL_RED_VIBRATION", index == 0 ? true : false);
                    }
                });


                // 帮助
                root.findViewById(IdRes2.bwk).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Opens the help page from the constructor's activity, not from
                        // displayActivity.
                        Intent intent=new Intent(activity, WebViewActivity.class);
                        activity.startActivity(intent);
                    }
                });


                // The empty listener makes the big layout clickable, so taps on it are taken by
                // this view rather than passing through.
                bigVoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }



            controlsBound = true;
        }

    }



    /**
     * 查分
     */
    private PsScore findScore(int matchId) {
        // handleScoreUpdate calls this before putScore, so it returns the previous score for the
        // match, or whatever MatchCache yields when none is cached.
        return MatchCache.getInstance().getScore(matchId);
    }

    /**
     * 延迟出队
     */
    private void scheduleNext(long delayMillis) {
        // Each timer fires once and shows at most one queued alert. The completion that follows
        // clears delayScheduled and disposable, and starts a new timer while alerts remain queued.
        delayScheduled = true;
        // The timer emits once after delayMillis, on the main thread; when the queue is already
        // empty, onNext runs the completion path directly.
        Observable.timer(delayMillis, TimeUnit.MILLISECONDS).observeOn(MainScheduler.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onNext(@NonNull Long aLong) {
                if(pendingQueue.isEmpty()) {
                    onComplete();
                }
                else {
                    showNextPending();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // On error the state is cleared without rescheduling, so the next enqueue starts a
                // fresh timer.
                cancelScheduled();
            }

            @Override
            public void onComplete() {
                cancelScheduled();
                // Keeps draining a burst: three alerts queued together show at roughly 600 ms
                // intervals, one per timer.
                if(!pendingQueue.isEmpty()) {
                    scheduleNext(defaultDelay);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Stored so cancelScheduled can dispose the timer, and so that the enqueue sites
                // see that one is pending.
                disposable = d;
            }
        });
    }



    /**
     * 按用户id（未登录时按设备id）查询该比赛的记录
     */
    private boolean isAlreadyShown(int matchId, int type) {

        // Exactly one of userId and deviceId is set: the user id when a UserInfo exists, otherwise
        // the device id. The result is MatchFocusUtils.isFocused for that identity.
        String userId = null;
        String deviceId = null;
        UserInfo userInfo = UserManager.getUserInfo();
        if(userInfo != null)
        {
            userId = ApiHelper.loadUserId();
        }else
        {
            deviceId = ApiHelper.getDeviceId();
        }
        if(MatchFocusUtils.isFocused(matchId, type, userId, deviceId) == true)
        {
            return true;
        }
        return false;
    }

    /**
     * Despite its name, returns true when the top task's top component has the same class name as
     * ActivityStack's top activity. It returns false on an empty task list or a SecurityException.
     * The println calls only log the compared names.
     */
    private boolean isMainActivityOnTop(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
            if (runningTaskInfos.size() > 0) {
                ComponentName topComponent = runningTaskInfos.get(0).topActivity;
                System.out.println("isMainActivityTop-->topComponent:" + topComponent.getClassName());
                String loadMainActivity = AppContextHolder.getInstance().getConfig().getMainActivityName();
                System.out.println("isMainActivityTop-->loadMainActivity:" + loadMainActivity);
                Activity topActivity = ActivityStack.getTopActivity();
                System.out.println("isMainActivityTop-->topActivity:" + topActivity.getClass().getName());
                return topActivity.getClass().getName().equals(topComponent.getClassName());
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 定时移除弹窗
     */
    private void dismissScoreView(final View target) {
        // remove returns false when the cap or an earlier timer already took the view out, which
        // prevents a second dismiss animation.
        if (!activeViews.remove(target)) {
            return;
        }

        animateDismiss(target);
    }

    /**
     * 定时移除弹窗
     */
    private void dismissEventView(final View target) {
        if (!activeViews.remove(target)) {
            return;
        }

        animateDismiss(target);
    }


    // 进球提醒震动与语音
    private void playScoreAlert(PsScore score, boolean alertHost) {
        // Vibration depends on goalVibrate, but the sound plays whenever voiceType maps to a
        // non-zero resource.
        if(goalVibrate) {
            AnimationHelper.vibrateShort();
        }
        int sound = AnimationHelper.getVoiceResId(voiceType);
        if(sound != 0) {
            AnimationHelper.playSound(sound);
        }
    }

    // 红牌提醒震动与语音
    private void playEventAlert(EventBean event) {
        // 震动
        if (redCardVibrate) {
            AnimationHelper.vibrateShort();
        }
        // 语音
        if (redCardVoice) {
            AnimationHelper.playSound(SoundRes.f_goal_redcard);
        }
    }

    /**
     * 出队并且播动画
     */
    private void showNextPending() {
        // The item is polled before the checks, so an alert that arrives while the app is in the
        // background or not full screen is dropped, not retried.
        PopAnimationBean pop = pollPending();

        if(AppContextHolder.isForeground()==false)
        {
            return;
        }

        if(AnimationHelper.isNotFullScreen())
        {
            return;
        }


        if(pop != null) {
            try
            {
                // Preferences are reread for every alert, so selector changes apply without
                // restarting the manager.
                voiceType = MmkvUtils.getString("FOOTBALL_GET_SCORE_VOICE_TYPE", "Voice_Default");
                final ScoreNotifier.Settings settings = ScoreNotifier.settings;
                goalVibrate = MmkvUtils.getBoolean("FOOTBALL_GOAL_VIBRATION", settings.goalVibrateDefault());
                redCardVoice = MmkvUtils.getBoolean("FOOTBALL_RED_VOICE", settings.redCardVoiceDefault());
                redCardVibrate = MmkvUtils.getBoolean("FOOTBALL_RED_VIBRATION", settings.redCardVibrateDefault());

                if(pop.data instanceof PsScore)
                {
                    // Failing the match check drops this alert; the timer chain still goes on
                    // through onComplete.
                    if(shouldShowForMatch(((PsScore) pop.data).getMatchId()) == false)
                    {
                        return;
                    }


                    showScoreAlert((PsScore) pop.data, pop.isHost);
                    playScoreAlert((PsScore) pop.data, pop.isHost);
                }
                else if(pop.data instanceof EventBean)
                {

                    // Only events of type 22 reach the screen from the queue; other event types
                    // are consumed and dropped.
                    if(((EventBean)pop.data).eventType==22){
                        if(shouldShowForMatch(((EventBean)pop.data).getMatchId()) == false)
                        {
                            return;
                        }
                        showEventAlert((EventBean) pop.data);
                        playEventAlert((EventBean) pop.data);
                    }
                }
            }
            catch (Exception e)
            {
                // Any failure while binding or playing is printed and swallowed, so one bad item
                // does not stop the queue.
                e.printStackTrace();
            }
        }
    }

    /**
     * 控制入队（加锁）
     * @param bean
     */
    private synchronized void enqueue(PopAnimationBean bean) {
        // Add and poll both lock this manager.
        pendingQueue.add(bean);
    }

    /**
     * 控制出队（加锁）
     */
    private synchronized PopAnimationBean pollPending() {
        if (pendingQueue.isEmpty()) {
            return null;
        }
        return pendingQueue.poll();
    }

    /**
     * 添加弹窗动画执行中的view，如果超过定义的一屏最大显示数量，则将列表中最早显示的item移除
     * @param target item 动画view
     */
    private void addVisibleView(final View target) {
        // 存储目标item，同时刷新当前被动画item位置
        relayoutViews();
        activeViews.add(target);
        // 当前item数
        int curCount = activeViews.size();
        final int maxCount = maxVisibleViews;
        if (curCount > maxCount) {
            // 超过最大显示数，则将多余的从列表中最早显示的item移除
            int count = curCount - maxCount;
            while (count > 0) {
                final View view = activeViews.remove(0);
                animateDismiss(view);
                count--;
            }
        }
    }

    /**
     * 重新设置当前view列表位置
     */
    private void relayoutViews() {
        // The list is copied so that reversing it for newest-first positions leaves the order of
        // activeViews unchanged.
        ArrayList<View> viewList = new ArrayList<>();
        viewList.addAll(activeViews);
        Collections.reverse(viewList);
        for (int i = 0; i < viewList.size(); i++) {
            AnimationHelper.animateItemUp(viewList.get(i), i, activity);
        }
    }

    /**
     * 取消延迟进程
     */
    private void cancelScheduled() {
        // Clearing both the flag and the handle is what allows handleEvent and handleScoreUpdate
        // to start the next timer.
        delayScheduled = false;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }

    /**
     * 判断两次事件信息是否重复
     * @param event
     * @param cacheEvent
     */
    private boolean isDuplicateEvent(EventBean event, EventBean cacheEvent) {
        // Counts as a duplicate when the match and team are the same and the total card count has
        // not risen. With a cached total of 2 for team 1, a new total of 2 is a duplicate, and 3
        // is not. A null on either side is never a duplicate.
        return cacheEvent != null && event != null
                && event.matchId == cacheEvent.matchId
                && event.totalNum <= cacheEvent.totalNum && event.team == cacheEvent.team;
    }

    /**
     * 判断两次进球信息是否重复
     * @param score
     * @return true:重复; false:非重复
     */
    private boolean isDuplicateScore(PsScore score, PsScore cacheScore) {
        // A 0-0 normal-time score always counts as a duplicate, so no alert follows. For the same
        // match it is new only if a side's score rose: cached 1-0 and new 1-1 is new, and cached
        // 1-1 and new 1-1 is a duplicate. With no cache it is new.
        if(score.getGuestTeamNormalTimeScore() == 0 && score.getHostTeamNormalTimeScore() == 0)
            return true;

        if(cacheScore!= null && score.matchId == cacheScore.matchId)
        {
            if(score.getHostTeamNormalTimeScore() > cacheScore.getHostTeamNormalTimeScore())
            {
                return false;
            }
            if(score.getGuestTeamNormalTimeScore() > cacheScore.getGuestTeamNormalTimeScore())
            {
                return false;
            }
            return true;
        }

        return false;
    }

    /**
     * Undoes what animateDismiss changed (alpha 0.2, scale 0.6) and stops animations on the view
     * and its bw3 child, so a recycled view starts in its plain state.
     */
    private void resetView(final View target) {
        View bottomBar = target.findViewById(IdRes2.bw3);
        if (bottomBar != null) {
            bottomBar.clearAnimation();
        }
        target.clearAnimation();
        target.setTranslationY(0);
        target.setAlpha(1);
        target.setScaleX(1);
        target.setScaleY(1);
    }

    /**
     * 退出弹窗动画
     * @param target
     */
    private void animateDismiss(final View target) {
        // Fades to 0.2 and shrinks to 0.6 together over animDuration, then resets the view,
        // removes it from the overlay and returns it to the pool.
        target.clearAnimation();

        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(target, "alpha", 1f, 0.2f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 1f, 0.6f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 1f, 0.6f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(fadeOut, scaleX, scaleY);
        animatorSet.setDuration(animDuration);
        animatorSet.start();
        animatorSet.addListener(new ViewAnimatorListener(target) {
            @Override
            public void onAnimationEnd(@Nullable Animator animation) {
                // Setting view to null makes the second callback do nothing when a cancel is
                // followed by an end, so the view is not recycled twice.
                if(view != null)
                {
                    resetView(view);
                    overlay.removeView(view);
                    viewPool.recycle(view);
                    view = null;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if(view != null)
                {
                    resetView(view);
                    overlay.removeView(view);
                    viewPool.recycle(view);
                    view = null;
                }
            }
        });
    }



   /**
    * 给view设置数据和动画
    * @param alertHost true: 显示主队图标； false: 显示客队图标
    * @param target view
    * @param score 比分数据
    */
   private void bindScoreView(PsScore score, boolean alertHost, View target) {
       // Pooled views may last have shown a red card, so the red-card area is hidden, the score
       // area shown and the texts cleared before new data is set. The view is added to the overlay
       // here, and the slide-in animation starts.
       if(score == null)
        return;

        TextView timeText = target.findViewById(IdRes2.b0x);
        TextView overTimeText = target.findViewById(IdRes2.bwn);
        TextView scoreText = target.findViewById(IdRes2.bw3);
        // 主队
        TextView teamHText = target.findViewById(IdRes2.brc);
        ImageView teamHIcon = target.findViewById(IdRes2.b02);
        TextView scoreHText = target.findViewById(IdRes2.br1);
        // 客队
        TextView teamGText = target.findViewById(IdRes2.bri);
        ImageView teamGIcon = target.findViewById(IdRes2.bwv);
        TextView scoreGText = target.findViewById(IdRes2.br2);

       ImageView goalInRateDialog=target.findViewById(IdRes2.b01);
       goalInRateDialog.setBackground(ResourceUtils.getDrawable(displayActivity, DrawableRes2.ril));

       bindVoiceSettings(target);

       // 红牌区域设定
       TextView redText = target.findViewById(IdRes2.bwq);
       redText.setText("");
       target.findViewById(IdRes2.bwu).setVisibility(View.GONE);
       target.findViewById(IdRes2.bwz).setVisibility(View.VISIBLE);


       scoreText.setBackgroundResource(DrawableRes2.wh);
       scoreText.setText("");

       // Only the scoring side's icon is shown; INVISIBLE keeps the other icon's space so the
       // layout does not shift.
       teamHIcon.setVisibility(alertHost ? View.VISIBLE : View.INVISIBLE);
       teamGIcon.setVisibility(alertHost ? View.INVISIBLE : View.VISIBLE);


       final ScoreNotifier.Settings settings = ScoreNotifier.settings;
       teamHText.setText(TeamNameFormatter.format(settings.getLanguageType(), score.hostTeamName, score.tcHostTeamName, score.enHostTeamName, 1, 1));
       teamGText.setText(TeamNameFormatter.format(settings.getLanguageType(), score.guestTeamName, score.tcGuestTeamName, score.enGuestTeamName, 1, 1));
       // The displayed scores come from hostTeamScore and guestTeamScore, while duplicate
       // detection uses the normal-time scores.
       scoreHText.setText(String.valueOf(score.hostTeamScore));
       scoreGText.setText(String.valueOf(score.guestTeamScore));


       AnimationHelper.showMatchMinute(score.timePlayed, score.matchTime, timeText);
          // 加时
       overTimeText.setVisibility(View.GONE);




       // The view is added to the overlay here, so callers must not add it themselves;
       // animateDismiss removes it.
       overlay.addView(target);

       // 设置展示动画
       AnimationHelper.showSlideInPanel(target, scoreText, true, activity, score.matchId, 1);
   } // bind end


    /**
     * 大字体
     * @param left
     */
    private Spannable buildEnlargedSuffix(String left) {

        // Enlarges the last two characters by 1.4 times and needs at least two characters. "全场第
        // 3张" enlarges "3张", while "全场第 12张" enlarges only "2张".
        int begin = left.length() - 2;
        int end = left.length();


        Spannable spannable =
                new SpannableString(left);

        spannable.setSpan(
                new RelativeSizeSpan(1.4f),
                begin,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return spannable;
    }



    /**
     * 判断当前是否可以展示该比赛的弹窗
     * @param matchId
     */
    public boolean shouldShowForMatch(int matchId) {

        // Returns true at once when isAlreadyShown holds for the match. Otherwise the top check,
        // main tab 0 and sport type 1 must all hold. Then either the main activity or RConActivity
        // showing this same match must be on top. isComplete is only a logged reason code.
        String isComplete;


        if(isAlreadyShown(matchId, 1) == false)
        {
            // 判断主界面位置
            boolean isMainOn = isMainActivityOnTop(activity)
                    && MmkvUtils.getInt("KEY_MAIN_TBA_SELECTED", -1) == 0
                    && LiveScoreManager.getInstance().getCurrentSportType() == 1;
            if(isMainOn==false)
            {
                isComplete="2";
                Log.d("judgeUnAttFootballShow", isComplete);
                return false;
            }

            // A separate task lookup; its top component decides which screen the alert may appear
            // over.
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);


            if (runningTaskInfos.size() > 0) {
                ComponentName topComponent = runningTaskInfos.get(0).topActivity;

                // For example, RConActivity showing match 100 with an alert for match 101 logs "5"
                // and returns false.
                if (topComponent.getClassName().equals(AppContextHolder.getInstance().getConfig().getMainActivityName())) {
                    isComplete="3";
                }
                else if(RConActivity.class.getName().equals(topComponent.getClassName()) == false)
                {
                    isComplete="6";
                    Log.d("judgeUnAttFootballShow", isComplete);
                    return false;
                }
                else if(FootballScoreManager.getInstance().getCurrentMatchId() != matchId)
                {
                    isComplete="5";
                    Log.d("judgeUnAttFootballShow", isComplete);
                    return false;
                }
                else
                {
                    isComplete="4";
                }
            }
            else
            {
                isComplete="6";
                Log.d("judgeUnAttFootballShow", isComplete);
                return false;
            }
        } else {
            isComplete="1,matchId:" + matchId;
        }


        Log.d("judgeUnAttFootballShow", isComplete);
        return true;
    }



    /**
     * 注销一个缓存的比分
     * @param matchId
     */
    public void evictScore(int matchId) {
        // With no cached score left, the next update for this match is not treated as a duplicate
        // unless it is 0-0, so it can alert again.
        MatchCache.getInstance().removeScore(matchId);
        return;
    }


    @Override
    public void onActivityChanged(Activity activity) {
        // Re-attaching is skipped for the same activity. The overlay keeps its children, so alerts
        // on screen move with it to the new container.
        if(this.displayActivity == activity)
            return;

        this.displayActivity = activity;

        if(container != null && overlay != null && container.indexOfChild(overlay) >= 0)
            container.removeView(overlay);

        // 添加

        container = ViewUtils.instance.getContainer(activity);

        if(overlay == null)
            overlay = (FrameLayout) activity.getLayoutInflater().inflate(LayoutRes2.rdz, null);

        container.addView(overlay);
    }


    /**
     * 更新event缓存
     * @param eventBean
     * @param shouldAlert 是否弹窗
     */
    public void handleEvent(EventBean eventBean, boolean shouldAlert) {
        // totalNum is set before caching so that isDuplicateEvent can compare counts. The cache is
        // updated before the duplicate check, so even a dropped event becomes the next baseline.
        eventBean.totalNum = eventBean.homeNum + eventBean.awayNum;

        // 检查重复
        EventBean cacheEvent = MatchCache.getInstance().getEvent(eventBean.matchId);
        MatchCache.getInstance().putEvent(eventBean);

        if(isDuplicateEvent(eventBean, cacheEvent))
            return;


        if(shouldAlert == false)
            return;


        if(AnimationHelper.isNotFullScreen())
        {
            return;
        }

        final ScoreNotifier.Settings settings = ScoreNotifier.settings;
        // 检查推送模式
        boolean isShown = settings.getPushMode() == 1 && !isAlreadyShown(eventBean.matchId, 1) || settings.getPushMode() == 2;
        if(isShown) {
            return;
        }

        // 检查是否同一场
        if(settings.isSameMatchOnly() && cacheEvent != null && eventBean.matchId != cacheEvent.matchId)
            return;

        // Alerts are shown only through the queue, and a timer starts only when none is pending.
        if(queueEnabled) {
            enqueue(new PopAnimationBean(eventBean, System.currentTimeMillis()));
            if(disposable == null && delayScheduled == false)
                scheduleNext(defaultDelay);
        }

        return;
    }

    public void showScoreAlert(PsScore score, boolean showHost) {
        if(score == null)
            return;

        // A null from the pool means nothing is shown and no timer is set.
        View target = viewPool.get();
        if(target == null)
            return;

        bindScoreView(score, showHost, target);

        FootballAlertManager _this = this;
        // A fresh token per showing matters here. A view removed by the cap at 2 s and shown again
        // at 3 s gets a new token, so the first 5 s callback does nothing.
        final Object token = new Object();
        dismissTokens.put(target, token);
        // 5s后 item消失
        ThreadUtils.postDelayed(() -> { if (dismissTokens.get(target) == token) _this.dismissScoreView(target); }, 5000);

        // Called after binding, so the new alert may push out the oldest one.
        addVisibleView(target);
    }

    public void showEventAlert(EventBean event) {
        if(event == null)
            return;


        View target = viewPool.get();
        if(target == null)
            return;



        TextView timeText = target.findViewById(IdRes2.b0x);
        RelativeLayout redCardInDialog=target.findViewById(IdRes2.bwu);
        TextView textRedCardNumber=target.findViewById(IdRes2.bwn);
        TextView redCardText = target.findViewById(IdRes2.bwq);
        TextView redNumText = target.findViewById(IdRes2.bw3);
        RelativeLayout relativeLayoutForScoreInDialog=target.findViewById(IdRes2.bwz);
        // 主队
        TextView teamHText = target.findViewById(IdRes2.brc);
        ImageView teamHIcon = target.findViewById(IdRes2.b02);
        TextView scoreHText = target.findViewById(IdRes2.br1);
        // 客队
        TextView teamGText = target.findViewById(IdRes2.bri);
        ImageView teamGIcon = target.findViewById(IdRes2.bwv);
        TextView scoreGText = target.findViewById(IdRes2.br2);

        // On calls after the first, bindVoiceSettings leaves b09 without a listener; the debounced
        // listener set below replaces that.
        bindVoiceSettings(target);

        // Team 1 shows the host icon; any other value shows the guest icon.
        teamHIcon.setVisibility(event.team == 1 ? View.VISIBLE : View.INVISIBLE);
        teamGIcon.setVisibility(event.team == 1 ? View.INVISIBLE : View.VISIBLE);

        // Type 22 shows the red-card area with the card total; other types fill the home and away
        // numbers in the score area.
        if(event.eventType== 22) {
            redCardInDialog.setVisibility(View.VISIBLE);
            relativeLayoutForScoreInDialog.setVisibility(View.GONE);
            redNumText.setBackgroundResource(DrawableRes2.bx);
            // With homeNum 1 and awayNum 2, the text is "全场第 3张", with "3张" enlarged.
            textRedCardNumber.setText(buildEnlargedSuffix("全场第 "+(event.homeNum+event.awayNum)+"张"));
            redCardText.setText("红牌");
        }
        else
        {
            redCardInDialog.setVisibility(View.GONE);
            relativeLayoutForScoreInDialog.setVisibility(View.VISIBLE);
            scoreHText.setText(String.valueOf(event.homeNum));
            scoreGText.setText(String.valueOf(event.awayNum));


        }


        final ScoreNotifier.Settings settings = ScoreNotifier.settings;
        teamHText.setText(TeamNameFormatter.format(settings.getLanguageType(), event.homeTeamName, event.tcHostTeamName, event.enHomeTeamName, 1, 1));
        teamGText.setText(TeamNameFormatter.format(settings.getLanguageType(), event.awayTeamName, event.tcAwayTeamName, event.enAwayTeamName, 1, 1));


        AnimationHelper.showMatchMinute(event.occurTime, event.matchTime, timeText);



        overlay.addView(target);

        // 设置展示动画
        AnimationHelper.showSlideInPanel(target, redNumText, false, activity, event.matchId, 1);

        FootballAlertManager _this = this;
        final Object token = new Object();
        dismissTokens.put(target, token);
        // 3s后 item消失
        ThreadUtils.postDelayed(() -> { if (dismissTokens.get(target) == token) _this.dismissEventView(target); }, 3000);

        addVisibleView(target);





        //大语音点击
        target.findViewById(IdRes2.b09).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                DialogHelper.showMatchDetail(activity, event.matchId, 1);

            }
        });

    }

    /**
     * 进球
     * @param score
     * @param hostScored
     * @param skipCheck 是否弹窗
     */
    @SuppressLint("InflateParams")
    public void handleScoreUpdate(PsScore score, boolean hostScored, boolean skipCheck) {
        if(score == null) {
            return;
        }

        // The total is taken from the normal-time scores and stored on the object before it goes
        // into the cache.
        score.setTotalScore(score.getHostTeamNormalTimeScore() + score.getGuestTeamNormalTimeScore());
        // 检查是否重复推送
        PsScore cacheScore = findScore(score.matchId);
        // The new score is cached before the duplicate check, so a duplicate still becomes the
        // baseline for the next update.
        MatchCache.getInstance().putScore(score);

        if(isDuplicateScore(score, cacheScore)) {
            Log.e("test_push", "checkRepetition: " + score.matchId);
            return;
        }

        // The old and new scores of both sides go to ScoreCalculator.compute. A positive ret[2]
        // overrides the caller's flag, with 1 meaning host; zero, negative or no cache keeps the
        // caller's value.
        int[] ret = cacheScore == null ? null : ScoreCalculator.compute(cacheScore.getHostTeamNormalTimeScore(), score.getHostTeamNormalTimeScore(), cacheScore.getGuestTeamNormalTimeScore(), score.getGuestTeamNormalTimeScore());
        if(ret != null && ret[2] > 0) {
            hostScored = ret[2] == 1;
            score.setHostScore(hostScored);
        }

        // 状态检查，如：是否当前界面，是否设置提示已开
        if(skipCheck == false)
            return;
        if(AnimationHelper.isNotFullScreen())
        {
            return;
        }

        final ScoreNotifier.Settings settings = ScoreNotifier.settings;
        // 检查推送模式
        boolean isShown = settings.getPushMode() == 1 && !isAlreadyShown(score.matchId, 1) || settings.getPushMode() == 2;
        if(isShown) {
            return;
        }

        // 缓存暂停时不提醒
        if (MatchCache.getInstance().paused == true) {
            return;
        }

        // 检查是否已开启
        if(settings.isPushEnabled() == false)
            return;

        if(queueEnabled) {
            enqueue(new PopAnimationBean(score, System.currentTimeMillis(), hostScored));
            if(disposable == null && delayScheduled == false)
                scheduleNext(defaultDelay);
        }

        return;
    }

    /**
     * 获取进球event缓存--提供外部调用
     * @param matchId
     */
    public ScoreBean getScoreSummary(int matchId) {
        // The summary is built from the cached event's home and away counts, not from a cached
        // score, and is null when no event is cached for the match.
        EventBean bean=MatchCache.getInstance().getEvent(matchId);
        return bean != null ? new ScoreBean((bean).getHomeNum(), (bean).getAwayNum()) : null;
    }

}
