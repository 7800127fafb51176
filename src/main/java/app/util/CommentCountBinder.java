/*
 * Sets a comment icon, text color and label from a comment count, switching to the hot icon and a
 * color resource once the count reaches 99.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import res.ColorRes;
import res.DrawableRes;

public class CommentCountBinder {

    public static void bind (Context context, ImageView imageView, TextView textView, int count){
        int imageRes = DrawableRes.ic_comment;
        int textColor = 0xff959db0;
        if (count >= 99){
            imageRes = DrawableRes.ic_comment_hot;
            textColor = context.getResources().getColor(ColorRes.color_ef4d4d);
        }
        imageView.setImageResource(imageRes);
        textView.setTextColor(textColor);
        // A count of zero or below shows the fixed label instead of a number; a count of 5 shows
        // "5".
        textView.setText(count > 0 ? "" + count : "评论");
    }
}
