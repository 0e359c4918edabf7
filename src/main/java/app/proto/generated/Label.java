/*
 * Encodes and decodes a protobuf message with one string field, text_, at field number 1.
 * MediaInfo uses it as the element type of its repeated label list. writeTo and getSerializedSize
 * apply the same skip-when-empty rule. Decoding, building and merging run through dynamicMethod,
 * which the library calls with one MethodToInvoke per operation. A single frozen defaultInstance,
 * created at class load, backs parser(), LabelBuilder and GET_DEFAULT_INSTANCE, and the parser
 * itself is created lazily, once.
 */
package app.proto.generated;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Label extends GeneratedMessageLite<Label, Label.LabelBuilder> implements LabelOrBuilder {
    /**
     * Static initialisers run in textual order, so this instance already exists when the static
     * block at the end of the class freezes it.
     */
    private static final Label defaultInstance = new Label();
    /**
     * volatile makes a thread that sees PARSER as non-null also see the parser fully built by the
     * double-checked lock in GET_PARSER.
     */
    private static volatile Parser<Label> PARSER;
    private String text_ = "";

    private Label() {
    }

    public static Parser<Label> parser() {
        return defaultInstance.getParserForType();
    }

    // writeTo and getSerializedSize are abstract in protobuf-lite 3.0.1; unset ("") text is not
    // written.
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!text_.isEmpty()) {
            output.writeString(1, text_);
        }
    }

    @Override
    public int getSerializedSize() {
        // For text "hi" this is one tag byte, one length byte and two UTF-8 bytes, 4 in total.
        // Empty text gives 0, so a default Label encodes to no bytes at all.
        return text_.isEmpty() ? 0 : CodedOutputStream.computeStringSize(1, text_);
    }

    // Protobuf-lite dispatch for the message operations
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Label();
            }
            case IS_INITIALIZED: {
                // Returns the same non-null object whatever text_ holds, so the answer never
                // depends on the message's content.
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                // There is nothing to freeze, since the only field is a String.
                return null;
            }
            case NEW_BUILDER: {
                return new Label.LabelBuilder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Label other = (Label) arg1;
                // Each side's presence is passed as non-emptiness, so whichever visitor runs
                // treats an empty string as unset.
                text_ = visitor.visitString(!text_.isEmpty(), text_,
                        !other.text_.isEmpty(), other.text_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tags until a 0 tag arrives or input.skipField(tag) returns false.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                            }
                            break;
                            // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2).
                            // A repeated field 1 simply overwrites, so the last value read wins.
                            case 10: {
                                String s = input.readStringRequireUtf8();
                                text_ = s;
                            }
                            break;
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                            }
                            break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached before wrapping, so the fields
                        // read before the failure stay reachable from the exception.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {

                        // An IOException is turned into InvalidProtocolBufferException first, so
                        // both paths surface the same wrapped type.
                        InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
                        exception.setUnfinishedMessage(this);
                        throw new RuntimeException(exception);
                    }
                }
            }
            // MERGE_FROM_STREAM has no return of its own, so when its loop ends control falls into
            // this case and the merge returns defaultInstance.
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (Label.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * The constructor is private, so only the NEW_BUILDER dispatch creates builders, and each one
     * starts from defaultInstance.
     */
    public static final class LabelBuilder extends GeneratedMessageLite.Builder<Label, LabelBuilder> implements LabelOrBuilder {
        private LabelBuilder() {
            super(defaultInstance);
        }

    }

    static {
        defaultInstance.makeImmutable();
    }
}
