/*
 * Common interface that both Label and LabelBuilder implement; it adds nothing to
 * MessageLiteOrBuilder.
 */
package app.proto.generated;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LabelOrBuilder extends MessageLiteOrBuilder {
}
