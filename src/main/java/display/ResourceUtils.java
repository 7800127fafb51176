package display;

import android.graphics.Rect;

/**
 * The screen that the app lays out on. Its safe rect is the part of the screen below the status
 * bar, where content is not covered.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static DisplayInfo getDisplayInfo() {
        return new DisplayInfo(new Rect(0, DensityUtils.getStatusBarHeight(null),
                DensityUtils.getScreenWidth(null), DensityUtils.getScreenHeight(null)));
    }

    public static final class DisplayInfo {
        private final Rect safeRect;

        DisplayInfo(Rect safeRect) {
            this.safeRect = safeRect;
        }

        public Rect getSafeRect() {
            return safeRect;
        }
    }
}
