/*
 * Provides a lazily created singleton over the userinfo SharedPreferences file, built from the
 * application context on the first getInstance call, and stores a single token string.
 */
package app.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorleno.sports.common.baseapp.BaseApplication;

/**
 * 用户数据SP
 */
public class UserInfoStore {
    private static UserInfoStore instance;

    private SharedPreferences prefs;

    private SharedPreferences.Editor editor;

    private UserInfoStore(Context context) {
        prefs = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        // One editor is created here and reused by every save.
        editor = prefs.edit();
    }

    /**
     * 获取单例
     *
     * @return 实例
     */
    public static synchronized UserInfoStore getInstance() {
        if (instance == null) {
            instance = new UserInfoStore(BaseApplication.getContext());
        }
        return instance;
    }

    /**
     * 获取Token
     *
     * @return token
     */
    public String getToken() {
        // A token that was never saved reads as an empty string.
        return prefs.getString("token", "");
    }

    /**
     * 保存Token
     *
     * @param token Token
     */
    public void saveToken(String token) {
        editor.putString("token", token);
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }
}
