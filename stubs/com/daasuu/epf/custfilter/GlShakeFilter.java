// Stand-in for the EPF fork's "Shake" effect filter (shaopx VideoClipEditViewTest): a GlFilter that draws nothing.
package com.daasuu.epf.custfilter;

import android.content.Context;

import com.daasuu.epf.filter.GlFilter;

public class GlShakeFilter extends GlFilter {
    public GlShakeFilter(Context context) {
    }
}
