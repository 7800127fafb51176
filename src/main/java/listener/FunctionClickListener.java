package listener;

import android.view.View;

/**
 * A tap on one key of a news row's action bar: the view's id tells which (btn_detail, btn_like,
 * btn_share, btn_comment).
 */
public interface FunctionClickListener {
    void onClick(View v);
}
