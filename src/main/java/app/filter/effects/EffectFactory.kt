package app.filter.effects;

import android.content.Context;

import app.video.DefaultEffect;

import com.daasuu.epf.a.b_2;
import com.daasuu.epf.a.d_2;
import com.daasuu.epf.a.e_2;
import com.daasuu.epf.a.h_2;
import com.daasuu.epf.a.k;
import com.daasuu.epf.a.m;
import com.daasuu.epf.a.n;
import com.daasuu.epf.a.o;
import com.daasuu.epf.b.g_2;
import com.like.video.maker.slowmotion.R;
import com.like.video.maker.slowmotion.model.OptionItem;

/**
 * Effect names are the shared keys between create and listEffects, so renaming one side alone
 * breaks the match.
 */
object EffectFactory {

    @JvmStatic
    fun create(name: String, context: Context): g_2 {
        // Matching is exact and case-sensitive, so "lightning" and "glitch" stay lowercase. Any
        // other name yields DefaultEffect rather than failing. "glitch" is fully qualified because
        // a bare g_2 means the imported return type.
        return when (name) {
            "No special effects" -> g_2()
            "Quilez effect" -> n(context)
            "Zoom Blur" -> o(context)
            "Matrix effect" -> h_2(context)
            "Shake" -> k(context)
            "Quarter mirror" -> b_2(context)
            "Soul out" -> m(context)
            "Hallucinations" -> com.daasuu.epf.a.f_2(context)
            "lightning" -> e_2(context)
            "glitch" -> com.daasuu.epf.a.g_2(context)
            "16 mirror" -> com.daasuu.epf.a.a_2(context)
            "9 mirror" -> d_2(context)
            else -> DefaultEffect(context)
        }
    }

    @JvmStatic
    fun listEffects(): List<OptionItem> {
        // Display order differs from create's branch order, but every name here needs a branch
        // there.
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
