/*
 * Holds an int id, a 64-bit time and a string for protobuf-lite, and tracks each one with a
 * presence bit. The runtime sends instance creation, builders, merging, stream parsing and parser
 * lookup through dynamicMethod. That method fills the fields and bits that writeTo and
 * getSerializedSize later read, so both of those emit only fields whose bit is set.
 * DEFAULT_INSTANCE is frozen in the static block and is the prototype for Builder and for the
 * lazily built PARSER.
 */
package com.google.firebase.remoteconfig.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Message with three optional fields. Bits of bitField0_ record which were set: 0x1 for
 * resourceId_, 0x2 for appUpdateTime_, 0x4 for namespace_.
 */
public final class Resource extends GeneratedMessageLite<Resource, Resource.Builder>
    implements ResourceOrBuilder {
  /**
   * Bits are only ever ORed in, by stream parsing and by merging; nothing in this class clears
   * them.
   */
  private int bitField0_;
  private int resourceId_;
  /**
   * Encoded as fixed64, so it always takes 8 bytes on the wire, whatever its value.
   */
  private long appUpdateTime_;
  /**
   * Starts as the empty string rather than null, so reading namespace_ before it is set never
   * yields null.
   */
  private String namespace_ = "";
  private static final Resource DEFAULT_INSTANCE = new Resource();

  static {
    // Runs when the class initializes, so the shared instance is already frozen before parser() or
    // a Builder can reach it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  /**
   * Private, so new instances come from dynamicMethod's NEW_MUTABLE_INSTANCE case.
   */
  private Resource() {
    super();
  }

  /**
   * Tests bit 0x1, the presence flag for resourceId_.
   */
  public boolean hasResourceId() {
    return (this.bitField0_ & 0x1) == 0x1;
  }

  public boolean hasAppUpdateTime() {
    return (this.bitField0_ & 0x2) == 0x2;
  }

  public boolean hasNamespace() {
    return (this.bitField0_ & 0x4) == 0x4;
  }

  public static final class Builder
      extends GeneratedMessageLite.Builder<Resource, Resource.Builder>
      implements ResourceOrBuilder {
    private Builder() {
      super(Resource.DEFAULT_INSTANCE);
    }
  }

  /**
   * getParserForType resolves through dynamicMethod's GET_PARSER case, so the first call here
   * creates the shared parser.
   */
  public static Parser<Resource> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  // writeTo and getSerializedSize are abstract in protobuf-lite 3.0.1. Only fields whose presence
  // bit is set are written, then the unknown fields kept by parseUnknownField.
  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (hasResourceId()) {
      // Written as a varint; a negative id is sign-extended and takes 10 bytes.
      output.writeInt32(1, resourceId_);
    }
    if (hasAppUpdateTime()) {
      output.writeFixed64(2, appUpdateTime_);
    }
    if (hasNamespace()) {
      output.writeString(3, this.namespace_);
    }
    // Unknown fields are written after the known ones, so fields kept by parseUnknownField survive
    // a parse followed by a rewrite.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // Must test the same presence bits as writeTo, or the computed size and the bytes written
    // disagree. For example, with only resourceId_ = 5 set, the size is 1 tag byte plus 1 varint
    // byte, 2 bytes; setting appUpdateTime_ as well adds 1 plus 8, for 11, plus any unknown
    // fields.
    int size = unknownFields.getSerializedSize();
    if (hasResourceId()) {
      size += CodedOutputStream.computeInt32Size(1, resourceId_);
    }
    if (hasAppUpdateTime()) {
      size += CodedOutputStream.computeFixed64Size(2, appUpdateTime_);
    }
    if (hasNamespace()) {
      size += CodedOutputStream.computeStringSize(3, this.namespace_);
    }
    return size;
  }

  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Every operation is dispatched through this one method. Cases that break out of the switch
    // return DEFAULT_INSTANCE.
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new Resource();
      case NEW_BUILDER:
        return new Builder();
      case MAKE_IMMUTABLE:
        // No field here is a collection, so there is nothing more to freeze.
        return null;
      case IS_INITIALIZED:
        return DEFAULT_INSTANCE;
      // Merges other into this message; for each field the visitor picks the resulting value from
      // both presence flags and both values.
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        Resource other = (Resource) arg1;
        // Each field merge passes the presence flags of both sides together with their values.
        resourceId_ = visitor.visitInt(hasResourceId(), resourceId_,
            other.hasResourceId(), other.resourceId_);
        appUpdateTime_ = visitor.visitLong(hasAppUpdateTime(), appUpdateTime_,
            other.hasAppUpdateTime(), other.appUpdateTime_);
        this.namespace_ = visitor.visitString(hasNamespace(), this.namespace_,
            other.hasNamespace(), other.namespace_);
        // The other side's presence bits are ORed in only for this one visitor instance.
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Reads one tag per pass until the end of input (tag 0) or until parseUnknownField turns a
        // tag down.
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
                bitField0_ |= 0x1;
                resourceId_ = input.readInt32();
                break;
              case 17:
                bitField0_ |= 0x2;
                appUpdateTime_ = input.readFixed64();
                break;
              case 26:
                // The string is read before bit 0x4 is set, so a failed read leaves the bit
                // unchanged.
                String s = input.readString();
                bitField0_ |= 0x4;
                this.namespace_ = s;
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
            // Attaches the partly filled message, so a caller that catches the exception can see
            // the fields read so far.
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
        // After the loop, control falls through to the final return of DEFAULT_INSTANCE.
        break;
      }
      case GET_DEFAULT_INSTANCE:
        break;
      case GET_PARSER:
        // Double-checked locking. PARSER is volatile so another thread never sees a partly built
        // parser.
        if (PARSER == null) {
          synchronized (Resource.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }

  /**
   * Null until the first GET_PARSER request builds it.
   */
  private static volatile Parser<Resource> PARSER;
}
