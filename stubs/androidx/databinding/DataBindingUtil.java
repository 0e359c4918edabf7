// Stand-in for androidx.databinding.DataBindingUtil (data binding runtime, not served): setContentView through the app's mapper.
package androidx.databinding;

import android.app.Activity;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new com.like.video.maker.slowmotion.DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Only the first child is bound, while the library binds every added child when there are
        // several.
        return (T) sMapper.getDataBinder(null, content.getChildAt(0), layoutId);
    }
}
