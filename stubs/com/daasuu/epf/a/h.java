// Stand-in for the EPF fork's "Matrix effect" (real name unknown; the short name kept) effect filter (shaopx VideoClipEditViewTest): a GlFilter that draws nothing.
package com.daasuu.epf.a;

import android.content.Context;

import com.daasuu.epf.filter.GlFilter;

public class h extends GlFilter {
    public h(Context context) {
    }
}
