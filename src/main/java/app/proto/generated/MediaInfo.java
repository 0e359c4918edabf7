package app.proto.generated;

import d.d.f.f_2;
import d.d.f.h_2;
import d.d.f.l;
import d.d.f.m;
import d.d.f.n;
import d.d.f.u;

import java.io.IOException;

/**
 * Holds strings, int64 values, an int32 rating at field 12, and repeated Label entries at field
 * 13.
 */
public final class MediaInfo extends l<MediaInfo, MediaInfo.MediaInfoBuilder> implements MediaInfoOrBuilder {
    private static volatile u<MediaInfo> PARSER;
    /**
     * Assigned only in the static block below; PARSER stays null until GET_PARSER first runs.
     */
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
    private m.a_2<Label> labels_;
    private int bitField0_;

    static {
        defaultInstance = new MediaInfo();
        defaultInstance.f();
    }

    /**
     * Every string starts as "" so the isEmpty() presence checks in VISIT see a value on a fresh
     * instance. Numeric fields start at 0.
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
        this.labels_ = l.e();
    }

    public static MediaInfo parseFrom(byte[] data) {
        return l.a(defaultInstance, data);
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

    // Protobuf-lite dispatch for the message operations
    @Override
    protected final Object a(l.i_2 method, Object arg0, Object arg1) {
        boolean mergeFromFrom = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MediaInfo();
            }
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                // The repeated labels_ is the only field this case acts on; scalar and string
                // fields need no step.
                this.labels_.p();
                return null;
            }
            case NEW_BUILDER: {
                return new MediaInfo.MediaInfoBuilder();
            }
            case VISIT: {
                l.j_2 visitor = (l.j_2) arg0;
                MediaInfo other = (MediaInfo) arg1;
                // Scalars count as present only when non-empty or non-zero. An explicit 0 duration
                // or "" title therefore merges as if unset.
                this.title_ = visitor.a(!this.title_.isEmpty(), this.title_,
                        !other.title_.isEmpty(), other.title_);
                this.url_ = visitor.a(!this.url_.isEmpty(), this.url_,
                        !other.url_.isEmpty(), other.url_);
                this.durationMs_ = visitor.a(this.durationMs_ != 0L, this.durationMs_,
                        other.durationMs_ != 0L, other.durationMs_);
                this.author_ = visitor.a(!this.author_.isEmpty(), this.author_,
                        !other.author_.isEmpty(), other.author_);
                this.sizeBytes_ = visitor.a(this.sizeBytes_ != 0L, this.sizeBytes_,
                        other.sizeBytes_ != 0L, other.sizeBytes_);
                this.createdAt_ = visitor.a(this.createdAt_ != 0L, this.createdAt_,
                        other.createdAt_ != 0L, other.createdAt_);
                this.thumbnail_ = visitor.a(!this.thumbnail_.isEmpty(), this.thumbnail_,
                        !other.thumbnail_.isEmpty(), other.thumbnail_);
                this.subtitle_ = visitor.a(!this.subtitle_.isEmpty(), this.subtitle_,
                        !other.subtitle_.isEmpty(), other.subtitle_);
                this.language_ = visitor.a(!this.language_.isEmpty(), this.language_,
                        !other.language_.isEmpty(), other.language_);
                this.category_ = visitor.a(!this.category_.isEmpty(), this.category_,
                        !other.category_.isEmpty(), other.category_);
                this.genre_ = visitor.a(!this.genre_.isEmpty(), this.genre_,
                        !other.genre_.isEmpty(), other.genre_);
                this.rating_ = visitor.a(this.rating_ != 0, this.rating_,
                        other.rating_ != 0, other.rating_);
                // The repeated field has no presence test; both lists go to the visitor whole.
                this.labels_ = visitor.a(this.labels_, other.labels_);
                // bitField0_ is OR-ed in only for the l.h_2.a visitor; any other visitor leaves it
                // unchanged.
                if (visitor == l.h_2.a) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                f_2 input = (f_2) arg0;
                h_2 extensionRegistry = (h_2) arg1;
                while (!mergeFromFrom) {
                    try {
                        // Tag = field number << 3 | wire type. For example, 24 = 3 << 3 | 0
                        // (durationMs, varint) and 106 = 13 << 3 | 2 (one length-delimited Label).
                        int tag = input.q();
                        switch (tag) {
                            // A 0 tag ends the loop.
                            case 0: {
                                mergeFromFrom = true;
                            }
                            break;
                            case 10: {
                                String s = input.p();
                                this.title_ = s;
                            }
                            break;
                            case 18: {
                                String s = input.p();
                                this.url_ = s;
                            }
                            break;
                            case 24: {
                                this.durationMs_ = input.h();
                            }
                            break;
                            case 34: {
                                String s = input.p();
                                this.author_ = s;
                            }
                            break;
                            case 40: {
                                this.sizeBytes_ = input.h();
                            }
                            break;
                            case 48: {
                                this.createdAt_ = input.h();
                            }
                            break;
                            case 58: {
                                String s = input.p();
                                this.thumbnail_ = s;
                            }
                            break;
                            case 66: {
                                String s = input.p();
                                this.subtitle_ = s;
                            }
                            break;
                            case 74: {
                                String s = input.p();
                                this.language_ = s;
                            }
                            break;
                            case 82: {
                                String s = input.p();
                                this.category_ = s;
                            }
                            break;
                            case 90: {
                                String s = input.p();
                                this.genre_ = s;
                            }
                            break;
                            // 96 = 12 << 3 | 0: rating as a varint.
                            case 96: {
                                this.rating_ = input.d();
                            }
                            break;
                            case 106: {
                                // When labels_.q() is false, the list is first replaced by
                                // l.a(labels_). Each tag 106 appends one Label, so repeated
                                // entries accumulate in stream order.
                                if (!this.labels_.q()) {
                                    this.labels_ = l.a(this.labels_);
                                }
                                this.labels_.add(input.a(Label.parser(), extensionRegistry));
                            }
                            break;
                            // Unknown tags go to input.d(tag); a false result stops the loop just
                            // as tag 0 does.
                            default: {
                                if (!input.d(tag)) {
                                    mergeFromFrom = true;
                                }
                            }
                        }
                    } catch (n e) {
                        e.a(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // The IOException is converted to n with this partial message attached,
                        // then wrapped unchecked like the n path above.
                        n exception = new n(e.getMessage());
                        exception.a(this);
                        throw new RuntimeException(exception);
                    }
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                // Double-checked locking; it relies on PARSER being volatile so a half-built
                // parser is never seen.
                if (PARSER == null) {
                    synchronized (MediaInfo.class) {
                        if (PARSER == null) {
                            PARSER = new l.b_2<>(defaultInstance);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Any method value without a case above ends here.
        throw new UnsupportedOperationException();
    }

    public static final class MediaInfoBuilder extends l.a_2<MediaInfo, MediaInfo.MediaInfoBuilder> implements MediaInfoOrBuilder {
        private MediaInfoBuilder() {
            super(defaultInstance);
        }
    }
}
