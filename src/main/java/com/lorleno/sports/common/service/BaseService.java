package com.lorleno.sports.common.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import service.ServiceController;

/**
 * Base of the app's long-running services. start, startService and launch are one starter; each
 * started class is handed to ServiceController, which stops them when the app ends.
 */
public abstract class BaseService extends Service {

    public static void start(Context context, Class<? extends BaseService> serviceClass) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        appContext.startService(new Intent(appContext, serviceClass));
        ServiceController.getInstance().add(appContext, serviceClass);
    }

    public static void startService(Context context, Class<? extends BaseService> serviceClass) {
        start(context, serviceClass);
    }

    public static void launch(Context context, Class<? extends BaseService> serviceClass) {
        start(context, serviceClass);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initService();
    }

    /**
     * Set-up run once when the service is created; by default it runs init().
     */
    public void initService() {
        init();
    }

    public void init() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
