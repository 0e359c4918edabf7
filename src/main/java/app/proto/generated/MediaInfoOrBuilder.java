package app.proto.generated;

import d.d.f.s;

/**
 * Implemented by MediaInfo and its builder; declares nothing of its own.
 */
public interface MediaInfoOrBuilder extends s {
}
