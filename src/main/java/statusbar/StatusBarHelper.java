package statusbar;

/**
 * Status bar sizes and set-ups under the name its callers use; see {@link screen.ScreenUtils}.
 */
public class StatusBarHelper extends screen.ScreenUtils {
}
