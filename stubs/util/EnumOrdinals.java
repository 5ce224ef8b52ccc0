package util;

/** Stand-in for R8's enum-unboxing helper: unboxed values are ordinal + 1, 0 stands for null. */
public final class EnumOrdinals {
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
