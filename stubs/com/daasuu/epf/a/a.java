// Stand-in for the EPF fork's "16 mirror" (real name unknown; the short name kept) effect filter (shaopx VideoClipEditViewTest): a GlFilter that draws nothing.
package com.daasuu.epf.a;

import android.content.Context;

import com.daasuu.epf.filter.GlFilter;

public class a extends GlFilter {
    public a(Context context) {
    }
}
