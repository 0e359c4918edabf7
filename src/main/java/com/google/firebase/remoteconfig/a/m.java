package com.google.firebase.remoteconfig.a;

import d.d.f.s;

/**
 * Shared type for l and its builder, with no members of its own.
 */
public interface m extends s {}
