// Stand-in for the EPF fork's "Soul out" effect filter (shaopx VideoClipEditViewTest): a GlFilter that draws nothing.
package com.daasuu.epf.custfilter;

import android.content.Context;

import com.daasuu.epf.filter.GlFilter;

public class GlSoulOutFilter extends GlFilter {
    public GlSoulOutFilter(Context context) {
    }
}
