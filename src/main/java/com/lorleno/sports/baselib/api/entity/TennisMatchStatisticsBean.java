package com.lorleno.sports.baselib.api.entity;

import java.io.Serializable;

/**
 * Gson bean of one set's (or the whole match's) tennis statistics, host and guest side by side:
 * aces, double faults, points won, first and second serves (in, won, rates) and break points.
 */
public class TennisMatchStatisticsBean implements Serializable {
    private String hostservedirectscore;
    private String guestservedirectscore;
    private String hostdoublehairmistake;
    private String guestdoublehairmistake;
    private String hosttotalscore;
    private String guesttotalscore;
    private String hostfirstcountserve;
    private String guestfirstcountserve;
    private String hostfirstcountservesuccess;
    private String guestfirstcountservesuccess;
    private String hostfirstcountserverate;
    private String guestfirstcountserverate;
    private String hosttwocountserve;
    private String guesttwocountserve;
    private String hosttwoservesuccess;
    private String guesttwoservesuccess;
    private String hosttwocountserverate;
    private String guesttwocountserverate;
    private String hostbreakcount;
    private String guestbreakcount;
    private String hostbreakscore;
    private String guestbreakscore;
    private String hostbreaksuccessrate;
    private String guestbreaksuccessrate;
    private String hostfirstserve;
    private String guestfirstserve;
    private String hostfirstserverate;
    private String guestfirstserverate;
    private String hosttwoserve;
    private String guesttwoserve;
    private String hosttwoserverate;
    private String guesttwoserverate;

    public String getHostservedirectscore() {
        return hostservedirectscore;
    }

    public String getGuestservedirectscore() {
        return guestservedirectscore;
    }

    public String getHostdoublehairmistake() {
        return hostdoublehairmistake;
    }

    public String getGuestdoublehairmistake() {
        return guestdoublehairmistake;
    }

    public String getHosttotalscore() {
        return hosttotalscore;
    }

    public String getGuesttotalscore() {
        return guesttotalscore;
    }

    public String getHostfirstcountserve() {
        return hostfirstcountserve;
    }

    public String getGuestfirstcountserve() {
        return guestfirstcountserve;
    }

    public String getHostfirstcountservesuccess() {
        return hostfirstcountservesuccess;
    }

    public String getGuestfirstcountservesuccess() {
        return guestfirstcountservesuccess;
    }

    public String getHostfirstcountserverate() {
        return hostfirstcountserverate;
    }

    public String getGuestfirstcountserverate() {
        return guestfirstcountserverate;
    }

    public String getHosttwocountserve() {
        return hosttwocountserve;
    }

    public String getGuesttwocountserve() {
        return guesttwocountserve;
    }

    public String getHosttwoservesuccess() {
        return hosttwoservesuccess;
    }

    public String getGuesttwoservesuccess() {
        return guesttwoservesuccess;
    }

    public String getHosttwocountserverate() {
        return hosttwocountserverate;
    }

    public String getGuesttwocountserverate() {
        return guesttwocountserverate;
    }

    public String getHostbreakcount() {
        return hostbreakcount;
    }

    public String getGuestbreakcount() {
        return guestbreakcount;
    }

    public String getHostbreakscore() {
        return hostbreakscore;
    }

    public String getGuestbreakscore() {
        return guestbreakscore;
    }

    public String getHostbreaksuccessrate() {
        return hostbreaksuccessrate;
    }

    public String getGuestbreaksuccessrate() {
        return guestbreaksuccessrate;
    }

    public String getHostfirstserve() {
        return hostfirstserve;
    }

    public String getGuestfirstserve() {
        return guestfirstserve;
    }

    public String getHostfirstserverate() {
        return hostfirstserverate;
    }

    public String getGuestfirstserverate() {
        return guestfirstserverate;
    }

    public String getHosttwoserve() {
        return hosttwoserve;
    }

    public String getGuesttwoserve() {
        return guesttwoserve;
    }

    public String getHosttwoserverate() {
        return hosttwoserverate;
    }

    public String getGuesttwoserverate() {
        return guesttwoserverate;
    }
}
