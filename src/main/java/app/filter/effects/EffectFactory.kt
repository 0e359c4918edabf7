/*
 * Maps an effect name to a newly built GL filter, and supplies the list of icon-and-name pairs
 * that such names can come from. Each of the twelve names in listEffects matches exactly one
 * branch of create. So passing a listed name back into create yields that effect's filter instead
 * of the DefaultEffect fallback. Nothing is cached: every create call builds a new filter, and
 * every branch except the no-effect one passes the given Context to its filter.
 */
package app.filter.effects;

import android.content.Context;

import app.video.DefaultEffect;

import com.daasuu.epf.custfilter.Gl4SplitFilter;
import com.daasuu.epf.custfilter.Gl9SplitFilter;
import com.daasuu.epf.custfilter.GlFlashFliter;
import com.daasuu.epf.custfilter.GlMatrixFilter;
import com.daasuu.epf.custfilter.GlShakeFilter;
import com.daasuu.epf.custfilter.GlSoulOutFilter;
import com.daasuu.epf.custfilter.GlQuilezFilter;
import com.daasuu.epf.custfilter.GlZoomBlurFilter;
import com.daasuu.epf.filter.GlFilter;
import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.model.OptionItem;

object EffectFactory {

    /**
     * JvmStatic exposes create as a static method to Java callers, so they need not go through the
     * object's INSTANCE.
     */
    @JvmStatic
    fun create(name: String, context: Context): GlFilter {
        // Matching is exact and case-sensitive, so "lightning" and "glitch" stay lowercase. Any
        // other name yields DefaultEffect rather than failing.
        return when (name) {
            "No special effects" -> GlFilter()
            "Quilez effect" -> GlQuilezFilter(context)
            "Zoom Blur" -> GlZoomBlurFilter(context)
            "Matrix effect" -> GlMatrixFilter(context)
            "Shake" -> GlShakeFilter(context)
            "Quarter mirror" -> Gl4SplitFilter(context)
            "Soul out" -> GlSoulOutFilter(context)
            "Hallucinations" -> com.daasuu.epf.custfilter.GlHuanJueFliter(context)
            "lightning" -> GlFlashFliter(context)
            "glitch" -> com.daasuu.epf.custfilter.GlItchFilter(context)
            "16 mirror" -> com.daasuu.epf.custfilter.Gl16SplitFilter(context)
            "9 mirror" -> Gl9SplitFilter(context)
            else -> DefaultEffect(context)
        }
    }

    @JvmStatic
    fun listEffects(): List<OptionItem> {
        // The order here differs from the branch order in create, and callers receive this list
        // order. A new list is built on every call, so callers never share one instance.
        return listOf(
            OptionItem(R.drawable.ic_beauty_no, "No special effects"),
            OptionItem(R.drawable.ic_filter_langman, "Quilez effect"),
            OptionItem(R.drawable.ic_filter_langman, "Zoom Blur"),
            OptionItem(R.drawable.ic_filter_langman, "Matrix effect"),
            OptionItem(R.drawable.ic_filter_langman, "Soul out"),
            OptionItem(R.drawable.ic_filter_rixi, "Hallucinations"),
            OptionItem(R.drawable.ic_filter_qingliang, "lightning"),
            OptionItem(R.drawable.ic_filter_langman, "glitch"),
            OptionItem(R.drawable.ic_filter_langman, "Shake"),
            OptionItem(R.drawable.ic_filter_langman, "Quarter mirror"),
            OptionItem(R.drawable.ic_filter_langman, "9 mirror"),
            OptionItem(R.drawable.ic_filter_langman, "16 mirror")
        )
    }
}
