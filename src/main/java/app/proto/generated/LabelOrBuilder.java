package app.proto.generated;

import d.d.f.s;

/**
 * Implemented by Label and its builder; declares nothing of its own.
 */
public interface LabelOrBuilder extends s {
}
