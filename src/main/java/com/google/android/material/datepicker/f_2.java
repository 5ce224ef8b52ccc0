package com.google.android.material.datepicker;

/**
 * Names of the app's int-coded enums (value = ordinal + 1) and a concat helper.
 */
public final class f_2 {
    public static final String[] REGIONS = {"africa", "asia", "europe", "northamerica", "oceania",
            "southamerica", "world"};
    public static final String[] DIFFICULTIES = {"easy", "medium", "difficult"};
    static final String[] ANCHOR_TYPES = {"NONE", "LEFT", "TOP", "RIGHT", "BOTTOM", "BASELINE",
            "CENTER", "CENTER_X", "CENTER_Y"};
    static final String[] WORK_STATES = {"ENQUEUED", "RUNNING", "SUCCEEDED", "FAILED", "BLOCKED",
            "CANCELLED"};

    /** Region name, also the name of its string and the start of its image names. */
    public static String e(int region) {
        return name(REGIONS, region);
    }

    /** Difficulty name, also the name of its string. */
    public static String b(int difficulty) {
        return name(DIFFICULTIES, difficulty);
    }

    /** ConstraintAnchor type name. */
    public static String x(int type) {
        return name(ANCHOR_TYPES, type);
    }

    /** WorkInfo state name. */
    public static String z(int state) {
        return name(WORK_STATES, state);
    }

    public static String j(String a, String b) {
        return a + b;
    }

    static String name(String[] names, int value) {
        if (value < 1 || value > names.length) {
            return "null";
        }
        return names[value - 1];
    }
}
