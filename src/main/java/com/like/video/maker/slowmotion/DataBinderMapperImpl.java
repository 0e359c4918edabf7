/*
 * Maps layout resource ids to binding classes for data binding. The lookup turns a layout id into
 * a local index, and getDataBinder builds a ChangeImageEffectBinding only for the one registered
 * layout, and only when the view's tag matches. Any other layout yields null, and
 * collectDependencies adds the base adapters mapper so it can be searched as well.
 */
package com.like.video.maker.slowmotion;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.like.video.maker.slowmotion.databinding.ChangeImageEffectBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
    /**
     * Layout id to local index; SparseIntArray.get returns 0 for unknown ids, so 0 means the
     * layout is not handled here.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_image_effect, 1);
    }

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.activity_change_image_effect gives 1, and any other id gives 0 and
        // falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A handled layout must carry a tag, so a missing tag is an error rather than a null
            // result.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Only this exact tag string is accepted; any other tag throws instead of
                    // returning null.
                    if ("layout/activity_change_image_effect_0".equals(tag)) {
                        return new ChangeImageEffectBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_image_effect is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty view array yields no binding.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For the array form only the first view's tag is checked, and no layout is built from an
        // array, so a tagged view still gets null.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
