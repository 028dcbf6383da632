/*
 * Holds the single title text view of a row binding and tells the parent to reserve two observable
 * field slots for the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** 含单个文本视图的布局绑定基类 */
public abstract class CompleteBatteryBinding extends ViewDataBinding {
    // --------------------基本成员变量定义区--------------------
    @NonNull
    public final TextView titleText;
    // --------------------绑定构造实现区--------------------
    /** 以指定文本视图构造绑定对象(含2个被观察成员)
     * @param root      根布局控件视图
     * @param titleText 文本视图组件
     * @param bindingComponent  应用的共同绑定接口对象 */
    public CompleteBatteryBinding(View root,TextView titleText, Object bindingComponent) {
        // The parent takes the component first, unlike this constructor's argument order; the
        // count 2 matches local ids 0 and 1 in CompleteBatteryBindingImpl.onFieldChange.
        super(bindingComponent, root, 2);
        // titleText is assigned before any subclass constructor body runs, so subclasses can use
        // it right after super().
        this.titleText = titleText;
    }
}
