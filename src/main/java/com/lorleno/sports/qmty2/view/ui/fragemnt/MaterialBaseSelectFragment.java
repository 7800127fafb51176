/*
 * Base for refreshable fragments that must react when selected, through onSelect.
 */
package com.lorleno.sports.qmty2.view.ui.fragemnt;

import com.lorleno.sports.common.base.BaseRefreshFragment;

public abstract class MaterialBaseSelectFragment  extends BaseRefreshFragment {
    public abstract void onSelect();
}
