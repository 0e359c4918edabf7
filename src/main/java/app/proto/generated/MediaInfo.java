/*
 * Holds one media record of twelve scalar fields plus a repeated list of Label messages, and
 * converts it to and from the protobuf wire format by hand. writeTo encodes it, and
 * getSerializedSize computes the same byte count under the same skip-if-default tests, so the two
 * must always change together. parseFrom hands decoding to the library, which calls back into
 * dynamicMethod: MERGE_FROM_STREAM fills an instance tag by tag, and MAKE_IMMUTABLE freezes its
 * label list. One shared, frozen defaultInstance backs the parser, the builder and every default
 * lookup.
 */
package app.proto.generated;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class MediaInfo extends GeneratedMessageLite<MediaInfo, MediaInfo.MediaInfoBuilder> implements MediaInfoOrBuilder {
    private static volatile Parser<MediaInfo> PARSER;
    private static final MediaInfo defaultInstance;
    private String title_;
    private String url_;
    private long durationMs_;
    private String author_;
    private long sizeBytes_;
    private long createdAt_;
    private String thumbnail_;
    private String subtitle_;
    private String language_;
    private String category_;
    private String genre_;
    private int rating_;
    /**
     * This list may be the shared empty list from emptyProtobufList or a frozen list, which is why
     * the stream merge checks isModifiable before adding to it.
     */
    private Internal.ProtobufList<Label> labels_;
    private int bitField0_;

    static {
        // Built and frozen once at class load, before parseFrom or any builder can reach it.
        defaultInstance = new MediaInfo();
        defaultInstance.makeImmutable();
    }

    /**
     * Every string starts as "" rather than null, which the isEmpty tests in writeTo,
     * getSerializedSize and VISIT depend on.
     */
    private MediaInfo() {
        this.title_ = "";
        this.url_ = "";
        this.author_ = "";
        this.thumbnail_ = "";
        this.subtitle_ = "";
        this.language_ = "";
        this.category_ = "";
        this.genre_ = "";
        this.labels_ = emptyProtobufList();
    }

    /**
     * Parses the whole array as one message, using defaultInstance as the prototype; the
     * field-by-field decoding happens in MERGE_FROM_STREAM.
     */
    public static MediaInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(defaultInstance, data);
    }

    public String getTitle() {
        return this.title_;
    }

    public String getUrl() {
        return this.url_;
    }

    public long getDurationMs() {
        return this.durationMs_;
    }

    public String getAuthor() {
        return this.author_;
    }

    public long getSizeBytes() {
        return this.sizeBytes_;
    }

    public long getCreatedAt() {
        return this.createdAt_;
    }

    // writeTo and getSerializedSize are abstract in protobuf-lite 3.0.1. Fields equal to their
    // default ("" or 0) are not written; labels are written in list order.
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!title_.isEmpty()) {
            output.writeString(1, title_);
        }
        if (!url_.isEmpty()) {
            output.writeString(2, url_);
        }
        // Only exactly 0 counts as the default here, so negative durations are still written.
        if (durationMs_ != 0L) {
            output.writeInt64(3, durationMs_);
        }
        if (!author_.isEmpty()) {
            output.writeString(4, author_);
        }
        if (sizeBytes_ != 0L) {
            output.writeInt64(5, sizeBytes_);
        }
        if (createdAt_ != 0L) {
            output.writeInt64(6, createdAt_);
        }
        if (!thumbnail_.isEmpty()) {
            output.writeString(7, thumbnail_);
        }
        if (!subtitle_.isEmpty()) {
            output.writeString(8, subtitle_);
        }
        if (!language_.isEmpty()) {
            output.writeString(9, language_);
        }
        if (!category_.isEmpty()) {
            output.writeString(10, category_);
        }
        if (!genre_.isEmpty()) {
            output.writeString(11, genre_);
        }
        if (rating_ != 0) {
            output.writeInt32(12, rating_);
        }
        // Writes one length-delimited entry per Label, each serialised by that Label's own
        // writeTo. An empty list writes nothing.
        for (Label label : labels_) {
            output.writeMessage(13, label);
        }
    }

    @Override
    public int getSerializedSize() {
        // Each term is tag plus length plus payload for exactly the fields writeTo emits. If the
        // two ever disagree, any length prefix taken from this size will not match the bytes
        // actually written.
        int size = 0;
        if (!title_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, title_);
        }
        if (!url_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, url_);
        }
        if (durationMs_ != 0L) {
            // Example: durationMs_ = 1500 costs one tag byte plus a two-byte varint, 3 bytes in
            // all. A negative value is sign-extended to ten varint bytes, so -1 costs 11.
            size += CodedOutputStream.computeInt64Size(3, durationMs_);
        }
        if (!author_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, author_);
        }
        if (sizeBytes_ != 0L) {
            size += CodedOutputStream.computeInt64Size(5, sizeBytes_);
        }
        if (createdAt_ != 0L) {
            size += CodedOutputStream.computeInt64Size(6, createdAt_);
        }
        if (!thumbnail_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(7, thumbnail_);
        }
        if (!subtitle_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(8, subtitle_);
        }
        if (!language_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(9, language_);
        }
        if (!category_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(10, category_);
        }
        if (!genre_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(11, genre_);
        }
        if (rating_ != 0) {
            size += CodedOutputStream.computeInt32Size(12, rating_);
        }
        for (Label label : labels_) {
            // Each entry costs one tag byte, a varint length and the Label's own size. A Label
            // with text "hi" is 4 bytes, so its entry here is 6.
            size += CodedOutputStream.computeMessageSize(13, label);
        }
        return size;
    }

    // Protobuf-lite dispatch for the message operations
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // done is declared before the switch, but only the stream merge uses it.
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MediaInfo();
            }
            case IS_INITIALIZED: {
                // Returns the same non-null object whatever the fields hold, so the answer never
                // depends on content.
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                // Freezes the label list so that no one can append to a finished message's labels;
                // the string and number fields are immutable values already.
                this.labels_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new MediaInfo.MediaInfoBuilder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                MediaInfo other = (MediaInfo) arg1;
                // Each side's presence is passed as non-empty or non-zero, so the visitor treats a
                // "" or 0 value as unset.
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_,
                        !other.title_.isEmpty(), other.title_);
                this.url_ = visitor.visitString(!this.url_.isEmpty(), this.url_,
                        !other.url_.isEmpty(), other.url_);
                this.durationMs_ = visitor.visitLong(this.durationMs_ != 0L, this.durationMs_,
                        other.durationMs_ != 0L, other.durationMs_);
                this.author_ = visitor.visitString(!this.author_.isEmpty(), this.author_,
                        !other.author_.isEmpty(), other.author_);
                this.sizeBytes_ = visitor.visitLong(this.sizeBytes_ != 0L, this.sizeBytes_,
                        other.sizeBytes_ != 0L, other.sizeBytes_);
                this.createdAt_ = visitor.visitLong(this.createdAt_ != 0L, this.createdAt_,
                        other.createdAt_ != 0L, other.createdAt_);
                this.thumbnail_ = visitor.visitString(!this.thumbnail_.isEmpty(), this.thumbnail_,
                        !other.thumbnail_.isEmpty(), other.thumbnail_);
                this.subtitle_ = visitor.visitString(!this.subtitle_.isEmpty(), this.subtitle_,
                        !other.subtitle_.isEmpty(), other.subtitle_);
                this.language_ = visitor.visitString(!this.language_.isEmpty(), this.language_,
                        !other.language_.isEmpty(), other.language_);
                this.category_ = visitor.visitString(!this.category_.isEmpty(), this.category_,
                        !other.category_.isEmpty(), other.category_);
                this.genre_ = visitor.visitString(!this.genre_.isEmpty(), this.genre_,
                        !other.genre_.isEmpty(), other.genre_);
                this.rating_ = visitor.visitInt(this.rating_ != 0, this.rating_,
                        other.rating_ != 0, other.rating_);
                // The lists are handed whole to visitList, so the visitor decides how two label
                // lists combine, rather than a presence test as with the fields above.
                this.labels_ = visitor.visitList(this.labels_, other.labels_);
                // bitField0_ is OR-ed in only for the MergeFromVisitor.INSTANCE visitor; any other
                // visitor leaves it unchanged.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Runs until tag 0 arrives or skipField returns false. Duplicate scalar tags
                // overwrite, so the last occurrence wins.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                            }
                            break;
                            // A tag is the field number shifted left three bits, OR-ed with the
                            // wire type. 10 is field 1 length-delimited (1 << 3 | 2), 24 is field
                            // 3 varint (3 << 3 | 0), and 106 is field 13 length-delimited (13 << 3
                            // | 2).
                            case 10: {
                                String s = input.readStringRequireUtf8();
                                this.title_ = s;
                            }
                            break;
                            case 18: {
                                String s = input.readStringRequireUtf8();
                                this.url_ = s;
                            }
                            break;
                            // Read as a signed varint, so a negative value written by writeInt64
                            // comes back unchanged.
                            case 24: {
                                this.durationMs_ = input.readInt64();
                            }
                            break;
                            case 34: {
                                String s = input.readStringRequireUtf8();
                                this.author_ = s;
                            }
                            break;
                            case 40: {
                                this.sizeBytes_ = input.readInt64();
                            }
                            break;
                            case 48: {
                                this.createdAt_ = input.readInt64();
                            }
                            break;
                            case 58: {
                                String s = input.readStringRequireUtf8();
                                this.thumbnail_ = s;
                            }
                            break;
                            case 66: {
                                String s = input.readStringRequireUtf8();
                                this.subtitle_ = s;
                            }
                            break;
                            case 74: {
                                String s = input.readStringRequireUtf8();
                                this.language_ = s;
                            }
                            break;
                            case 82: {
                                String s = input.readStringRequireUtf8();
                                this.category_ = s;
                            }
                            break;
                            case 90: {
                                String s = input.readStringRequireUtf8();
                                this.genre_ = s;
                            }
                            break;
                            // This class's writeTo omits a zero rating, so when the tag is absent
                            // rating_ keeps its default of 0.
                            case 96: {
                                this.rating_ = input.readInt32();
                            }
                            break;
                            case 106: {
                                // When labels_.isModifiable() is false, the list is first replaced
                                // by mutableCopy(labels_). Each tag 106 appends one Label, so
                                // repeated entries accumulate in stream order.
                                if (!this.labels_.isModifiable()) {
                                    this.labels_ = mutableCopy(this.labels_);
                                }
                                this.labels_.add(input.readMessage(Label.parser(), extensionRegistry));
                            }
                            break;
                            // Unknown tags go to input.skipField(tag); a false result stops the
                            // loop just as tag 0 does.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching this partly filled message keeps the fields read before the
                        // failure together with the exception.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // The IOException is converted to InvalidProtocolBufferException with this
                        // partial message attached, then wrapped unchecked like the path above.
                        InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
                        exception.setUnfinishedMessage(this);
                        throw new RuntimeException(exception);
                    }
                }
            }
            // MERGE_FROM_STREAM returns nothing itself, so once its loop ends control falls into
            // this case and a stream merge returns defaultInstance.
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                // Double-checked lock on MediaInfo.class; because PARSER is volatile, the parser
                // is built once and every thread sees it fully constructed.
                if (PARSER == null) {
                    synchronized (MediaInfo.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached by any MethodToInvoke that the switch does not list, since the switch has no
        // default branch.
        throw new UnsupportedOperationException();
    }

    /**
     * The constructor is private, so only the NEW_BUILDER dispatch creates builders, and each one
     * starts from defaultInstance.
     */
    public static final class MediaInfoBuilder extends GeneratedMessageLite.Builder<MediaInfo, MediaInfo.MediaInfoBuilder> implements MediaInfoOrBuilder {
        private MediaInfoBuilder() {
            super(defaultInstance);
        }
    }
}
