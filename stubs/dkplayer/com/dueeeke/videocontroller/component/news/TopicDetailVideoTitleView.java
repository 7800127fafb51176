/*
 * Stands in for the app's own title bar of topic-detail videos (in the player's package; not in
 * the first commit): the news title bar.
 */
package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;

public class TopicDetailVideoTitleView extends NewsTitleView {

    public TopicDetailVideoTitleView(Context context) {
        this(context, null);
    }

    public TopicDetailVideoTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
