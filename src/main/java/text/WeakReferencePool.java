/*
 * Fixed-size array of weak references, filled from index 0; push returns false once the array is
 * full.
 */
package text;

import java.lang.ref.WeakReference;

public final class WeakReferencePool<T> {

    private int size = -1;

    private int capacity;
    private WeakReference<T>[] refs;

    public WeakReferencePool() {
        this(5);
    }

    public WeakReferencePool(int capacity) {
        this.capacity = capacity;
        this.refs = new WeakReference[capacity];
    }

    public synchronized boolean push(T ref) {
        // size is the last used index, or -1 when empty. With the default capacity of 5, pushes
        // fill indices 0 to 4 and the sixth push returns false.
        if (this.size != -1 && this.size >= this.refs.length - 1) {
            return false;
        }
        int i = this.size + 1;
        this.size = i;
        refs[i] = new WeakReference<T>(ref);
        return true;
    }
}
