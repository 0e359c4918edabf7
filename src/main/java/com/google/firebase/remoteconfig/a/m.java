package com.google.firebase.remoteconfig.a;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared type for l and its builder, with no members of its own.
 */
public interface m extends MessageLiteOrBuilder {}
