/*
 * Static class whose one method, init, takes a Context and returns nothing.
 */
package navigation;

import android.content.Context;

public class ContextUtil {

    public static void init(Context context) {
    }

}
