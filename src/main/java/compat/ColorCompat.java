package compat;

/**
 * The theme's colours under the name its callers use; see {@link skin.ResourceUtils}.
 */
public class ColorCompat extends skin.ResourceUtils {
}
