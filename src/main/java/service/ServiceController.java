package service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the services that BaseService started, so the application can stop them together.
 */
public class ServiceController {

    private static final ServiceController INSTANCE = new ServiceController();

    private final Set<Class<? extends Service>> started = new LinkedHashSet<>();
    private Context context;

    public static ServiceController getInstance() {
        return INSTANCE;
    }

    public synchronized void add(Context context, Class<? extends Service> serviceClass) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        started.add(serviceClass);
    }

    /**
     * Stops every started service; they are started again by the next BaseService.start.
     */
    public synchronized void stop() {
        if (context == null) {
            return;
        }
        for (Class<? extends Service> serviceClass : started) {
            context.stopService(new Intent(context, serviceClass));
        }
    }

    /**
     * Stops every started service and forgets them.
     */
    public synchronized void destroy() {
        stop();
        started.clear();
    }
}
