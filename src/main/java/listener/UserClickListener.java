package listener;

import android.view.View;

/**
 * A tap on a news row's author: the view's id is iv_avatar or tv_nickname.
 */
public interface UserClickListener {
    void onClick(View v);
}
