package com.lorleno.sports.common.data.bean;

/** A live stream offered in several definitions (清晰度), e.g. "超清", "高清". */
public class LiveVideo {

    /** Switches the stream to the definition; from tells who asked. True when the stream switched. */
    public interface OnDefinitionChangeListener {
        boolean onChange(String definition, int from);
    }
}
