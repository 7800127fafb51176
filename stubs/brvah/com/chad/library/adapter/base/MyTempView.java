// Stand-in for com.chad.library.adapter.base.MyTempView, a placeholder row view shipped beside the
// unserved BaseRecyclerViewAdapterHelper 2.x; adapters skip binding rows of this class.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.View;

public class MyTempView extends View {

    public MyTempView(Context context) {
        super(context);
    }
}
