// Stand-in for the EPF fork's "16 mirror" effect filter (shaopx VideoClipEditViewTest; the fork's class name is not known, so it is
// named by its effect): a GlFilter that draws nothing.
package com.daasuu.epf.custfilter;

import android.content.Context;

import com.daasuu.epf.filter.GlFilter;

public class Gl16SplitFilter extends GlFilter {
    public Gl16SplitFilter(Context context) {
    }
}
