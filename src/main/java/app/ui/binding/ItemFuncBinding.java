/*
 * Base binding that stores one image view and three text views as final fields, filled once from
 * the constructor. Subclasses hand over the views already cast. The base ViewDataBinding receives
 * only the component, the root and DEFAULT_INDEX.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** 含一个图标及三个文本视图的布局绑定基类 */
public abstract class ItemFuncBinding extends ViewDataBinding {
    // 类常量
    public static final int DEFAULT_INDEX = 0;

    // --------------------基本成员变量定义区--------------------
    @NonNull
    public final ImageView iconImage;
    /**
     * These fields are final, so a binding keeps the same four views for its whole life and
     * nothing reassigns them after construction.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;

    // --------------------绑定构造实现区--------------------
    /** 以指定视图组件构造绑定对象
     *  @param bindingComponent 应用的共同绑定接口对象
     *  @param root 根布局控件视图
     *  @param iconImage 图标图片视图组件
     *  @param titleText 第一个文本视图组件
     *  @param subtitleText 第二个文本视图组件
     *  @param valueText 第三个文本视图组件 */
    public ItemFuncBinding(Object bindingComponent, View root,
                                ImageView iconImage,
                                TextView titleText,
                                TextView subtitleText,
                                TextView valueText) {
        // DEFAULT_INDEX supplies the base constructor's second argument, so changing the constant
        // changes it for every subclass.
        super(bindingComponent, root, DEFAULT_INDEX);
        // Arguments arrive as icon, title, subtitle, value. Swapping any two TextView arguments
        // still compiles but binds the wrong views.
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
