// Stand-in for the EPF fork's "9 mirror" (real name unknown; the short name kept) effect filter (shaopx VideoClipEditViewTest): a GlFilter that draws nothing.
package com.daasuu.epf.a;

import android.content.Context;

import com.daasuu.epf.filter.GlFilter;

public class d extends GlFilter {
    public d(Context context) {
    }
}
