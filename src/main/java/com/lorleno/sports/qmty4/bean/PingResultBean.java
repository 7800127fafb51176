package com.lorleno.sports.qmty4.bean;

/**
 * The outcome of pinging the domains: whether the network is up, whether a domain answered, and the
 * domain that answered best.
 */
public class PingResultBean {
    private final boolean netState;
    private final boolean state;
    private final DomainBean domainBean;

    public PingResultBean(boolean netState, boolean state, DomainBean domainBean) {
        this.netState = netState;
        this.state = state;
        this.domainBean = domainBean;
    }

    public boolean isNetState() {
        return netState;
    }

    public boolean isState() {
        return state;
    }

    public DomainBean getDomainBean() {
        return domainBean;
    }
}
