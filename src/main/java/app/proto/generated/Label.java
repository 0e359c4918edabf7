package app.proto.generated;

import d.d.f.f_2;
import d.d.f.h_2;
import d.d.f.l;
import d.d.f.n;
import d.d.f.u;

import java.io.IOException;

/**
 * A message with one string field, text, at field number 1.
 */
public final class Label extends l<Label, Label.LabelBuilder> implements LabelOrBuilder {
    private static final Label defaultInstance = new Label();
    /**
     * It is volatile so the double-checked lazy setup in GET_PARSER hands other threads a fully
     * built parser.
     */
    private static volatile u<Label> PARSER;
    private String text_ = "";

    private Label() {
    }

    public static u<Label> parser() {
        return defaultInstance.c();
    }

    // Protobuf-lite dispatch for the message operations
    @Override
    protected final Object a(l.i_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Label();
            }
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Label.LabelBuilder();
            }
            case VISIT: {
                l.j_2 visitor = (l.j_2) arg0;
                Label other = (Label) arg1;
                // Presence is judged by non-empty text, so an explicit "" on either side counts as
                // unset.
                text_ = visitor.a(!text_.isEmpty(), text_,
                        !other.text_.isEmpty(), other.text_);
                l.h_2 mergeFromVisitor = l.h_2.a;
                return this;
            }
            case MERGE_FROM_STREAM: {
                f_2 input = (f_2) arg0;
                h_2 extensionRegistry = (h_2) arg1;
                boolean done = false;
                // Reads tags until a 0 tag arrives or input.d(tag) returns false.
                while (!done) {
                    try {
                        int tag = input.q();
                        switch (tag) {
                            case 0: {
                                done = true;
                            }
                            break;
                            // 10 = 1 << 3 | 2: field 1 with wire type 2, the length-delimited
                            // text.
                            case 10: {
                                String s = input.p();
                                text_ = s;
                            }
                            break;
                            default: {
                                if (!input.d(tag)) {
                                    done = true;
                                }
                            }
                            break;
                        }
                    } catch (n e) {
                        // This partly merged message is attached before being rethrown unchecked.
                        e.a(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {

                        // An IOException is turned into n first, so both paths surface the same
                        // wrapped type.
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
                // The outer check skips locking once PARSER is set. The inner check stops two
                // threads from each creating one.
                if (PARSER == null) {
                    synchronized (Label.class) {
                        if (PARSER == null) {
                            PARSER = new l.b_2<>(defaultInstance);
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

    public static final class LabelBuilder extends l.a_2<Label, LabelBuilder> implements LabelOrBuilder {
        private LabelBuilder() {
            super(defaultInstance);
        }

    }

    static {
        // This runs after the defaultInstance initializer above, since static initializers run in
        // textual order.
        defaultInstance.f();
    }
}
