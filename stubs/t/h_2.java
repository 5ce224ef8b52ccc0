package t;

import util.EnumOrdinals;

/** Stand-in for R8's enum-unboxing helper: ordinal of an unboxed enum value. */
public final class h_2 {
    public static int b(int value) {
        return EnumOrdinals.ordinal(value);
    }
}
