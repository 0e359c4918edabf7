// Stand-in for the EPF fork's "lightning" effect filter (shaopx VideoClipEditViewTest): a GlFilter that draws nothing.
package com.daasuu.epf.custfilter;

import android.content.Context;

import com.daasuu.epf.filter.GlFilter;

public class GlFlashFliter extends GlFilter {
    public GlFlashFliter(Context context) {
    }
}
