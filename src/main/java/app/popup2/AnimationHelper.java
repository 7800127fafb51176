/*
 * Static helpers for popup views: translationY slide-ups whose positions come from screen height,
 * navigation bar height and a 76dp item pitch, plus alpha and height tweens, an endless spin, a
 * match-minute label, and sound and vibration. The only shared state is the two static fields,
 * used by all three slide methods. showSlideInPanel chains into showView and spinView once its
 * animation ends. It also sets a debounced click on a child view that opens match detail.
 */
package app.popup2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;

import dialog.DialogHelper;
import ce.ViewAnimatorListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lorleno.sports.baselib.utils.ViewUtils;
import app.AppContextHolder;
import app.core.prefs.DebouncedClickListener;
import display.DensityUtils;
import zd.IdRes2;
import zd.SoundRes;

public class AnimationHelper {
    /**
     * Shared by every AnimatorSet in this class, so changing it retimes all three slide methods.
     * animateAlpha and animateHeight take their own duration parameter instead.
     */
    private static long duration=400;
    /**
     * Converted to pixels in each slide method and subtracted once more from the resting position,
     * on top of the stacked rows.
     */
    private static int itemHeightDp = 76;


    /**
     * Moves target up by 80dp, or 140dp when it has a tag, starting from a point stacked above
     * index+1 rows of 76dp+14dp. Example, taking dp(n) as n px: on a 2000px screen with no nav
     * bar, index 1 stacks 180, so startY = 2000-180-76 = 1744 and endY = 1664.
     */
    public static void animateItemUp(View target,int index, Activity activity) {
        // 基准高度：屏幕底部高度 ≈ navbar + 第1项高度 + 间距
        int navbarHeight = ViewUtils.INSTANCE.getNavigationBarHeight(null);// 可能 0 或实际值
        int itemHeight1 = ViewUtils.dp(76); // 第1项的高度
        int spacing = ViewUtils.dp(14); // 假设间距也是 14dp
        int totalHeight = (itemHeight1 + spacing) * (index + 1);

        float itemHeight = ViewUtils.dp(itemHeightDp);
        // The nav bar height is subtracted only in full-screen mode when ImmersionBar reports a
        // bar; otherwise navH is 0.
        int navH = !isNotFullScreen() && ImmersionBar.hasNavigationBar(activity) ? navbarHeight : 0;
        // 计算从屏幕外上移 80dp 的目标位置
        float startY = ViewUtils.getScreenHeight() - totalHeight- navH- itemHeight;
        // Any non-null tag selects the longer 140dp lift; the tag's value itself is never
        // inspected.
        float endY = startY - ViewUtils.dp(target.getTag()!=null?140:80);

// 执行动画：Y 轴上移
        ObjectAnimator moveUp = ObjectAnimator.ofFloat(target, "translationY", startY, endY);
        AnimatorSet openAnimatorSet = new AnimatorSet();
        // ofFloat is given an explicit start value, so the view jumps to startY first instead of
        // moving from its current translation.
        openAnimatorSet.playTogether( moveUp);
        openAnimatorSet.setDuration(duration);
        openAnimatorSet.start();
    }
    /**
     * 对view执行上移动画
     *
     * @param index 为0时额外增加20dp的间距
     */
    public static void animateItemUpWithTopGap(View target, int index, Activity activity) {
        // 基准高度：屏幕底部高度 ≈ navbar + 第1项高度 + 间距
        int navbarHeight = ViewUtils.INSTANCE.getNavigationBarHeight(null);// 可能 0 或实际值
        int itemHeight1 = ViewUtils.dp(76); // 第1项的高度
        int spacing = ViewUtils.dp(14); // 假设间距也是 14dp
        // Only the first row gets the extra 20dp, converted through DensityUtils. For example,
        // index 0 gives 90dp+20dp = 110dp, while index 1 gives 180dp with no extra.
        int extraTopGap = index == 0 ? DensityUtils.dp2px(20.0F) : 0;
        int totalHeight = (itemHeight1 + spacing) * (index + 1)+extraTopGap;

        float itemHeight = ViewUtils.dp(itemHeightDp);
        int navH = !isNotFullScreen() && ImmersionBar.hasNavigationBar(activity) ? navbarHeight : 0;

        // Same formula as animateItemUp, except that totalHeight may include extraTopGap.
        float startY = ViewUtils.getScreenHeight() - totalHeight - navH  - itemHeight;
        // 计算从屏幕外上移 80dp 的目标位置
        float endY = startY - ViewUtils.dp(target.getTag()!=null?140:80);

// 执行动画：Y 轴上移
        ObjectAnimator moveUp = ObjectAnimator.ofFloat(target, "translationY", startY, endY);
        AnimatorSet openAnimatorSet = new AnimatorSet();
        openAnimatorSet.playTogether( moveUp);
        openAnimatorSet.setDuration(duration);
        openAnimatorSet.start();
    }

    /**
     * Maps a stored voice-type string to a sound resource. Voice_Silence returns 0, and any
     * unknown string gets the default sound just like Voice_Default. A null type throws
     * NullPointerException, because a String switch calls hashCode.
     */
    public static  int getVoiceResId(String type) {
        switch (type) {
            case "Voice_Silence": //静音
                return 0;
            case "Voice_Broadcast": //语音广播
                return SoundRes.football_get_score_broadcast;
            case "Voice_Horn": //喇叭
                return SoundRes.football_get_score_horn;
            case "Voice_Tum": //咚咚
                return SoundRes.football_get_score_tum;
            case "Voice_Whistle": //口哨
                return SoundRes.football_get_score_whistle;
            case "Voice_Win": //胜利
                return SoundRes.football_get_score_win;
            case "Voice_Default": //默认
            default:
                return SoundRes.football_get_score_default;
        }
    }

    /**
     * Infers a bar when the decor view height differs from the display metrics height, adding the
     * bottom bar height first when it is positive. Any mismatch counts as a bar. The method must
     * run after layout, because a decor height of 0 differs from every nonzero screen height.
     */
    public static boolean hasNavigationBar(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int realWinH = decorView.getHeight();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        int bottomBarHeight=ViewUtils.INSTANCE.getBottomBarHeight();
        if (bottomBarHeight >0){
            return realWinH !=screenHeight+bottomBarHeight;
        }
        return realWinH !=screenHeight;
    }

    public static boolean isNotFullScreen(){
        return !ViewUtils.INSTANCE.isFullScreen();
    }
    /**
     * 执行渐显渐隐动画
     * */
    public static void animateAlpha(View view, float from, float to, long duration, ViewAnimatorListener listener) {

        // Alpha is set from a ValueAnimator update callback. The duration parameter shadows the
        // static field, so the 400 ms default does not apply here.
        ValueAnimator alpha= ValueAnimator.ofFloat(from,to);
        alpha.setDuration(duration);
        alpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value= (float) animation.getAnimatedValue();
                view.setAlpha(value);
            }
        });
        // A null listener simply means no start or end callbacks.
        if(listener!=null){
            alpha.addListener(listener);
        }
        alpha.start();
    }

    /**
     * 执行高度gone变visible动画
     * */
    public static void animateHeight(View bettingHintView, int from, int to, long duration, ViewAnimatorListener listener) {
        // The float value is truncated to an int each frame and written back through
        // setLayoutParams, which requests a new layout on every frame. The view must already have
        // layout params, since they are read and mutated in place. The accelerate interpolator
        // makes the change start slowly.
        ValueAnimator heightAnimator = ValueAnimator.ofFloat(from,to);
        heightAnimator.setDuration(duration);
        heightAnimator.setInterpolator(new AccelerateInterpolator());
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = bettingHintView.getLayoutParams();
                layoutParams.height = value.intValue();
                bettingHintView.setLayoutParams(layoutParams);
            }
        });
        if(listener!=null){
            heightAnimator.addListener(listener);
        }
        heightAnimator.start();
    }

    /**
     *
     * 显示比赛时间
     *
     * @param toughSeconds 接口返回的秒数-比赛进行到了多少秒
     * @param lastMatchTime 计时起点的时间戳（毫秒）
     * @param tvLoca 要操作的视图
     *
     * */
    public static void showMatchMinute(long toughSeconds, long lastMatchTime, TextView tvLoca) {
        // Despite its name, seconds holds whole minutes, rounded up.
        long seconds = 0;
        if (toughSeconds > 0 ) {
            //将接口返回的秒转为分钟
            if (toughSeconds % 60 == 0) {
                seconds = toughSeconds / 60;
            } else {
                seconds = (int) Math.ceil(toughSeconds * 1.0f / 60);
            }
        } else {
            //没有秒数时，用当前时间与计时起点的差值换算为分钟
            long matchStartSeconds =System.currentTimeMillis() - lastMatchTime;
            long currentTimeOfGame=0;
            if(matchStartSeconds %(1000*60)==0){
                currentTimeOfGame=matchStartSeconds/(1000*60);
            }else {
                currentTimeOfGame=(int)Math.ceil(matchStartSeconds*1.0f/(1000*60));
            }
            // A lastMatchTime in the future gives negative minutes, which are clamped to 0.
            seconds =currentTimeOfGame<0?0:currentTimeOfGame;

        }

        // Values up to 90 show as, for example, 45'. Anything above 90 shows the fixed text " 90+"
        // with a leading space.
        String minto =seconds<=90? seconds + "'":" 90+";
        ViewUtils.INSTANCE.setMinuteText(tvLoca, minto);
    }

    /**
     * 打开的动画
     * */
    public static void showView(View animatorView) {
        animatorView.setVisibility(View.VISIBLE);
        spinView(animatorView);
    }

    /**
     * 旋转的动画
     * */
    public static void spinView(View imageView) {
        // Rotates the view about its own center at one full turn per 500 ms with linear timing.
        // The repeat count is infinite, so the spin continues until the animation is cleared.
        Animation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(500);
        rotate.setFillAfter(true);
        rotate.setRepeatMode(Animation.INFINITE);//重复模式
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        imageView.startAnimation(rotate);
    }

    /**
     * Slides the panel from the screen height, just off the bottom, up to a point 80dp or 140dp
     * plus one item and navH above the bottom, fading it in at the same time. Example with dp(n) =
     * n px, no tag and no nav bar: on a 2000px screen it travels from 2000 to 1844. The bar check
     * here uses this class's hasNavigationBar rather than ImmersionBar.
     */
    public static void showSlideInPanel(View animatorView, View batteringParantView, boolean isOpen, Activity activity, int pageId, int menuId) {
        // 基准高度：屏幕底部高度 ≈ navbar + 第1项高度 + 间距
        int navbarHeight = ViewUtils.INSTANCE.getNavigationBarHeight(null);// 可能 0 或实际值

        float itemHeight = ViewUtils.dp(itemHeightDp);
        int navH = !isNotFullScreen() && hasNavigationBar(activity) ? navbarHeight : 0;

        // 计算从屏幕外上移 80dp 的目标位置
        float startY = ViewUtils.getScreenHeight();
        float endY = ViewUtils.getScreenHeight() - navH - ViewUtils.dp(animatorView.getTag()!=null?140:80) - itemHeight;

        // 执行动画：Y 轴上移 + 渐显
        ObjectAnimator moveUp = ObjectAnimator.ofFloat(animatorView, "translationY", startY, endY);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(animatorView, "alpha", 0f, 1f);

        AnimatorSet openAnimatorSet = new AnimatorSet();
        openAnimatorSet.playTogether(moveUp, fadeIn);
        openAnimatorSet.setDuration(duration);
        openAnimatorSet.start();
        // When isOpen is true, the end of the slide makes the parent visible and starts it
        // spinning; when it is false, nothing follows the slide.
        ViewAnimatorListener listener = new ViewAnimatorListener(batteringParantView) {
            @Override
            public void onAnimationEnd(@Nullable Animator animation) {
                //如果是打开
                if(isOpen) {
                    if (batteringParantView != null) {
                        showView(batteringParantView);
                    }
                }
            }
        };
        // The listener is added right after start() but still receives onAnimationEnd, because the
        // set finishes on a later frame.
        openAnimatorSet.addListener(listener);
        // The panel must contain a view with id IdRes2.b09, or findViewById returns null and this
        // call throws. Each call replaces that view's click listener, so repeated opens do not
        // stack handlers.
        animatorView.findViewById(IdRes2.b09).setOnClickListener(  new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                DialogHelper.showMatchDetail(activity, pageId, menuId);

            }
        });
    }

    /**
     * Creates a fresh MediaPlayer on every call and releases it on completion, so overlapping
     * calls play at the same time. If create returns null, the sound is skipped. Exceptions are
     * printed, not rethrown.
     */
    public static void playSound(int resId) {
        try {
            // 用 MediaPlayer 播放音频文件
            MediaPlayer mediaPlayer = MediaPlayer.create(AppContextHolder.getContext(), resId);
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the application context, so no Activity is needed; it fires a fixed 300 ms pulse.
     */
    public static void vibrateShort() {
        Vibrator vibrator = (Vibrator) AppContextHolder.getContext()
                .getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(300); // 震动 300 毫秒
    }

}
