package cache;

import java.util.ArrayDeque;

/**
 * A first-in first-out queue that holds at most {@code capacity} elements: offering to a full
 * queue drops the oldest element, which the listener (if any) is told about.
 */
public class BoundedQueue<E> {

    public interface OverflowListener<E> {
        void onDropped(E element);
    }

    private final int capacity;
    private final OverflowListener<E> listener;
    private final ArrayDeque<E> elements = new ArrayDeque<>();

    public BoundedQueue(int capacity, OverflowListener<E> listener) {
        this.capacity = capacity;
        this.listener = listener;
    }

    public synchronized boolean offer(E element) {
        if (element == null) {
            return false;
        }
        if (elements.size() >= capacity) {
            E dropped = elements.pollFirst();
            if (listener != null) {
                listener.onDropped(dropped);
            }
        }
        return elements.offerLast(element);
    }

    public synchronized E poll() {
        return elements.pollFirst();
    }

    public synchronized int size() {
        return elements.size();
    }

    public synchronized void clear() {
        elements.clear();
    }
}
