// Stand-in for the EPF fork's "Quilez effect" effect filter (shaopx VideoClipEditViewTest; the fork's class name is not known, so it is
// named by its effect): a GlFilter that draws nothing.
package com.daasuu.epf.custfilter;

import android.content.Context;

import com.daasuu.epf.filter.GlFilter;

public class GlQuilezFilter extends GlFilter {
    public GlQuilezFilter(Context context) {
    }
}
