/*
 * Binds the junk-item layout to the views held by ItemCacheBinding, with no variables and no
 * binding expressions. The static id map gives each view an index, mapBindings fills a five-entry
 * array from the root view, and the private constructor casts those entries in the base class's
 * argument order. mDirtyFlags is the only state. The constructor and invalidateAll() set bit 0x1
 * and call requestRebind(), hasPendingBindings() reports that bit, and executeBindings() clears it
 * without touching a view. Every read and write of the flags holds this object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.clean.cpucooler.booster.R;

/** 垃圾项布局(图标、名称、状态及垃圾信息)的绑定类 */
public final class ItemCacheBindingImpl extends ItemCacheBinding {
    // ---------------------基本成员变量定义区-----------------------
    @Nullable
    public static final SparseIntArray sViewsWithIds;     // 视图id与绑定数组索引的映射
    /**
     * Holds -1 only until the constructor stores 0x1, which happens before any rebind is
     * requested.
     */
    public long mDirtyFlags = -1;                          // 绑定成员变化标记
    // ---------------------绑定操作功能区-----------------------
    /** 组装视图id与绑定索引映射 */
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 4 match the casts in the private constructor: icon 1, name 2, state 3, junk
        // 4. Index 0 is the ConstraintLayout root.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(com.clean.cpucooler.booster.R.id.name, 2);
        sViewsWithIds.put(com.clean.cpucooler.booster.R.id.state, 3);
        sViewsWithIds.put(com.clean.cpucooler.booster.R.id.junk, 4);
    }
    /** 由根布局构造绑定对象
     * @param bindComp  应用的共同绑定接口对象
     * @param root      垃圾项布局的根视图 */
    public ItemCacheBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindComp, @NonNull View root) {
        // Length 5 covers indices 0 through 4 from the map above.
        this(bindComp, root, ViewDataBinding.mapBindings(bindComp, root, 5, null, sViewsWithIds));
    }
    private ItemCacheBindingImpl(androidx.databinding.DataBindingComponent bindComp, View root, Object[] bindings) {
        // Arguments follow the base order icon, state, junk, name, which is why the indices run 1,
        // 3, 4, 2.
        super(root, (ImageView) bindings[1],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[2], bindComp);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding key, so it can be looked up
        // again from that view.
        root.setTag(com.clean.cpucooler.booster.R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a rebind pass that ends in executeBindings(). Until that pass runs,
        // hasPendingBindings() returns true.
        requestRebind();
    }
    /** 执行待处理的绑定(无绑定表达式，仅清除标记) */
    @Override
    protected final void executeBindings() {
        // Clears the flags without reading them, since there is nothing to apply. hasPendingBindings() stays true
        // until this runs.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /** 判断是否有待执行的绑定 */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
            else return false;
        }
    }
    /** 绑定对象的字段变化回调(无被观察成员) */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every variable id is refused with false.
        return false;
    }
}
