/*
 * Wraps a single SharedPreferences file that init opens. Every getter, put and remove reads the
 * prefs field, so init must run first or they throw NullPointerException. put chooses the typed
 * editor call from the value's runtime class name, and isThirdSdkInitialized reads one boolean
 * flag with default false.
 */
package app.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {


    private static SharedPreferences prefs;


    public static boolean isThirdSdkInitialized(){
        return SpUtils.getBoolean("init_thirdsdk_key", false);
    }

    /***
     *
     * @param key
     * @param defaultObject
     * @note return boolean
     * **/
    public static Boolean getBoolean(String key, Boolean defaultObject) {
        // A null default throws NullPointerException when it is unboxed, and the Integer and Long
        // getters behave the same way.
        return prefs.getBoolean(key, defaultObject);
    }

    /***
     *
     * @param key
     * @param defaultObject
     * @note return int
     * **/
    public static Integer getInt(String key, Integer defaultObject) {
        return prefs.getInt(key, defaultObject);
    }

    /***
     *
     * @param key
     * @param defaultObject
     * @note return Long
     * **/
    public static Long getLong(String key, Long defaultObject) {
        return prefs.getLong(key, defaultObject);
    }

    /***
     *
     * @param key
     * @param defaultObject
     * @note return string
     * **/
    public static String getString(String key, String defaultObject) {
        return prefs.getString(key, defaultObject);
    }


    public static void init(Context applicationContext) {

        prefs = applicationContext.getSharedPreferences("AndroidSpUtils_NEW", Context.MODE_PRIVATE);

    }


    public static void put(String key, Object object) {

        SharedPreferences.Editor editor = prefs.edit();

        // A null value is stored as the string null rather than removed.
        if (object == null) {
            //判断value是不是null，是null的话commit
            editor.putString(key, "null");
            editor.apply();
            editor.commit();
        } else {
            //判断value不为null，取出value的类型
            String type = object.getClass().getSimpleName();
            //根据value的值，存入到指定的的存储文件的指定key的value
            if ("String".equals(type)) {
                editor.putString(key, (String) object);
            } else if ("Integer".equals(type)) {
                editor.putInt(key, (Integer) object);
            } else if ("Boolean".equals(type)) {
                editor.putBoolean(key, (Boolean) object);
            } else if ("Float".equals(type)) {
                editor.putFloat(key, (Float) object);
            } else if ("Long".equals(type)) {
                editor.putLong(key, (Long) object);
            }
            // apply schedules an asynchronous write, and commit then writes synchronously on the
            // calling thread.
            editor.apply();
            editor.commit();
        }


    }


    /**
     * 删除指定的key
     */
    public static void remove(String key) {

        // Removal uses apply only, so this method returns before the disk write.
        prefs.edit().remove(key).apply();

    }


}
