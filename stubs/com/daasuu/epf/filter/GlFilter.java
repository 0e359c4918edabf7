// Stand-in for com.daasuu.epf.filter.GlFilter (shaopx EPF fork): the pass-through GL filter; it draws nothing.
package com.daasuu.epf.filter;

public class GlFilter {
}
