package com.lorleno.sports.baselib.data.match;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class MatchOdsBean implements Serializable {
    private String _121;
    private String _1;
    private String _128;
    private String _2;
    private String _122;
    private String _3;

    public String get_121() {
        return _121;
    }

    public String get_1() {
        return _1;
    }

    public String get_128() {
        return _128;
    }

    public String get_2() {
        return _2;
    }

    public String get_122() {
        return _122;
    }

    public String get_3() {
        return _3;
    }
}
