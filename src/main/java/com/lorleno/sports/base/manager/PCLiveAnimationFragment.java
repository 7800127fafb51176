package com.lorleno.sports.base.manager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.Gift;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.launcher.entity.LiveRoomParams;

import java.util.ArrayDeque;

/**
 * Lays the room's gift animations over the chat: the gifts that the chat posts for the room (on
 * the room's liveUuid, and on "KEY_LIVE_GIFT_FEED_BACK_CHANGE_" + liveUuid for gift feedback) are
 * shown one after another, each with its image, name and count for a few seconds.
 */
public class PCLiveAnimationFragment extends BaseFragment {

    private static final String KEY_PARAMS = "params";
    private static final long SHOW_MILLIS = 3000;

    private final ArrayDeque<Gift> queue = new ArrayDeque<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable showNext = this::showNext;
    private LiveRoomParams roomParams;
    private LinearLayout giftRow;
    private ImageView giftImage;
    private TextView giftText;
    private boolean showing;

    public static PCLiveAnimationFragment newInstance(LiveRoomParams roomParams) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_PARAMS, roomParams);
        PCLiveAnimationFragment fragment = new PCLiveAnimationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView() {
        giftRow = new LinearLayout(requireContext());
        giftRow.setGravity(Gravity.CENTER_VERTICAL);
        giftImage = new ImageView(requireContext());
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        giftRow.addView(giftImage, new LinearLayout.LayoutParams(size, size));
        giftText = new TextView(requireContext());
        giftRow.addView(giftText);
        giftRow.setVisibility(View.GONE);
        return giftRow;
    }

    @Override
    protected void initArguments() {
        roomParams = getArguments() == null ? null
                : (LiveRoomParams) getArguments().getSerializable(KEY_PARAMS);
    }

    @Override
    protected void initListener() {
        if (roomParams == null) {
            return;
        }
        LiveEventBus.get("" + roomParams.getLiveUUID(), Gift.class).observe(this, this::enqueue);
        LiveEventBus.get("KEY_LIVE_GIFT_FEED_BACK_CHANGE_" + roomParams.getLiveUUID(), Gift.class)
                .observe(this, this::enqueue);
    }

    private void enqueue(Gift gift) {
        if (gift == null) {
            return;
        }
        queue.add(gift);
        if (!showing) {
            showNext();
        }
    }

    private void showNext() {
        if (giftRow == null) {
            showing = false;
            return;
        }
        Gift gift = queue.poll();
        showing = gift != null;
        if (gift == null || giftRow == null) {
            if (giftRow != null) {
                giftRow.setVisibility(View.GONE);
            }
            return;
        }
        if (!TextUtils.isEmpty(gift.getImgUrl())) {
            Glide.with(this).load(gift.getImgUrl()).into(giftImage);
        } else {
            giftImage.setImageDrawable(null);
        }
        int count = Math.max(gift.getCurrentCbCount(), 1);
        giftText.setText(gift.getName() + " x" + count);
        giftRow.setVisibility(View.VISIBLE);
        handler.postDelayed(showNext, SHOW_MILLIS);
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(showNext);
        queue.clear();
        showing = false;
        giftRow = null;
        super.onDestroyView();
    }
}
