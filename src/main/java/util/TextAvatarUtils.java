package util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** Round avatars drawn from text (the first character of a title) for items without an image. */
public class TextAvatarUtils {

    private static final int SIZE = 96;
    private static final int[] BACKGROUNDS = {Color.rgb(96, 125, 139), Color.rgb(33, 150, 243), Color.rgb(76, 175, 80)};

    /** White text centred on a filled circle; colorIndex picks the circle's colour. */
    public static Bitmap createTextBitmap(String text, int colorIndex) {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(BACKGROUNDS[Math.abs(colorIndex) % BACKGROUNDS.length]);
        canvas.drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(SIZE / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        float baseline = SIZE / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(text == null ? "" : text, SIZE / 2f, baseline, paint);
        return bitmap;
    }
}
