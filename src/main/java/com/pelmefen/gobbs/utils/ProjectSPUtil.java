/*
 * Keeps a comma-joined search history string in preferences through SPUtil, newest entry first,
 * with add, read and clear operations.
 */
package com.pelmefen.gobbs.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class ProjectSPUtil {

    private static final String HISTORY_KEY = "searchHistory";

    public static void addSearchHistory(Context context, String value) {
        String current = getSearchHistory(context);
        if (!TextUtils.isEmpty(current)) {
            List<String> histories = Arrays.asList(current.split(","));
            if (!histories.contains(value)) {
                // Prepends the value plus a comma, so the stored string always ends in ","; e.g.
                // "a," becomes "b,a,", and split drops the trailing empty piece before the
                // duplicate check.
                SPUtil.setParam(context, HISTORY_KEY, value + "," + getSearchHistory(context));
            }
        } else {
            SPUtil.setParam(context, HISTORY_KEY, value + "," + getSearchHistory(context));
        }
    }

    public static String getSearchHistory(Context context){
        return (String) SPUtil.getParam(context, HISTORY_KEY, "");
    }

    public static void clearSearchHistory(Context context) {
        SPUtil.setParam(context, HISTORY_KEY, "");
    }


}
