/*
 * Resource source with type Integer.MAX_VALUE that maps every name to SkinManager's current skin
 * file path.
 */
package app.skin;

import android.content.Context;

public class SkinPathResolver extends app.skinsource.ResourceSource {

    @Override
    protected String resolvePath(Context context, String resourceName) {
        return SkinManager.getInstance().getSkinFilePath();
    }

    @Override
    public int getType() {
        return Integer.MAX_VALUE;
    }
}
