/*
 * A full-screen three-page image guide in a ViewPager that ends by opening SkinMActivity. The page
 * images come from ViewUtils and are built once in onCreate; the adapter adds and removes those
 * same ImageViews. The activity listens to its own pager: scrolling toggles the start button and
 * skip view, and selecting a page restyles two indicator views. The start button or a tap on the
 * third page opens the main screen and finishes the guide.
 */
package com.lorleno.sports1.app.ui.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorleno.sports.R;
import com.lorleno.sports.baselib.utils.ViewUtils;
import com.lorleno.sports1.app.ui.main.SkinMActivity;

import java.util.ArrayList;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener{

    private ViewPager viewPager;
    private ImageView startButton;

    private View skipView;
    private View indicatorOne;
    private View indicatorTwo;

    /**
     * The same three views are reused for the whole activity. instantiateItem only works if the
     * pager removes a page through destroyItem before adding it again.
     */
    private ArrayList<ImageView> pages = new ArrayList<>();

    /**
     * CLEAR_TOP plus finish means back from the main screen does not return to the guide.
     */
    private void openMainActivity(){

        Intent intent = new Intent(this.getBaseContext(), SkinMActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        this.finish();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, or Android throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉标题栏
        setContentView(R.layout.r2);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);

        // Below O the screen is locked to portrait; from P the layout extends into short-edge
        // cutouts; O and O_MR1 get neither.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){

            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            this.getWindow().setAttributes(lp);
        }




        startButton = (ImageView)findViewById(R.id.ml);
        viewPager = (ViewPager)findViewById(R.id.md);
        skipView =findViewById(R.id.ms);
        indicatorOne = findViewById(R.id.mp);
        indicatorTwo = findViewById(R.id.m6);


        // The array needs at least three entries; fewer throws ArrayIndexOutOfBoundsException on
        // pageIds[2].
        Integer[] pageIds = ViewUtils.INSTANCE.getGuidePages();
        ImageView iv1 = new ImageView(this);
        iv1.setBackgroundColor(getResources().getColor(R.color.white));
        iv1.setImageResource(pageIds[0]);
        iv1.setScaleType(ImageView.ScaleType.FIT_XY);
        pages.add(iv1);

        ImageView iv2 =  new ImageView(this);
        iv2.setBackgroundColor(getResources().getColor(R.color.white));
        iv2.setImageResource(pageIds[1]);
        iv2.setScaleType(ImageView.ScaleType.FIT_XY);
        pages.add(iv2);

        ImageView iv3 = new ImageView(this);
        iv3.setBackgroundColor(getResources().getColor(R.color.white));
        iv3.setImageResource(pageIds[2]);
        iv3.setScaleType(ImageView.ScaleType.FIT_XY);
        // Only the last page is clickable, giving a second way to leave besides the start button.
        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMainActivity();
            }
        });
        pages.add(iv3);


        viewPager.setAdapter(new PagerAdapter()
        {
            @Override
            public int getCount()
            {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o)
            {
                // Identity comparison works because instantiateItem returns the page view itself
                // as the key.
                return view == o;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
            {
                container.removeView(pages.get(position));
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                // Layout params are reset each time the view is attached, so the pager lays it out
                // at full size.
                pages.get(position).setLayoutParams(new ViewPager.LayoutParams());
                return pages.get(position);
            }
        });

        viewPager.addOnPageChangeListener(this);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openMainActivity();
            }
        });
    }

    /**
     * The first argument gets drawable pf and the second gets pw. For page 0, indicatorOne gets pf
     * and indicatorTwo gets pw; page 1 swaps them.
     */
    private void updateIndicators(View oldIndicator, View nowIndicator){

        oldIndicator.setBackgroundResource(R.drawable.pf);
        nowIndicator.setBackgroundResource(R.drawable.pw);
    }

    /**
     * positionOffset is the offset fraction. While swiping from the
     * second page toward the third, an offset above 0.8 (e.g. 0.85) shows start and hides skip.
     * Lower offsets do the reverse.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


        // Position 0 changes nothing. Position 2 always shows start. At position 1,
        // positionOffsetPixels > 0 skips the settled state; an offset of 0.5 hides start and shows
        // skip.
        if(position==2){

            startButton.setVisibility(View.VISIBLE);
        }else if(position==1 && positionOffsetPixels>0){
            if(positionOffset>0.8){

                startButton.setVisibility(View.VISIBLE);
                skipView.setVisibility(View.INVISIBLE);

            }else {

                startButton.setVisibility(View.INVISIBLE);
                skipView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {

        // Only two indicators exist, so page 2 leaves them as page 1 set them. Selecting page 2
        // hides both skip and start, but onPageScrolled shows start again whenever it reports
        // position 2.
        switch (position){

            case 0:{
                updateIndicators(indicatorOne, indicatorTwo);
                break;
            }
            case 1:{
                updateIndicators(indicatorTwo, indicatorOne);
                break;
            }
            case 2:{
                skipView.setVisibility(View.INVISIBLE);
                startButton.setVisibility(View.INVISIBLE);
            }
        }
    }
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
