/*
 * Declares the page binding with a footer frame, a header frame and a list, plus a ScreenViewModel
 * slot that concrete bindings fill through setViewModel. The constructor stores the three views
 * once, with no observed fields. getViewModel returns whatever setViewModel last stored, which is
 * null before the first call. inflate builds the binding for R.layout.complete_base without a
 * parent.
 */
package app.ui.binding;

import com.clean.cpucooler.booster.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.complete.ScreenViewModel;

/** 含两个帧布局与列表的页面布局绑定基类 */
public abstract class CompleteBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    // --------------------基本成员变量定义区--------------------
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FrameLayout ad;
    @NonNull
    public final RecyclerView listView;
    /**
     * Public and not final. setViewModel implementations assign it, and click handlers read it, so
     * it may be null until set.
     */
    protected ScreenViewModel mViewModel;
    // --------------------绑定构造实现区--------------------
    /** 以指定视图组件构造绑定对象
     * @param bindingComponent  应用的共同绑定接口对象
     * @param root          根布局控件视图
     * @param footerFrame   帧布局容器
     * @param listView      列表视图
     * @param ad   顶部帧布局容器 */
    public CompleteBaseBinding(Object bindingComponent, View root, FrameLayout container,
                             RecyclerView listView, FrameLayout ad) {
        // Parameter order is footer, list, header. CompleteBaseBindingImpl passes indices 1, 5, 4 in
        // that order, with the header taken from R.id.top.
        super(bindingComponent, root, 0);
        this.container    = container;
        this.ad    = ad;
        this.listView       = listView;
    }
    /**
     * Implementations store the model in mViewModel, which getViewModel then returns.
     */
    public abstract void setViewModel(@Nullable ScreenViewModel viewModel);

    @Nullable
    public ScreenViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CompleteBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // A null root with false means no parent layout params are applied; the caller attaches
        // the returned root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.complete_base, null, false);
    }
}
