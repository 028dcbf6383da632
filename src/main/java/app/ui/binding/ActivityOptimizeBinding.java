package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** 无绑定成员的布局绑定基类 */
public abstract class ActivityOptimizeBinding extends ViewDataBinding {
    // -----------------------成员方法区----------------------------
    /** 以根布局构造绑定对象
     * @param bindComp  应用的共同绑定接口对象
     * @param root      根布局控件视图 */
    public ActivityOptimizeBinding(Object bindComp, View root) {
        // Takes the binding component first. ItemCacheFileBinding takes the same two arguments in reverse
        // order.
        super(bindComp, root, 0);
    }
}
