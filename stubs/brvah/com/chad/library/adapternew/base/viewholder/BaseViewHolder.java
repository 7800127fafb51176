// Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseViewHolder (here under the package name
// com.chad.library.adapternew), which no registry serves: the 2.x holder's view lookup and setters,
// with 3.x's setGone (true hides) and setBackgroundResource.
package com.chad.library.adapternew.base.viewholder;

import android.view.View;

public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public BaseViewHolder setBackgroundResource(int viewId, int backgroundRes) {
        setBackgroundRes(viewId, backgroundRes);
        return this;
    }

    /** true makes the view GONE, false shows it. */
    @Override
    public BaseViewHolder setGone(int viewId, boolean isGone) {
        getView(viewId).setVisibility(isGone ? View.GONE : View.VISIBLE);
        return this;
    }
}
