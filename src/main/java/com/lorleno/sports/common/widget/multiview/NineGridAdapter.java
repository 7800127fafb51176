package com.lorleno.sports.common.widget.multiview;

import android.content.Context;

import com.lorleno.sports.qmty1.data.InfoNewsImags;

import java.util.ArrayList;
import java.util.List;

import callback.FaceClickListener;

/**
 * The images of a NineGridView (NineGridImage or a news item's InfoNewsImags) and the listener told
 * which one was tapped.
 */
public class NineGridAdapter {

    private final Context context;
    private final List<String> urls = new ArrayList<>();
    private FaceClickListener listener;

    public NineGridAdapter(Context context, List<?> images) {
        this.context = context;
        if (images != null) {
            for (Object image : images) {
                if (image instanceof NineGridImage) {
                    urls.add(((NineGridImage) image).thumbnailUrl);
                } else if (image instanceof InfoNewsImags) {
                    urls.add(((InfoNewsImags) image).getImgUrl());
                }
            }
        }
    }

    public void setListener(FaceClickListener listener) {
        this.listener = listener;
    }

    Context getContext() {
        return context;
    }

    List<String> getUrls() {
        return urls;
    }

    void onImageClick(int index) {
        if (listener != null) {
            listener.onFaceClick(index);
        }
    }
}
