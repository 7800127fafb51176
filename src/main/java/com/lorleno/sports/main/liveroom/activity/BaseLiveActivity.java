package com.lorleno.sports.main.liveroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.launcher.entity.LiveParams;
import com.lorleno.sports.launcher.entity.LiveRoomParams;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import navigation.LiveRoomNavigator;
import room.RecommendProvider;

/**
 * Base of the live room: reads the LiveParams that opened it (the "params" extra), gives the room
 * a liveUuid that its per-room events are keyed with, and keeps the room's RecommendProvider for
 * its tabs while it is open.
 */
public abstract class BaseLiveActivity extends SystemBarActivity {

    /** The open rooms' providers by liveUuid; weak, so a closed room's activity can go. */
    public static final Map<String, WeakReference<RecommendProvider>> recommendProviders = new ConcurrentHashMap<>();

    protected String liveUuid;
    protected LiveParams launchParams;
    protected LiveRoomParams roomParams;
    /** When the room opened; a back press right after it is ignored. */
    protected long startTime;
    /** Set while the room opens another screen, so that leaving for it doesn't float the room. */
    protected boolean pipBlocked;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        liveUuid = UUID.randomUUID().toString();
        Serializable params = getIntent() == null ? null : getIntent().getSerializableExtra(LiveRoomNavigator.EXTRA_PARAMS);
        launchParams = params instanceof LiveParams ? (LiveParams) params : new LiveParams();
        startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        pipBlocked = true;
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onResume() {
        super.onResume();
        pipBlocked = false;
    }

    /** The provider of the open room with that liveUuid, or null once it is gone. */
    public static RecommendProvider getRecommendProvider(String liveUuid) {
        WeakReference<RecommendProvider> ref = liveUuid == null ? null : recommendProviders.get(liveUuid);
        return ref == null ? null : ref.get();
    }

    public void showLongToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        if (liveUuid != null) {
            recommendProviders.remove(liveUuid);
        }
        super.onDestroy();
    }
}
