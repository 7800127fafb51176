package g9;

import com.lorleno.sports.R;

/**
 * Section-title icons by their icon code: "14" is the rookie anchors' section of the anchors tab.
 */
public class IconUtils {

    /** The drawable of the code, or 0 (no icon) for a code without one. */
    public static int getIconRes(String code) {
        if ("14".equals(code)) {
            return R.drawable.live2_ic_rookie;
        }
        return 0;
    }
}
