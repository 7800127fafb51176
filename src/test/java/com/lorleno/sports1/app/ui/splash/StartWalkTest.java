package com.lorleno.sports1.app.ui.splash;

import static launch.JobSteps.frames;
import static launch.JobSteps.passGuide;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shownText;
import static launch.JobSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.lorleno.sports.R;
import com.lorleno.sports.main.liveroom.activity.HSeActivity;
import com.lorleno.sports.qmty1.MessageCenterActivity;
import com.lorleno.sports.qmty2.view.ui.activity.MaterialExpertListActivity;
import com.lorleno.sports.qmty.ui.detail.activity.RConActivity;
import com.lorleno.sports.qmty.ui.j.activity.SmallWindowPlayActivity;
import com.lorleno.sports.user.ui.login.InGalActivity;
import com.lorleno.sports1.app.ui.main.SkinMActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The walk from the start by touch on a phone of 360 by 740 dp: the agreement, each bottom tab and a screen that each opens.
 * A tap fails on a control of no size, outside the window or under another view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartWalkTest {

    @BeforeClass
    public static void startServer() throws Exception {
        stubserver.StubServer.startForTests();
    }

    @Test
    public void eachTabAndAScreenFromItAreReachedByTouch() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog agreement = ShadowDialog.getLatestDialog();
        tap(agreement.findViewById(R.id.ry));
        tap(agreement.findViewById(R.id.ra));
        SkinMActivity main = opened(splash.get(), SkinMActivity.class);
        splash.pause().stop().destroy();

        open(main, "足球老张", HSeActivity.class); // the anchors' tab, where the main screen opens
        Activity guide = open(main, "资讯", MessageCenterActivity.class); // the first visit's guide, which taps page on and close
        while (!guide.isFinishing()) {
            tap(guide.findViewById(R.id.iv_img));
        }
        open(main, "英超", SmallWindowPlayActivity.class);
        tap(shownText(main.getWindow().getDecorView(), "比分"));
        passGuide(main);
        open(main, "利物浦", RConActivity.class);
        tap(shownText(main.getWindow().getDecorView(), "料"));
        open(main, "更多", MaterialExpertListActivity.class); // the full ranking
        tap(shownText(main.getWindow().getDecorView(), "我的"));
        InGalActivity login = open(main, "未登录", InGalActivity.class);
        tap(shownText(login.getWindow().getDecorView(), "密码登录"));
        tap(shownText(login.getWindow().getDecorView(), "验证码登录"));
        tap(shownText(login.getWindow().getDecorView(), "获取验证码"));
    }

    /** Taps the view that shows the text, once it shows in the window, and opens the screen that the tap starts. */
    private static <T extends Activity> T open(Activity from, String text, Class<T> type) {
        View window = from.getWindow().getDecorView();
        settleUntil(() -> {
            frames(window); // pages slide in as frames draw
            return shownText(window, text) != null && shownText(window, text).getGlobalVisibleRect(new Rect());
        });
        tap(shownText(window, text));
        return opened(from, type);
    }

    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        settleUntil(() -> (next[0] = started(from)) != null);
        assertNotNull(next[0]);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, next[0]).setup().get();
        settleUntil(() -> screen.getWindow().getDecorView().getHeight() > 0);
        return screen;
    }

    /** The screen that the tap started: the main screen's start of itself (clear-top, after an earned task) only brings it to the front. */
    private static Intent started(Activity from) {
        for (Intent next = Shadows.shadowOf(from).getNextStartedActivity(); next != null; next = Shadows.shadowOf(from).getNextStartedActivity()) {
            if (!(from instanceof SkinMActivity && SkinMActivity.class.getName().equals(next.getComponent().getClassName()))) {
                return next;
            }
        }
        return null;
    }
}
