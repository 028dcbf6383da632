/*
 * Binds a frame that holds two text views. Views come from a three-slot mapBindings result; the
 * texts go to the base and the frame stays here. The constructor marks bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and rounds both texts at
 * 22 dp. invalidateAll repeats the marking, hasPendingBindings reports any set bit, and
 * setVariable always declines.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.clean.cpucooler.booster.R;

/** 帧布局容器内两个文本视图的绑定类 */
public final class BatteryPermissionBindingImpl extends BatteryPermissionBinding {
    // ---------------------基本成员变量定义区-----------------------
    @NonNull
    public final FrameLayout container;
    /**
     * Read and written under synchronized (this); after construction it only holds 0 or 0x1.
     */
    public long mDirtyFlags = -1;
    // -----------------------绑定功能实现区----------------------------
    /** 由根布局构造绑定对象 */
    public BatteryPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindComp, @NonNull View root) {
        // No id map is passed, and the length is 3: index 0 is the FrameLayout root, and 1 and 2
        // are the two text views.
        this(bindComp, root, ViewDataBinding.mapBindings(bindComp, root, 3, null, null));
    }
    private BatteryPermissionBindingImpl(androidx.databinding.DataBindingComponent bindComp, View root, Object[] bindings) {
        // Index 1 becomes primaryText and index 2 secondaryText; both are TextView, so swapping
        // them would compile but exchange the fields.
        super(bindComp, root, (TextView) bindings[1], (TextView) bindings[2]);
        // 清除首要文本视图的标签
        primaryText.setTag(null);
        // 取得根容器视图并清除其标签
        container = (FrameLayout) bindings[0];
        container.setTag(null);
        // 清除次要文本视图的标签
        secondaryText.setTag(null);
        // Registers this binding on the root view for DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x1 marks the first pass and replaces the -1 field initializer.
            mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to the next scheduled pass instead of running it inside the
        // constructor.
        requestRebind();
    }
    /** 执行待处理的绑定 */
    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the same lock keeps a concurrent invalidateAll from being lost: its
            // bit is either read now or survives for another pass.
            this.mDirtyFlags = 0;
        }
        // 首次绑定时对两个文本视图进行设置
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs when bit 0x1 is set, which the constructor does, so both text views are set on
            // the first pass.
            BindingAdapters.setCornerRadius(22, this.primaryText);
            // 22 dp gives 66 px at density 3.
            BindingAdapters.setCornerRadius(22, this.secondaryText);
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
        // Nothing is observed, so a field change never marks a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        // Plain assignment is enough because 0x1 is the only bit this class uses.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
