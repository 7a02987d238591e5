/*
 * Reads and writes single values in one private SharedPreferences file, picking the typed getter
 * or setter from the runtime class name of the value or default; String, Integer, Boolean, Float
 * and Long are handled.
 */
package com.pelmefen.gobbs.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {

    private static final String FILE_NAME = "fq_material_db";

    public static void setParam(Context context , String key , Object object){

        // A value of any other type matches no case, so nothing is written but commit still runs;
        // a null object throws here.
        String type = object.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        switch (type) {
            case "String":
                editor.putString(key, (String) object);
                break;
            case "Integer":
                editor.putInt(key, (Integer) object);
                break;
            case "Boolean":
                editor.putBoolean(key, (Boolean) object);
                break;
            case "Float":
                editor.putFloat(key, (Float) object);
                break;
            case "Long":
                editor.putLong(key, (Long) object);
                break;
        }

        // commit writes synchronously on the calling thread, and its success result is dropped.
        editor.commit();

    }

    public static Object getParam(Context context , String key , Object defaultObject){
        // The default's type picks the getter, so it must match the stored type; e.g. a default of
        // 0 reads via getInt, which throws ClassCastException if a String was stored.
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        switch (type) {
            case "String":
                return sharedPreferences.getString(key, (String) defaultObject);
            case "Integer":
                return sharedPreferences.getInt(key, (Integer) defaultObject);
            case "Boolean":
                return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
            case "Float":
                return sharedPreferences.getFloat(key, (Float) defaultObject);
            case "Long":
                return sharedPreferences.getLong(key, (Long) defaultObject);
        }

        // Reached only for an unsupported default type.
        return null;
    }
}
