package com.google.firebase.remoteconfig.a;

import d.d.f.n;
import d.d.f.u;

import java.io.IOException;

/**
 * Message with three optional fields. Bits of f record which were set: 0x1 for g, 0x2 for h, 0x4
 * for i.
 */
public final class l extends d.d.f.l<l, l.a_2>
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
    d_5.f();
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
      extends d.d.f.l.a_2<l, l.a_2>
      implements m {
    private a_2() {
      super(l.d_5);
    }
  }

  public static u<l> l() {
    return d_5.c();
  }

  @Override
  protected final Object a(
      d.d.f.l.i_2 method, Object arg0, Object arg1) {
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
        d.d.f.l.j_2 visitor = (d.d.f.l.j_2) arg0;
        l other = (l) arg1;
        // Each field merge passes the presence flags of both sides together with their values.
        g = visitor.a(k(), g,
            other.k(), other.g);
        h = visitor.a(i(), h,
            other.i(), other.h);
        this.i = visitor.a(j(), this.i,
            other.j(), other.i);
        // The other side's presence bits are ORed in only for this one visitor instance.
        if (visitor == d.d.f.l.h_2.a) {
          f |= other.f;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        d.d.f.f_2 input = (d.d.f.f_2) arg0;
        d.d.f.h_2 extensionRegistry = (d.d.f.h_2) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag;
            // A tag is (field << 3) | wire type. So 8 = field 1 varint, 17 = field 2 fixed64, 26 =
            // field 3 length-delimited, and 0 ends the input.
            tag = input.q();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8:
                f |= 0x1;
                g = input.g();
                break;
              case 17:
                f |= 0x2;
                h = input.f();
                break;
              case 26:
                String s = input.o();
                f |= 0x4;
                this.i = s;
                break;
              default:
                {
                  // Unknown tags go to a(tag, input). A false return stops parsing.
                  if (!a(tag, input)) {
                    done = true;
                  }
                }
            }
          } catch (n e) {
            e.a(this);
            // Both kinds of failure leave this method as an unchecked RuntimeException wrapping n.
            throw new RuntimeException(e);
          } catch (IOException e) {
            n exception = new n(e.getMessage());
            exception.a(this);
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
              e = new d.d.f.l.b_2<>(d_5);
            }
          }
        }
        return e;
      default:
        throw new UnsupportedOperationException();
    }
    return d_5;
  }

  private static volatile u<l> e;
}
