package gh;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.qmty2.model.entity.FinishMatchEvent;

/**
 * Observes events that event.EventPoster posts under their class name.
 */
public class EventBusHelper {

    /** The publish flow's "close the match selection" event, while owner is alive. */
    public static void observeFinishMatch(LifecycleOwner owner, Observer<FinishMatchEvent> observer) {
        LiveEventBus.get(FinishMatchEvent.class.getName(), FinishMatchEvent.class).observe(owner, observer);
    }
}
