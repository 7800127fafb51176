package skin;

/**
 * The theme's colours and drawables under the name its callers use; see {@link ResourceUtils}.
 */
public class SkinResources extends ResourceUtils {
}
