package com.lorleno.sports.qmty3.base;

/**
 * An e-sports fragment with a pull-to-refresh layout (getRefreshLayout()): a pull calls
 * onRefresh(), a load-more calls onLoadMore(), as in the common refresh base.
 */
public abstract class BaseRefreshESportsFragment extends BaseESportsFragment {
}
