package com.google.firebase.remoteconfig.a;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Message with three optional fields. Bits of f record which were set: 0x1 for g, 0x2 for h, 0x4
 * for i.
 */
public final class l extends GeneratedMessageLite<l, l.a_2>
    implements m {
  private int f;
  private int g;
  private long h;
  /**
   * Starts as the empty string rather than null, so reading i before it is set never yields null.
   */
  private String i = "";
  private static final l d_5 = new l();

  static {
    d_5.makeImmutable();
  }

  private l() {
    super();
  }

  /**
   * Tests bit 0x1, the presence flag for g. The mapping is k→0x1, i→0x2, j→0x4, which does not
   * follow the method names.
   */
  public boolean k() {
    return (this.f & 0x1) == 0x1;
  }

  public boolean i() {
    return (this.f & 0x2) == 0x2;
  }

  public boolean j() {
    return (this.f & 0x4) == 0x4;
  }

  public static final class a_2
      extends GeneratedMessageLite.Builder<l, l.a_2>
      implements m {
    private a_2() {
      super(l.d_5);
    }
  }

  public static Parser<l> l() {
    return d_5.getParserForType();
  }

  // writeTo and getSerializedSize are abstract in protobuf-lite 3.0.1. Only fields whose presence
  // bit is set are written, then the unknown fields kept by parseUnknownField.
  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (k()) {
      output.writeInt32(1, g);
    }
    if (i()) {
      output.writeFixed64(2, h);
    }
    if (j()) {
      output.writeString(3, this.i);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = unknownFields.getSerializedSize();
    if (k()) {
      size += CodedOutputStream.computeInt32Size(1, g);
    }
    if (i()) {
      size += CodedOutputStream.computeFixed64Size(2, h);
    }
    if (j()) {
      size += CodedOutputStream.computeStringSize(3, this.i);
    }
    return size;
  }

  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Every operation is dispatched through this one method. Cases that break out of the switch
    // return d_5.
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new l();
      case NEW_BUILDER:
        return new a_2();
      case MAKE_IMMUTABLE:
        return null;
      case IS_INITIALIZED:
        return d_5;
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        l other = (l) arg1;
        // Each field merge passes the presence flags of both sides together with their values.
        g = visitor.visitInt(k(), g,
            other.k(), other.g);
        h = visitor.visitLong(i(), h,
            other.i(), other.h);
        this.i = visitor.visitString(j(), this.i,
            other.j(), other.i);
        // The other side's presence bits are ORed in only for this one visitor instance.
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          f |= other.f;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag;
            // A tag is (field << 3) | wire type. So 8 = field 1 varint, 17 = field 2 fixed64, 26 =
            // field 3 length-delimited, and 0 ends the input.
            tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8:
                f |= 0x1;
                g = input.readInt32();
                break;
              case 17:
                f |= 0x2;
                h = input.readFixed64();
                break;
              case 26:
                String s = input.readString();
                f |= 0x4;
                this.i = s;
                break;
              default:
                {
                  // Unknown tags go to parseUnknownField(tag, input). A false return stops
                  // parsing.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                }
            }
          } catch (InvalidProtocolBufferException e) {
            e.setUnfinishedMessage(this);
            // Both kinds of failure leave this method as an unchecked RuntimeException wrapping
            // InvalidProtocolBufferException.
            throw new RuntimeException(e);
          } catch (IOException e) {
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
            exception.setUnfinishedMessage(this);
            throw new RuntimeException(exception);
          }
        }
        break;
      }
      case GET_DEFAULT_INSTANCE:
        break;
      case GET_PARSER:
        // Double-checked locking. e is volatile so another thread never sees a partly built
        // parser.
        if (e == null) {
          synchronized (l.class) {
            if (e == null) {
              e = new GeneratedMessageLite.DefaultInstanceBasedParser<>(d_5);
            }
          }
        }
        return e;
      default:
        throw new UnsupportedOperationException();
    }
    return d_5;
  }

  private static volatile Parser<l> e;
}
