package com.lorleno.sports.qmty2.entity;

import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.qmty2.model.entity.LevelLabel;
import com.lorleno.sports.qmty2.model.entity.PlatformLabel;

/** Builds an author's badge from the label codes the server sends; null when there is none. */
public final class MaterialLabelCreator {

    private MaterialLabelCreator() {
    }

    public static MaterialLabel platform(String code) {
        return platform(NumberUtils.toInt(code));
    }

    public static MaterialLabel platform(int value) {
        if (value <= 0) {
            return null;
        }
        PlatformLabel label = PlatformLabel.getPlatform(value);
        return new MaterialLabel(label.getName(), label.getIcon());
    }

    public static MaterialLabel level(String code) {
        if (NumberUtils.toInt(code) <= 0) {
            return null;
        }
        LevelLabel label = LevelLabel.getLevel(code);
        return new MaterialLabel(label.getName(), label.getIcon());
    }
}
