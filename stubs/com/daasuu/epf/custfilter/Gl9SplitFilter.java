// Stand-in for the EPF fork's "9 mirror" effect filter (shaopx VideoClipEditViewTest; the fork's class name is not known, so it is
// named by its effect): a GlFilter that draws nothing.
package com.daasuu.epf.custfilter;

import android.content.Context;

import com.daasuu.epf.filter.GlFilter;

public class Gl9SplitFilter extends GlFilter {
    public Gl9SplitFilter(Context context) {
    }
}
