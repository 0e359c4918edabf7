package com.google.firebase.remoteconfig.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared type for Resource and its builder, with no members of its own.
 */
public interface ResourceOrBuilder extends MessageLiteOrBuilder {}
