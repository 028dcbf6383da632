/*
 * Binds the function-list page and turns taps on the back icon into a "back" result on the
 * screen's view model. The constructor maps six views, gives the footer, list and header to the
 * base, keeps the back icon and builds one ItemClickAdapter with this as listener. Dirty bits
 * under this object's lock drive the work. Bit 0x2, from the constructor or invalidateAll, makes
 * executeBindings round the footer and attach the listener. setViewModel only stores the model and
 * sets 0x1, and onItemClick reads the stored model at tap time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.clean.cpucooler.booster.R;

import app.complete.ScreenViewModel;
import app.ui.click.ItemClickAdapter;

/** 功能列表页面布局的绑定类(含返回按钮) */
public final class CompleteBaseBindingImpl extends CompleteBaseBinding implements ItemClickAdapter.PositionListener {
    @Override  /** 判断是否有待执行的绑定 */
    public final boolean hasPendingBindings() {
        // Any bit, including the 0x2 first-pass mark, reports pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }
    @Override  /** 绑定对象的字段变化回调(无被观察成员) */
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base registers zero observable fields, so there is never a change to report.
        return false;
    }
    // -----------------------------基础成员变量定义区--------------------------
    @Nullable
    public static final SparseIntArray sViewsWithIds;     // 视图id与绑定数组索引的映射
    /**
     * Created once in the constructor and attached to backIcon on each 0x2 pass.
     */
    @Nullable
    public final ItemClickAdapter backListener;            // 返回点击监听对象
    @NonNull
    public final ImageView backIcon;                       // 返回图标视图组件
    /**
     * Bit 0x1 is a new viewModel and 0x2 is the first pass. The constructor overwrites the -1
     * initializer.
     */
    public long mDirtyFlags = -1;                          // 绑定成员变化标记
    // -----------------------------基础功能操作实现区--------------------------
    /** 组装视图id与绑定索引映射 */
    static {
        // Indices 3 to 5 follow the tagged views at 0 to 2: root, footer frame and back icon.
        // Array length 6 covers them all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.top, 4);
        sViewsWithIds.put(com.clean.cpucooler.booster.R.id.funcs, 5);
    }
    /** 由根布局构造绑定对象
     * @param bindComp  应用的共同绑定接口对象
     * @param root      页面布局的根视图 */
    public CompleteBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindComp, @NonNull View root) {
        this(bindComp, root, ViewDataBinding.mapBindings(bindComp, root, 6, null, sViewsWithIds));
    }
    private CompleteBaseBindingImpl(androidx.databinding.DataBindingComponent bindComp, View root, Object[] bindings) {
        // Footer is index 1, list 5 and header 4, matching the base order footer, list, header.
        super(bindComp, root, (FrameLayout) bindings[1],
                (RecyclerView) bindings[5],
                (FrameLayout) bindings[4]);
        NestedScrollView scrollView = (NestedScrollView) bindings[3];
        container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        backIcon = (ImageView) bindings[2];
        backIcon.setTag(null);
        // Registers this binding on the root for DataBindingUtil.getBinding.
        root.setTag(com.clean.cpucooler.booster.R.id.dataBinding, this);
        // Position 1 is passed, but onItemClick never reads the position.
        backListener = new ItemClickAdapter(this, 1);
        // Only 0x2 is set, so the first executeBindings rounds the footer and attaches the back
        // listener even if setViewModel has not run yet.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Defers the work; the views are configured on the next binding pass.
        requestRebind();
    }
    /** 返回按钮点击回调(发送返回操作) */
    @Override
    public final void onItemClick(int position) {
        // viewModel is read at click time. With no model set, the click posts nothing.
        ScreenViewModel ScreenViewModel = mViewModel;
        if (ScreenViewModel != null) {
            // LiveData.postValue delivers on the main thread, so a tap works from any thread; if
            // several values are posted before delivery, only the last is seen.
            ScreenViewModel.resultLiveData.postValue("back");
        }
    }
    /** 执行待处理的绑定 */
    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock means a setViewModel or invalidateAll that races with
            // this pass keeps its bit for the next one.
            mDirtyFlags = 0;
        }
        // Only bit 0x2 is tested, so a pass caused by setViewModel's 0x1 changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setCornerRadius(8, container);
            // setOnClickListener replaces any earlier listener, so repeated passes leave one
            // listener on backIcon.
            backIcon.setOnClickListener(backListener);
        }
    }
    @Override
    public final void setViewModel(@Nullable ScreenViewModel ViewModel) {
        // Stored outside the lock; onItemClick reads this field directly.
        mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is outside executeBindings()'s mask. The new model takes effect because onItemClick reads
            // viewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        // Id 2 is the same id setVariable accepts for the view model, so observers of that
        // property are told of the change.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending 0x1, which executeBindings does not test anyway.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // 2 is the only variable id handled here; any other id returns false and changes nothing.
        if (variableId == 2) {
            // The cast throws ClassCastException if the value is not a ScreenViewModel; null
            // passes through and clears the model.
            setViewModel((ScreenViewModel) variable);
            return true;
        }
        return false;
    }
}
