/*
 * Common interface that both MediaInfo and MediaInfoBuilder implement; it adds nothing to
 * MessageLiteOrBuilder.
 */
package app.proto.generated;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MediaInfoOrBuilder extends MessageLiteOrBuilder {
}
