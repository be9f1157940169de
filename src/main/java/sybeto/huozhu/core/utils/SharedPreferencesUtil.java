/*
 * Stores and reads values in the private "config" preferences file. On a write, the Java type of
 * the value picks the typed put call. On a read, the type of the default value picks the typed get
 * call. Callers must therefore read a key with a default of the same type it was saved with.
 */
package sybeto.huozhu.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Key-value storage in one preferences file, typed by the value's class. */
public class SharedPreferencesUtil {

    /**
     * Other code that reads the "config" file directly sees the same values.
     */
    private static final String FILE_NAME = "config";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Stores a String (also null), Integer, Boolean, Long or Float. */
    public static void saveData(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        // Null takes the String branch, since putString accepts a null value. Any type not listed
        // here writes nothing, and the empty edit is still applied.
        if (value == null || value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }
        // apply() updates the in-memory values at once and writes the file to disk in the
        // background.
        editor.apply();
    }

    /** Reads the value as the type of defaultValue (a String when it is null). */
    public static Object getData(Context context, String key, Object defaultValue) {
        SharedPreferences preferences = preferences(context);
        // If the stored value has another type than the default, SharedPreferences throws
        // ClassCastException rather than returning the default.
        if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        }
        // Reached for a String or null default, and also for any unlisted default type, whose cast
        // to String then fails.
        return preferences.getString(key, (String) defaultValue);
    }
}
