/*
 * Binds the selectable-item layout. Its base ItemCacheFileBinding keeps no view fields, so the
 * four views are only located and cast here. The static map gives icon, name, select and size the
 * indices 1 to 4, and mapBindings fills the array from the root. The constructor then marks the
 * binding dirty with bit 0x1 and requests a rebind. executeBindings() clears the flag,
 * invalidateAll() sets it again and hasPendingBindings() reads it, and all three take the object's
 * lock. No variable or observed field exists, so nothing else changes the flag.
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

/** 可选择项布局(图标、名称、选择框及大小)的绑定类 */
public final class ItemCacheFileBindingImpl extends ItemCacheFileBinding {
    // ---------------------基本成员变量定义区-----------------------
    @Nullable
    public static final SparseIntArray sViewsWithIds;     // 视图id与绑定数组索引的映射
    /**
     * Overwritten with 0x1 in the constructor before any rebind is requested.
     */
    public long mDirtyFlags = -1;                          // 绑定成员变化标记
    // ---------------------绑定操作功能区-----------------------
    /** 组装视图id与绑定索引映射 */
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 4 are icon, name, select and size. Index 0 is the ConstraintLayout root, so
        // the array needs length 5.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(com.clean.cpucooler.booster.R.id.name, 2);
        sViewsWithIds.put(com.clean.cpucooler.booster.R.id.select, 3);
        sViewsWithIds.put(com.clean.cpucooler.booster.R.id.size, 4);
    }
    /** 由根布局构造绑定对象
     * @param bindComp  应用的共同绑定接口对象
     * @param root      可选择项布局的根视图 */
    public ItemCacheFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindComp, @NonNull View root) {
        // The base class takes no views, so they are read after super() returns.
        super(root, bindComp);
        // 取得布局中带id的视图
        Object[] bindings = ViewDataBinding.mapBindings(bindComp, root, 5, null, sViewsWithIds);
        // Casts must follow the index map above, or a view is read as the wrong type.
        ImageView icon = (ImageView) bindings[1];
        // If the layout puts a different view type under one of these ids, the cast throws
        // ClassCastException while the binding is built.
        TextView  name = (TextView) bindings[2];
        ImageView select = (ImageView) bindings[3];
        TextView  size = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be fetched from the view later.
        root.setTag(com.clean.cpucooler.booster.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x1 marks the first pass. hasPendingBindings() stays true until executeBindings() clears it.
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the first-pass bit again, and the requested pass once more only clears it.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any variable id returns false.
        return false;
    }
}
