/*
 * Test screen that loads a remote video into the DKVideoView from its layout. It builds two
 * controllers, and only the news-style one is set on the view. The video starts muted. A listener
 * registered on the view forwards play-state changes to the stateChangeListener field. When the
 * play state is 3, that field logs the video's width and height.
 */
package com.lorleno.sports1.app.ui.test;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.dueeeke.videoplayer.util.PlayerLog;
import com.lorleno.sports.R;

public class TestPlayerActivity extends AppCompatActivity {

    private DKVideoView videoView;

    /**
     * Only play-state value 3 is handled here, and player-state changes are ignored. videoView
     * must already be assigned when a callback arrives.
     */
    private DKVideoView.OnStateChangeListener stateChangeListener = new DKVideoView.OnStateChangeListener() {
        @Override
        public void onPlayStateChanged(int playState) {
            if (playState == 3) {
                // Element 0 of the size array is logged as the width and element 1 as the height.
                int[] isVideoSize = videoView.getVideoSize();
                PlayerLog.d("视频宽：" + isVideoSize[0]);
                PlayerLog.d("视频高：" + isVideoSize[1]);
            }
        }

        @Override
        public void onPlayerStateChanged(int playerState) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w);

        videoView = findViewById(R.id.l);
        Intent intent = getIntent();

        // Every setup step depends on this check; with a null intent the view gets no controller,
        // URL or listener.
        if (intent != null) {

            StandardVideoController controller = new StandardVideoController(this);
            controller.setEnableOrientation(true);
            PrepareView prepareView = new PrepareView(this);//准备播放界面
            // The cover image is looked up inside the prepare view and filled by Glide from a
            // remote image.
            ImageView image = prepareView.findViewById(R.id.vs);
            String url = "https://cms-bucket.nosdn.127.net/eb411c2810f04ffa8aaafc42052b233820180418095416.jpeg";
            Glide.with(this).load(url).into(image);
            controller.addControlComponent(prepareView);
            controller.addControlComponent(new CompleteView(this));//自动完成播放界面
            controller.addControlComponent(new ErrorView(this));//错误界面
            TitleView titleView = new TitleView(this);//标题栏
            controller.addControlComponent(titleView);
            controller.addControlComponent(new VodControlView(this));//点播控制条
            controller.addControlComponent(new GestureView(this));//滑动控制视图
            controller.setCanChangePosition(true);

            //标题
            titleView.setTitle("啊打发十分");

            // This controller, with its default components and a title, is the one set on the
            // video view below.
            NewsVideoController newsController =  new NewsVideoController(TestPlayerActivity.this);
            newsController.addDefaultControlComponent("叶问4", false);
            newsController.setAdaptCutout(true);
            videoView.setVideoController(newsController);
            videoView.setUrl("http://vfx.mtime.cn/Video/2019/03/18/mp4/190318231014076505.mp4");
            videoView.setMute(true);

            //以下为回调监听
            videoView.setOnStateChangeListener(new DKVideoView.OnStateChangeListener(){
                @Override
                public void onPlayerStateChanged(int playerState){

                }
                @Override
                public void onPlayStateChanged(int playState){
                    stateChangeListener.onPlayStateChanged(playState);
                }
            });
        }
    }
}
