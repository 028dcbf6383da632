/*
 * Abstract base for the scan layout's binding that holds the footer text, title text and list
 * views supplied by its subclass, plus a ScanViewModel field. It reserves nine observable slots,
 * which the subclass fills with the model's fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.scan.ScanViewModel;

/** 含两个文本视图与列表的布局绑定基类 */
public abstract class ActivityScanBinding extends ViewDataBinding {
    // --------------------基本成员变量定义区--------------------
    @NonNull
    public final TextView footerText;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView titleText;
    /**
     * Public and not final. setViewModel implementations assign it, so it is null until one is
     * called.
     */
    public ScanViewModel viewModel;
    public static final int DEFAULT_INDEX = 0;
    // --------------------绑定构造实现区--------------------
    /** 以指定视图组件构造绑定对象(含9个被观察成员)
     * @param bindingComponent  应用的共同绑定接口对象
     * @param root          根布局控件视图
     * @param footerText    文本视图组件
     * @param listView      列表视图
     * @param titleText     标题文本视图组件 */
    public ActivityScanBinding(Object bindingComponent, View root, TextView footerText,
                             RecyclerView listView, TextView titleText) {
        // footerText and titleText are both TextView, so passing them in swapped order compiles
        // but binds the wrong views.
        super(bindingComponent, root, 9);
        // The views are stored exactly as given. The subclass passes views read from its mapped
        // bindings array.
        this.footerText = footerText;
        this.listView = listView;
        this.titleText = titleText;
    }
    /**
     * Implementations store the model, mark it dirty and request a rebind, so the views change
     * only on the next pass.
     */
    public abstract void setViewModel(@Nullable ScanViewModel viewModel);
}
