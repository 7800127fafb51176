/*
 * Every Uploader method has an empty body, so init and the three event hooks accept any arguments
 * and do nothing: no event is sent and no stored flag is touched.
 */
package app.upload;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public class NoopUploader implements Uploader {

    @Override
    public void onRegister(Context context, String networkType, Map<String, String> event, String ascribeType) {
    }

    @Override
    public void onLaunch(Context context, String networkType, Map<String, String> event, String ascribeType) {
    }

    @Override
    public void onExit(Context context, String networkType, Map<String, String> event, String ascribeType) {
    }

    @Override
    public void init(Application context, Map<String, String> event) {

    }
}
