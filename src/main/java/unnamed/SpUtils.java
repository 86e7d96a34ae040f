/*
 * Gives one SharedPreferences wrapper per file name, shared through the static cache, so repeated
 * getInstance calls with the same name return the same object. Blank names fall back to "spUtils",
 * which is also what getDefault ends up using. Every write opens a new editor. putString2 lets the
 * caller choose a blocking commit or a queued apply, while the boolean write and remove always
 * apply.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * SharedPreferences 操作类。
 */
@SuppressLint("ApplySharedPref")
public final class SpUtils {

    /**
     * One instance per file name, kept for as long as the class is loaded. Nothing here removes
     * entries. A concurrent map, since the first lookup below runs without the lock.
     */
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();

    public final SharedPreferences preferences;

    public SpUtils(String name) {
        preferences = Utils.getApp().getSharedPreferences(name, 0);
    }

    public static SpUtils getDefault() {
        return getInstance("");
    }

    public static SpUtils getInstance(String str) {
        // null、空串或全是空白时使用默认名称
        boolean isSpace = true;
        if (str != null) {
            // Stops at the first non-whitespace char and never trims. For example, "  a" keeps its
            // leading spaces as the name, so it is a different file from "a".
            for (int i = 0, length = str.length(); i < length; i++) {
                if (!Character.isWhitespace(str.charAt(i))) {
                    isSpace = false;
                    break;
                }
            }
        }
        if (isSpace) {
            str = "spUtils";
        }
        // 这个是在类内存中缓存
        ConcurrentHashMap map = cache;
        // The unlocked get serves the common case. The second get, under the lock, stops two
        // threads from each creating and storing an instance for the same name.
        SpUtils localObject = (SpUtils) map.get(str);
        if (localObject == null) {
            synchronized (SpUtils.class) {
                SpUtils localObject2 = (SpUtils) map.get(str);
                if (localObject2 == null) {
                    localObject2 = new SpUtils(str);
                    map.put(str, localObject2);
                }
                localObject = localObject2;
            }
        }
        return localObject;
    }

    public final String getString(@NonNull String key, String str) {
        return preferences.getString(key, str);
    }

    /**
     * @param apply true 同步
     */
    public final void putString2(@NonNull String key, String value, boolean apply) {
        SharedPreferences preferences = this.preferences;
        // True blocks on commit and discards its boolean result. False queues the write with apply
        // and returns at once.
        if (apply) {
            preferences.edit().putString(key, value).commit();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }

    public final void putBoolean2(@NonNull String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public final void remove2(@NonNull String key) {
        SharedPreferences preferences = this.preferences;
        preferences.edit().remove(key).apply();
    }

    // The names callers use for the members above.
    public final SharedPreferences getSp() {
        return preferences;
    }

    public final SharedPreferences getSharedPreferences() {
        return preferences;
    }

    public final void put(@NonNull String key, String value, boolean commit) {
        putString2(key, value, commit);
    }

    public final void putBoolean(@NonNull String key, boolean value) {
        putBoolean2(key, value);
    }
}
