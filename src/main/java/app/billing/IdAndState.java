/*
 * Value pair of a string id and an int state, with equality and hashing over both fields so
 * instances can serve as map or set keys.
 */
package app.billing;

import lang.NullChecks;

import util.EnumOrdinals;

public final class IdAndState {
    public String id;
    public int state;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdAndState)) {
            return false;
        }
        IdAndState idAndState = (IdAndState) obj;
        return NullChecks.areEqual(this.id, idAndState.id) && this.state == idAndState.state;
    }

    @Override
    public final int hashCode() {
        // Adds the state's ordinal to the id hash scaled by 31, the usual multiplier for mixing
        // two field hashes.
        return EnumOrdinals.ordinal(this.state) + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "IdAndState(id=" + this.id + ", state=" + com.google.android.material.datepicker.f_2.z(this.state) + ")";
    }
}
