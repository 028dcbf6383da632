package app.cleaner.model;

import bb.k_2;

public final class FuncInfo {

    public final String name;

    public final String info;

    public final String operate;

    public final String target;

    public final int iconId;

    public FuncInfo(String name, int iconId, String info, String operate, String target) {
        this.name = name;
        this.iconId = iconId;
        this.info = info;
        this.operate = operate;
        this.target = target;
    }

    /**
     * This compares the same fields as hashCode, with iconId checked first.
     */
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
        if (!k_2.a(this.name, funcInfo.name)) {
            return false;
        }
        if (!k_2.a(this.info, funcInfo.info)) {
            return false;
        }
        if (!k_2.a(this.operate, funcInfo.operate)) {
            return false;
        }
        return k_2.a(this.target, funcInfo.target);
    }

    @Override
    public final int hashCode() {
        // The hash order iconId, name, info, operate, target must stay in step with the fields
        // equals compares.
        int hash = this.iconId * 31;
        hash = android.support.v4.media.session.f_2.c(this.name, hash, 31);
        hash = android.support.v4.media.session.f_2.c(this.info, hash, 31);
        hash = android.support.v4.media.session.f_2.c(this.operate, hash, 31);
        // target.hashCode() is called directly, so a null target throws here, though the
        // constructor accepts nulls.
        return this.target.hashCode() + hash;
    }

    public final String toString() {
        return "FuncInfo(iconId=" + this.iconId + ", name=" + this.name + ", info=" + this.info + ", operate=" + this.operate + ", target=" + this.target + ')';
    }
}
