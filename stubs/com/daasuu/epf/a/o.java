// Stand-in for the EPF fork's "Zoom Blur" (real name unknown; the short name kept) effect filter (shaopx VideoClipEditViewTest): a GlFilter that draws nothing.
package com.daasuu.epf.a;

import android.content.Context;

import com.daasuu.epf.filter.GlFilter;

public class o extends GlFilter {
    public o(Context context) {
    }
}
