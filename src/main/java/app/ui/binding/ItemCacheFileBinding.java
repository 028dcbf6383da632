package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** 无绑定成员的布局绑定基类 */
public abstract class ItemCacheFileBinding extends ViewDataBinding {
    // ---------------------绑定操作功能区-----------------------
    /** 以根布局构造绑定对象
     * @param root      根布局控件视图
     * @param bindComp  应用的共同绑定接口对象 */
    public ItemCacheFileBinding(View root, Object bindComp) {
        // Takes the root first. ActivityOptimizeBinding takes the same arguments with the component first.
        super(bindComp, root, 0);
    }
}
