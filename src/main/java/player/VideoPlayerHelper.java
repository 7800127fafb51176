package player;

import android.app.Activity;
import android.text.TextUtils;

import com.dueeeke.videoplayer.player.DKVideoView;

/**
 * Drives one screen's video view: init binds it (and whether it plays muted), play and setVideo
 * hand it a video and start it, and resume, pause and release follow the screen's lifecycle.
 */
public class VideoPlayerHelper {

    private DKVideoView videoView;

    public void init(Activity activity, DKVideoView videoView, boolean mute) {
        this.videoView = videoView;
        videoView.setMute(mute);
    }

    /** Plays the video at url; the title and the cover image are not shown by the bare view. */
    public void play(String url, String title, String coverUrl) {
        if (videoView == null || TextUtils.isEmpty(url)) {
            return;
        }
        videoView.release();
        videoView.setUrl(url);
        videoView.start();
    }

    /** A picked video: played from its path, or from its uri when there is no path. */
    public void setVideo(String path, String uri, String title) {
        play(TextUtils.isEmpty(path) ? uri : path, title, "");
    }

    public void resume() {
        if (videoView != null) {
            videoView.resume();
        }
    }

    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void release() {
        if (videoView != null) {
            videoView.release();
        }
    }
}
