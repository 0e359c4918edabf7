// Stand-in for the EPF fork's "glitch" effect filter (shaopx VideoClipEditViewTest): a GlFilter that draws nothing.
package com.daasuu.epf.custfilter;

import android.content.Context;

import com.daasuu.epf.filter.GlFilter;

public class GlItchFilter extends GlFilter {
    public GlItchFilter(Context context) {
    }
}
