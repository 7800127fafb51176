/*
 * Shows a swipeable full-screen gallery of image URLs passed in the launching Intent, and lets the
 * user save the current image to device storage. initParams reads the URL list and start page.
 * setupData builds one BigImageFragment per URL up front for the ViewPager, and onPageSelected
 * keeps currentPosition and the counter in step. The save button and a granted permission result
 * both call downloadCurrentImage, which starts a SaveImageTask unless one is already running for
 * that page.
 */
package com.lorleno.sports.common.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.facebook.stetho.common.LogUtil;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.ui.fragment.BigImageFragment;

import d2.StringRes;

import app.core.prefs.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import w8.ColorRes;
import w8.IdRes;
import w8.LayoutRes;

public class ImageViewPagerActivity extends SystemBarActivity implements ViewPager.OnPageChangeListener {
    private static final String TAG = ImageViewPagerActivity.class.getSimpleName();

    ViewPager viewPager;
    TextView counterView;
    TextView saveButton;
    RelativeLayout rootLayout;
    private List<String> imageUrls = new ArrayList<>();
    private List<BigImageFragment> fragments = new ArrayList<>();
    private int currentPosition;
    /**
     * Keyed by page index, this is true while a save for that page is in flight; setupData seeds
     * every index with false so that lookups find a value.
     */
    private Map<Integer,Boolean> downloadStarted = new HashMap();

    @Override
    protected void initView() {
        viewPager = (ViewPager) findView(IdRes.view_pager);
        counterView = (TextView) findView(IdRes.tv_counter);
        saveButton = (TextView) findView(IdRes.tv_save);
        rootLayout = (RelativeLayout) findView(IdRes.rl_root);
    }

    @Override
    protected void initSystemBar() {
        ImmersionBar.with(this)
                .statusBarColor(ColorRes.black)
                .statusBarDarkFont(isStatusBarDarkFont())
                .init();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_image_view_pager;
    }

    @Override
    protected void initParams() {
        super.initParams();
        Intent data = getIntent();
        // Callers must pass IMAGE_URLS; without it this list is null and setupData fails on size().
        imageUrls = data.getStringArrayListExtra("IMAGE_URLS");
        // Falls back to the first page when POSITION is absent.
        currentPosition = data.getIntExtra("POSITION", 0);
    }

    @Override
    protected void setupData() {
        for (int i = 0; i < imageUrls.size(); i++) {
            String imageUrl = imageUrls.get(i);
            Fragment fragment = new BigImageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("imgUrl", imageUrl);
            fragment.setArguments(bundle);
            // All fragments are built once and kept in this list, so the adapter hands out these
            // same instances instead of creating them on demand.
            fragments.add((BigImageFragment) fragment);
            downloadStarted.put(i, false);
        }

        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(this);
        // The counter is set explicitly so it is correct even if no page-selected callback arrives
        // for the starting page.
        viewPager.setCurrentItem(currentPosition);
        updateCounter(currentPosition);
    }

    @Override
    protected void initListeners() {
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception thrown while starting the save is caught and printed, so a tap
                // cannot crash the activity.
                try {
                    downloadCurrentImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void downloadCurrentImage() {
        String imageUrl = imageUrls.get(currentPosition);
        // Blocks a second tap from starting a duplicate save of the same page, while other pages
        // can still be saved at the same time.
        if(!downloadStarted.get(currentPosition)){
            downloadStarted.put(currentPosition, true);
            new SaveImageTask(currentPosition).execute(imageUrl);
        }
    }

    @Override
    protected void onClickView(View v) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a single granted result retries the save, for any request code; any other outcome,
        // including an empty result array, shows the denial snackbar.
        if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                downloadCurrentImage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Snackbar snackBar = Snackbar.make(rootLayout, StringRes.PERMISSION_DENIED_TEXT, Snackbar.LENGTH_SHORT);
            snackBar.show();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        updateCounter(currentPosition);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void updateCounter(int position){
        // Turns the zero-based position into one-based text: position 2 with 5 URLs shows 3/5.
        counterView.setText((position+1)+"/"+imageUrls.size());
    }

    class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Saves one image off the main thread and reports on it afterwards. position is the page that
     * started the task, so the flag cleared later belongs to that page even if the user has swiped
     * away.
     */
    class SaveImageTask extends AsyncTask<String, Integer, Void> {
        private int position;
        private boolean failed;
        public SaveImageTask(int position){
            this.position = position;
        }

        @Override
        protected Void doInBackground(String... params) {
            String url = params[0];
            try {
                // Glide's download yields the cached source file, and passing Integer.MIN_VALUE
                // for both sizes requests the original size. get blocks until the download
                // finishes, which is why this runs in doInBackground.
                File imgFile = Glide.with(ImageViewPagerActivity.this).download(url)
                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .get();
                String absolutePath = imgFile.getAbsolutePath();
                // The copy is named by the current time in milliseconds plus the source file's
                // extension, so repeated saves of one image normally get distinct names.
                String fileName = System.currentTimeMillis() + FileUtils.getExtension(absolutePath);
                File file = new File(FileUtils.getSaveDir(""), fileName);
                FileUtils.copyFile(imgFile, file);
                ImageViewPagerActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage());
                failed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The page flag is cleared whether or not the save worked, so a failed save can be
            // retried; the toast appears only on success.
            downloadStarted.put(this.position, false);
            if (!failed) {
                ToastUtils.show(StringRes.IMAGE_SAVED_TEXT);
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            LogUtil.i(TAG, "progress: " + progress[0]);
        }
    }
}
