/*
 * Holds one tool entry as an immutable value: a name, an icon resource id, a description, an
 * action label and a target string. Equality and hashing use all five fields, with iconId checked
 * first.
 */
package app.cleaner.model;

import kotlin.jvm.internal.Intrinsics;

public final class FuncInfo {

    public final String name;

    public final String info;

    public final String operate;

    public final String target;

    public final int iconId;

    /**
     * Parameter order is name, iconId, info, operate, target, which differs from the field and
     * toString order; three adjacent String parameters let positional mix-ups compile without
     * error.
     */
    public FuncInfo(String name, int iconId, String info, String operate, String target) {
        this.name = name;
        this.iconId = iconId;
        this.info = info;
        this.operate = operate;
        this.target = target;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FuncInfo)) {
            return false;
        }
        FuncInfo funcInfo = (FuncInfo) obj;
        if (this.iconId != funcInfo.iconId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, funcInfo.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.info, funcInfo.info)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.operate, funcInfo.operate)) {
            return false;
        }
        return Intrinsics.areEqual(this.target, funcInfo.target);
    }

    @Override
    public final int hashCode() {
        int hash = this.iconId * 31;
        hash = (hash + this.name.hashCode()) * 31;
        hash = (hash + this.info.hashCode()) * 31;
        hash = (hash + this.operate.hashCode()) * 31;
        // By this point iconId has been multiplied by 31^4 = 923521, while target is added at
        // weight 1.
        return this.target.hashCode() + hash;
    }

    public final String toString() {
        return "FuncInfo(iconId=" + this.iconId + ", name=" + this.name + ", info=" + this.info + ", operate=" + this.operate + ", target=" + this.target + ')';
    }
}
