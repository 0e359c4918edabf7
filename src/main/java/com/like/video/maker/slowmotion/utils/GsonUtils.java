package com.like.video.maker.slowmotion.utils;

import java.util.ArrayList;
import java.util.List;

public class GsonUtils {
    private static d.d.e.q gson;


    static {
        if (gson == null) {
            gson = new d.d.e.q();
        }
    }

    
    /**
     * Always returns a list and never null. If parsing fails, the exception is printed and the
     * elements read so far are returned, possibly none.
     */
    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        List<T> mList = new ArrayList<>();
        try {
            d.d.e.q gson = new d.d.e.q();
            for (d.d.e.w jsonElement : new d.d.e.B().a(json).b()) {
                T bean = gson.a(jsonElement, cls);
                mList.add(bean);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return mList;
    }
    
}
