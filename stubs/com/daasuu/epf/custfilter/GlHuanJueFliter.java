// Stand-in for the EPF fork's "Hallucinations" effect filter (shaopx VideoClipEditViewTest): a GlFilter that draws nothing.
package com.daasuu.epf.custfilter;

import android.content.Context;

import com.daasuu.epf.filter.GlFilter;

public class GlHuanJueFliter extends GlFilter {
    public GlHuanJueFliter(Context context) {
    }
}
