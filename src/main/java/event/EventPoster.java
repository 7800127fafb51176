package event;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Posts an event object on LiveEventBus under its class name, the key that observers of that
 * class (e.g. gh.EventBusHelper) listen on. Safe to call from any thread.
 */
public class EventPoster {

    public static void post(Object event) {
        LiveEventBus.get(event.getClass().getName()).post(event);
    }
}
