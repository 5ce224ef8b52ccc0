/*
 * Immutable pair of a required, parameter-checked tag and a value that is not checked.
 */
package app.billing;

import lang.NullChecks;

public final class TaggedValue {
    public final String tag;
    public final String value;

    public TaggedValue(String tag, String value) {
        NullChecks.checkParameter(tag, "tag");
        this.tag = tag;
        this.value = value;
    }
}
