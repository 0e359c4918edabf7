/*
 * A GlFilter subclass with no behaviour of its own; its constructor ignores the Context it is
 * given.
 */
package app.video;

import android.content.Context;

import com.daasuu.epf.filter.GlFilter;

/**
 * The neutral effect EffectFactory falls back to for a name it does not know.
 */
public class DefaultEffect extends GlFilter {
    public DefaultEffect(Context context) {
    }
}
