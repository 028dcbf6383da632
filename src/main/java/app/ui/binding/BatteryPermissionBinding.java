/*
 * Keeps the two text views of a concrete binding as public final fields; the parent gets an
 * observable count of 0, so no local fields are tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** 含两个文本视图的布局绑定基类 */
public abstract class BatteryPermissionBinding extends ViewDataBinding {
    // --------------------基本成员变量定义区--------------------
    @NonNull
    public final TextView primaryText;                  // 首要文本视图组件
    // --------------------绑定构造实现区--------------------
    /** 以指定文本视图构造绑定对象
     * @param bindComp      应用的共同绑定接口对象
     * @param root          根布局控件视图
     * @param primaryText   首要文本视图组件
     * @param secondaryText 次要文本视图组件 */
    public BatteryPermissionBinding(Object bindComp, View root, TextView primaryText, TextView secondaryText) {
        // The subclass supplies both text views, and they are stored before its constructor body
        // runs. Subclasses can use primaryText and secondaryText right after super().
        super(bindComp, root, 0);
        this.primaryText    = primaryText;
        this.secondaryText  = secondaryText;
    }
    /**
     * Declared after the constructor but still final, so the constructor must assign it exactly
     * once, which it does.
     */
    @NonNull
    public final TextView secondaryText;                // 次要文本视图组件
}
