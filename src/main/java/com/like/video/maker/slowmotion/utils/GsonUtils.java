/*
 * Converts a JSON array string into a list of objects of a given class with Gson.
 */
package com.like.video.maker.slowmotion.utils;

import java.util.ArrayList;
import java.util.List;

public class GsonUtils {
    private static com.google.gson.Gson gson;


    static {
        if (gson == null) {
            gson = new com.google.gson.Gson();
        }
    }

    
    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        List<T> mList = new ArrayList<>();
        // The first failure ends the loop, whether the text is not a JSON array or one element
        // cannot be converted. The exception is printed and the elements converted so far are
        // returned, so bad input gives an empty or partial list rather than an error.
        try {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            for (com.google.gson.JsonElement jsonElement : new com.google.gson.JsonParser().parse(json).getAsJsonArray()) {
                T bean = gson.fromJson(jsonElement, cls);
                mList.add(bean);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return mList;
    }
    
}
