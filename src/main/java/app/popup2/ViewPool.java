/*
 * Caches views inflated from one layout, so callers can call get() and recycle() instead of
 * inflating every time. get() first calls ensureCapacity, which inflates a new view while fewer
 * than maxSize have been created. After that, it adds one only when more than expandIntervalMs has
 * passed since the last recycle and the list is below maxSize. recycle() puts a view back when
 * there is room and the view is not already listed, and it stamps lastAddTime. The class holds no
 * locks, so all calls belong on one thread.
 */
package app.popup2;

import android.view.LayoutInflater;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public class ViewPool implements ViewPool2 {

    private LayoutInflater inflater;
    private int layoutId;
    private final int initialCapacity = 8;  // 初始缓存数量
    private final int timeoutMs = 4000;  // 设置超时时间为4秒
    /**
     * The limit on recursive retries in get() when polling yields null.
     */
    private final int maxRetries = 2;  // 设置最大重试次数
    private int maxSize = 8;  // 最大缓存数量

    /**
     * Counts only views inflated in ensureCapacity's first branch. Views added by the interval
     * branch or through recycle() are not counted.
     */
    private int createdCount;//实例化多少view
    private LinkedList<View> cachedViews = new LinkedList<>();
    private long expandIntervalMs = 4000;  // 每4秒扩展一次缓存大小
    /**
     * Starts at 0, so the interval test in ensureCapacity passes until the first recycle.
     */
    private long lastAddTime = 0;
    private int retryCount = 0;

    public ViewPool(LayoutInflater inflater,int layoutId){
        this.inflater=inflater;
        this.layoutId =layoutId;
    }

    private boolean canCache(View view) {
        // Rejects null and duplicate views, using a linear contains scan, and refuses views once
        // the list holds maxSize entries.
        return view != null && cachedViews.size() < getMaxSize() && !cachedViews.contains(view);
    }

    private void onViewCached(View view) {
    }

    private void adjustCreatedCount(boolean isEnsure) {
        createdCount += isEnsure ? 1 : -1;
    }

    private View inflateView() {
        View view = null;
        try {
            // Inflating with a null parent means the root's XML layout params are not applied. If
            // inflation fails, the method returns null, and ensureCapacity still adds that null to
            // the list.
            view = inflater.inflate(layoutId, null);  // 这里需要传入相应的布局文件ID
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    private void ensureCapacity() {
        if (createdCount < getMaxSize()) {
            // 实例化数量还没有达到上限，直接新建一个
            cachedViews.add(inflateView());
            adjustCreatedCount(true);
        } else {
            // 实例化数量已经达到上限，判断是否达到了间隔时间
            // 如果间隔时间够了，但是缓存还没达到上限的话，提前提升缓存
            if (System.currentTimeMillis() - lastAddTime > getExpandIntervalMs() && getCachedCount() < getMaxSize()) {
                cachedViews.add(inflateView());
            }
        }
    }

    @Override
    public void recycle(View view) {
        if (canCache(view)) {
            onViewCached(view);
            cachedViews.add(view);
            lastAddTime = System.currentTimeMillis();  // 更新缓存时间
        } else {
            new WeakReference<>(view);
        }
    }

    public int getCachedCount() {
        return cachedViews.size();
    }

    @Override
    public View get() {
        // Each call first tries to add one view, then polls the head of the list. A null result
        // triggers recursive calls until retryCount reaches maxRetries, so with 2 there are at
        // most three polls. retryCount is reset to 0 on both exit paths. Callers must still handle
        // a null return.
        ensureCapacity();
        View pop = cachedViews.poll();
        if (retryCount >= maxRetries) {
            retryCount = 0;
            return pop;
        }

        // 尝试重试
        if (pop == null) {
            retryCount++;
            pop = get();
        } else {
            retryCount = 0;  // 成功获取视图后重置重试计数器
        }

       return pop;
    }


    public int getMaxSize() {
        return maxSize;
    }

    public long getExpandIntervalMs() {
        return expandIntervalMs;
    }
}
