/*
 * Stand-in for NewbieGuide (com.app.hubert.guide; not served), under the obfuscated name the app
 * calls it by: a_2.a(activity) is NewbieGuide.with(activity), the start of a guide's builder.
 */
package m0;

import android.app.Activity;

public final class a_2 {

    private a_2() {
    }

    public static com.app.hubert.guide.core.a_2 a(Activity activity) {
        return new com.app.hubert.guide.core.a_2(activity);
    }
}
