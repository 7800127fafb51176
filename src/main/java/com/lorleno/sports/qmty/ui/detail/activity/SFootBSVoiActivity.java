package com.lorleno.sports.qmty.ui.detail.activity;

/**
 * Baseball match detail (sport 3): the shared match detail with the live chat tab, as basketball's.
 */
public class SFootBSVoiActivity extends PhoLiActivity {

    @Override
    public int getSportType() {
        return 3;
    }
}
