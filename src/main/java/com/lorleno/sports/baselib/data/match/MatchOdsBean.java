package com.lorleno.sports.baselib.data.match;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class MatchOdsBean implements Serializable {
    private MatchOdsItemBean _121;
    private MatchOdsItemBean _1;
    private MatchOdsItemBean _128;
    private MatchOdsItemBean _2;
    private MatchOdsItemBean _122;
    private MatchOdsItemBean _3;

    public MatchOdsItemBean get_121() {
        return _121;
    }

    public MatchOdsItemBean get_1() {
        return _1;
    }

    public MatchOdsItemBean get_128() {
        return _128;
    }

    public MatchOdsItemBean get_2() {
        return _2;
    }

    public MatchOdsItemBean get_122() {
        return _122;
    }

    public MatchOdsItemBean get_3() {
        return _3;
    }
}
