/*
 * Common contract for the reporting classes. init takes a config map, and some implementations
 * read required ids from it, so init should run before the three event hooks.
 */
package app.upload;

import android.app.Application;
import android.content.Context;

import java.util.Map;

/**
 * 上报抽象成接口，多个上报 sdk 使用同一个接口。
 */
public interface Uploader {

    void init(Application context, Map<String, String> event);

    void onRegister(Context context, String networkType, Map<String, String> event, String ascribeType);

    void onLaunch(Context context, String networkType, Map<String, String> event, String ascribeType);

    void onExit(Context context, String networkType, Map<String, String> event, String ascribeType);
}
