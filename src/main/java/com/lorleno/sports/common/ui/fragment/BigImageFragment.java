/*
 * Shows one full-screen, zoomable image whose URL arrives in the imgUrl argument, and closes the
 * host activity when the photo is tapped.
 */
package com.lorleno.sports.common.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;
import com.lorleno.sports.common.base.BaseFragment;

import com.github.chrisbanes.photoview.OnPhotoTapListener;

import app.core.prefs.ImageLoader;

import w8.IdRes;
import w8.LayoutRes;

public class BigImageFragment extends BaseFragment {

    PhotoView photoView;

    @Override
    protected int getLayoutResId() {
        return LayoutRes.fragment_big_image;
    }

    @Override
    protected void initView() {

        // With no arguments or no attached activity the view stays empty and nothing loads;
        // photoView must already have been assigned by findViews.
        if (getArguments() == null) {
            return;
        }

        String imgUrl = getArguments().getString("imgUrl");
        if(getActivity() == null){
            return;
        }
        ImageLoader.loadImage(getActivity(), imgUrl, photoView);
    }

    @Override
    protected void findViews() {
        photoView = (PhotoView) findChildView(IdRes.photo_view);
    }

    @Override
    protected void setListeners() {
        // A tap on the photo finishes the whole host activity, not just this fragment, and that is
        // how the gallery is dismissed.
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void onClickView(View v) {

    }
}
