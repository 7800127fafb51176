package app.core.prefs;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.tencent.mmkv.MMKV;

import java.util.Set;

/**
 * MMKV 存储工具类
 */
public class MmkvUtils {
    private static MmkvUtils instance;
    private static MMKV mmkv;

    private MmkvUtils() {
    }

    /**
     * 检查某个key是否已经存在
     *
     * @param key key
     * @return true:存在 false:不存在
     */
    public static boolean contains(String key){
        // Empty or null keys report false without touching storage.
        if(TextUtils.isEmpty(key)){
            return false;
        }
        return getInstance().getMmkv().contains(key);
    }

    /**
     * 获取存储的boolean，默认false
     *
     * @param key key
     * @return value
     */
    public static boolean getBoolean(String key) {
        return getInstance().getMmkv().decodeBool(key, false);
    }

    /**
     * 获取存储的boolean
     *
     * @param key          key
     * @param defaultValue 默认值
     * @return value
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return getInstance().getMmkv().decodeBool(key, defaultValue);
    }

    /**
     * Both fields are checked again inside the lock so two threads don't both create them; while
     * mmkv is null each call retries opening it.
     */
    private static MmkvUtils getInstance() {
        if (instance == null || mmkv == null) {
            synchronized (MmkvUtils.class) {
                if (instance == null) {
                    instance = new MmkvUtils();
                }
                if (mmkv == null) {
                    mmkv = MMKV.mmkvWithID(ResourceUtils.getInstance().DEFAULT_MMKV_NAME);
                }
            }
        }
        return instance;
    }

    /**
     * 获取存储的int，不存在则取默认值0
     *
     * @param key key
     * @return value
     */
    public static int getInt(String key) {
        return getInstance().getMmkv().decodeInt(key, 0);
    }

    /**
     * 获取存储的int
     *
     * @param key          key
     * @param defaultValue 默认值
     * @return value
     */
    public static int getInt(String key, int defaultValue) {
        return getInstance().getMmkv().decodeInt(key, defaultValue);
    }

    private MMKV getMmkv() {
        return mmkv;
    }

    /**
     * 获取存储的long，不存在则取默认值0
     *
     * @param key key
     * @return value
     */
    public static long getLong(String key) {
        return getInstance().getMmkv().decodeLong(key, 0);
    }


    /**
     * 获取存储的long
     *
     * @param key          key
     * @param defaultValue 默认值
     * @return value
     */
    public static long getLong(String key, long defaultValue) {
        return getInstance().getMmkv().decodeLong(key, defaultValue);
    }


    /**
     * 获取存储的Parcelable，不存在则取null
     *
     * @param key key
     * @return value
     */
    @Nullable
    public static <T extends Parcelable> T getParcelable(String key, Class<T> tClass) {
        // Returns null when the key is absent; tClass is used to rebuild the stored object.
        return getInstance().getMmkv().decodeParcelable(key, tClass, null);
    }

    /**
     * 获取存储的String，不存在则取空白
     *
     * @param key key
     * @return value
     */
    @NonNull
    public static String getString(String key) {

        // A missing key returns "", which keeps the @NonNull contract.
        return getInstance().getMmkv().decodeString(key, "");
    }

    /**
     * 获取存储的String，不存在则取默认value
     *
     * @param key          key
     * @param defaultValue 默认值
     * @return value
     */
    @Nullable
    public static String getString(String key, String defaultValue) {

        // Returns defaultValue, which may itself be null, when the key is absent.
        return getInstance().getMmkv().decodeString(key, defaultValue);
    }

    /**
     * 获取存储的StringSet
     *
     * @param key key
     * @return value
     */
    @Nullable
    public static Set<String> getStringSet(String key) {
        // null when absent, not an empty set.
        return getInstance().getMmkv().decodeStringSet(key, null);
    }

    /**
     * 存储int
     *
     * @param key   key
     * @param value value
     */
    public static void putInt(String key, int value) {
        // Empty or null keys are ignored without any error; the other put methods do the same.
        if(TextUtils.isEmpty(key))
            return;
        getInstance().getMmkv().encode(key, value);
    }

    /**
     * 存储long
     *
     * @param key   key
     * @param value value
     */
    public static void putLong(String key, long value) {
        if(TextUtils.isEmpty(key))
            return;
        getInstance().getMmkv().encode(key, value);
    }

    /**
     * 存储Parcelable
     *
     * @param key   key
     * @param value value
     */
    public static void putParcelable(String key, Parcelable value) {
        // A null value is skipped, so putting null never clears an existing entry; remove does
        // that.
        if (!TextUtils.isEmpty(key) && value != null) {
            getInstance().getMmkv().encode(key, value);
        }
    }

    /**
     * 存储String
     *
     * @param key   key
     * @param value value
     */
    public static void putString(String key, String value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            getInstance().getMmkv().encode(key, value);
        }
    }

    /**
     * 存储StringSet
     *
     * @param key   key
     * @param value value
     */
    public static void putStringSet(String key, Set<String> value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            getInstance().getMmkv().encode(key, value);
        }
    }

    /**
     * 存储布尔值
     *
     * @param key   key
     * @param value value
     */
    public static void putBoolean(String key, boolean value) {
        if(TextUtils.isEmpty(key))
            return;
        getInstance().getMmkv().encode(key, value);
    }

    /**
     * 删除某个key对应的value
     */
    public static void remove(String key) {
        if(TextUtils.isEmpty(key))
            return;
        getInstance().getMmkv().remove(key);
    }
}
