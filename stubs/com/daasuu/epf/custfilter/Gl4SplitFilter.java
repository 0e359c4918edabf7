// Stand-in for the EPF fork's "Quarter mirror" effect filter (shaopx VideoClipEditViewTest): a GlFilter that draws nothing.
package com.daasuu.epf.custfilter;

import android.content.Context;

import com.daasuu.epf.filter.GlFilter;

public class Gl4SplitFilter extends GlFilter {
    public Gl4SplitFilter(Context context) {
    }
}
