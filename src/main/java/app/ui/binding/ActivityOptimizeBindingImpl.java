/*
 * Binds a layout whose only id-mapped view is a Lottie animation inside a ConstraintLayout root,
 * and it has no variables or observed fields. The constructor maps the views once, tags the root
 * with this binding, marks a first pass as dirty and requests a rebind. executeBindings() only
 * clears that flag, so hasPendingBindings() turns false after one pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.clean.cpucooler.booster.R;

/** 含Lottie动画视图布局的绑定类 */
public final class ActivityOptimizeBindingImpl extends ActivityOptimizeBinding {
    // ---------------------基本成员变量定义区-----------------------
    @Nullable
    public static final SparseIntArray sViewsWithIds;     // 视图id与绑定数组索引的映射
    /**
     * Starts at -1, so every bit is set. The constructor overwrites it before any pass runs, and
     * executeBindings() resets it to 0.
     */
    public long mDirtyFlags = -1;                          // 绑定成员变化标记
    // ---------------------绑定操作功能区-----------------------
    /** 组装视图id与绑定索引映射 */
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 is the Lottie view and index 0 the ConstraintLayout root, so the array length is
        // 2.
        sViewsWithIds.put(R.id.anim, 1);
    }
    /** 由根布局构造绑定对象
     * @param bindComp  应用的共同绑定接口对象
     * @param root      动画布局的根视图 */
    public ActivityOptimizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindComp, @NonNull View root) {
        // The base class takes no views, so they are read only after super() returns.
        super(bindComp, root);
        // 取得布局中带id的视图
        Object[] bindings = ViewDataBinding.mapBindings(bindComp, root, 2, null, sViewsWithIds);
        LottieAnimationView anim = (LottieAnimationView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with R.id.dataBinding lets this binding be looked up again from its
        // root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x2 marks the first pass. Any nonzero value makes hasPendingBindings() report pending work until
            // executeBindings() clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /** 执行待处理的绑定(无绑定表达式，仅清除标记) */
    @Override
    protected final void executeBindings() {
        // There are no binding expressions, so clearing the flags is the whole pass.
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
        // No observables are registered, so a field change always reports false and never asks for
        // a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the same 0x2 bit the constructor sets, so the next pass is treated like the
            // first one.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted. Every id returns false, meaning the variable was not set on
        // this binding.
        return false;
    }
}
