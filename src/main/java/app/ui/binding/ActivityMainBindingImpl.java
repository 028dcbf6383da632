/*
 * Shows the drawer model's title in titleText and turns taps on five drawer entries into result
 * strings. The title observable is registered in slot 0, so its changes arrive in onFieldChange
 * and set bit 0x1. setDrawerState sets 0x2, and construction or invalidateAll set 0x4.
 * executeBindings takes the bits under the lock, re-reads and re-registers the title whenever any
 * bit is set, and attaches the five listeners only on 0x4. onItemClick maps each listener's number
 * to a string and posts it through the model current at tap time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.clean.cpucooler.booster.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import drawer.DrawerViewModel;
import app.ui.click.ItemClickAdapter;

/** 侧滑菜单布局的数据绑定类(标题文本显示及各菜单入口点击处理) */
public final class ActivityMainBindingImpl extends ActivityMainBinding implements ItemClickAdapter.PositionListener {
    // 判断是否有待执行的绑定(有则为true，否则为false)
    @Override
    public final boolean hasPendingBindings() {
        // Any set bit, including the 0x4 first-pass mark from the constructor, reports pending
        // work until executeBindings() clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
            else return false;
        }
    }
    // 绑定对象的字段变化回调(首参为变化成员序号，次参为被观察对象，第三参为变化字段标识)
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the title object read in executeBindings(), is handled. A change with fieldId 0
        // sets bit 0x1 so the next pass re-reads the title. Any other id or code returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0 :
                androidx.databinding.ObservableField drawerStateTitle = (androidx.databinding.ObservableField) object;
                boolean changed = false;
                // fieldId 0 is the only code this slot reacts to. Returning true tells the library
                // to schedule a rebind.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
        }
        return false;
    }
    // ---------------------------成员变量定义区-----------------------
    @Nullable
    public final ItemClickAdapter privacyListener;           // 隐私政策点击监听对象
    @Nullable
    public static final SparseIntArray sViewsWithIds;       // 视图id与绑定数组索引的映射
    @Nullable
    public final ItemClickAdapter updateListener;            // 版本更新点击监听对象
    @Nullable
    public final ItemClickAdapter rateListener;              // 应用评分点击监听对象
    @NonNull
    public final AppCompatTextView contactUsText;            // 联系我们入口文本组件
    @NonNull
    public final AppCompatTextView privacyText;              // 隐私政策入口文本组件
    @NonNull
    public final TextView titleText;                         // 标题文本视图组件
    @Nullable
    public final ItemClickAdapter contactListener;           // 联系我们点击监听对象
    @NonNull
    public final AppCompatTextView rateText;                 // 应用评分入口文本组件
    /**
     * Bits are 0x1 for a title change, 0x2 for a new drawerState and 0x4 for the first pass. The
     * constructor overwrites the -1 initializer.
     */
    public long mDirtyFlags = -1;                            // 绑定成员变化标记
    @NonNull
    public final AppCompatTextView updateText;               // 版本更新入口文本组件
    @Nullable
    public final ItemClickAdapter settingsListener;          // 设置点击监听对象
    @NonNull
    public final ImageView settingsIcon;                     // 设置图标视图组件
    // ---------------------------绑定操作功能区-----------------------
    /** 组装视图id与绑定索引映射 */
    static {
        // Indices 7 and 8 follow the tagged views at 0 to 6, so the array built in the constructor
        // needs length 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 7);
        sViewsWithIds.put(com.clean.cpucooler.booster.R.id.top, 8);
    }
    /** 由根布局构造绑定对象
     * @param bindComp  应用的共同绑定接口对象
     * @param root      侧滑菜单布局的根视图 */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindComp, @NonNull View root) {
        // Length 9 covers indices 0 through 8. A smaller length would drop the views mapped to 7
        // and 8.
        this(bindComp, root, ViewDataBinding.mapBindings(bindComp, root, 9, null, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindComp, View root, Object[] bindings) {
        // Index 0 is cast to DrawerLayout and index 7 to ViewPager2 for the base class, before any
        // field here is set.
        super(bindComp, root, (DrawerLayout) bindings[0], (ViewPager2) bindings[7]);
        // The cast checks that index 8 is a LinearLayout. The local is not stored in a field.
        LinearLayout top = (LinearLayout) bindings[8];
        // drawer is the base-class field set by super, the same view as bindings[0].
        drawer.setTag(null);
        // 获取指定索引视图并实例化标题文本组件
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        // 获取指定索引视图并实例化设置图标组件
        settingsIcon = (ImageView) bindings[2];
        settingsIcon.setTag(null);
        // 获取指定索引视图并实例化联系我们入口文本组件
        contactUsText = (AppCompatTextView) bindings[3];
        contactUsText.setTag(null);
        // 获取指定索引视图并实例化隐私政策入口文本组件
        privacyText = (AppCompatTextView) bindings[4];
        privacyText.setTag(null);
        // 获取指定索引视图并实例化版本更新入口文本组件
        updateText = (AppCompatTextView) bindings[5];
        updateText.setTag(null);
        // 获取指定索引视图并实例化应用评分入口文本组件
        rateText = (AppCompatTextView) bindings[6];
        rateText.setTag(null);
        // Stores this binding on the root under the dataBinding id.
        root.setTag(R.id.dataBinding, this);
        // 分别创建设置、联系我们、隐私政策、版本更新及应用评分点击监听对象
        settingsListener = new ItemClickAdapter(this, 1);
        contactListener = new ItemClickAdapter(this, 2);
        privacyListener = new ItemClickAdapter(this, 3);
        updateListener = new ItemClickAdapter(this, 4);
        rateListener = new ItemClickAdapter(this, 5);
        // 标记全部待绑定并请求重新绑定
        synchronized (this) {
            // This assigns rather than ORs, so only the first-pass bit is pending after
            // construction. It falls inside both masks that executeBindings() tests.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    /** 执行待处理的绑定 */
    @Override
    protected final void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives while views are
        // updating sets bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, outside the lock. A model set during this pass marks 0x2 and is handled by
        // the next pass.
        DrawerViewModel drawerState = this.mDrawerState;

        androidx.databinding.ObservableField titleTextDrawerStateTitle = null;
        java.lang.String drawerStateTitleGet = null;

        // 0x7 covers all three bits, so a title change, a new drawerState or the first pass
        // re-reads the title. With drawerState null, the title text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (drawerState != null) {
                titleTextDrawerStateTitle = drawerState.title;
            }
            // A null observable drops the slot 0 listener, so a replaced model's title no longer
            // triggers onFieldChange.
            updateRegistration(0, titleTextDrawerStateTitle);

            if (titleTextDrawerStateTitle != null) {
                // A title that is not a String throws ClassCastException here.
                drawerStateTitleGet = (String) titleTextDrawerStateTitle.get();
            }
        }
        // 标题文本视图设置标题文本
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: flags 0x1 from a title change passes 0x7 but not 0x4, so only the text is
            // updated.
            TextViewBindingAdapter.setText(titleText, drawerStateTitleGet);
        }
        // 为各入口视图设置点击监听
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached when 0x4 is set, which the constructor does and
            // setDrawerState does not. They look up drawerState at click time, so a later model
            // still receives clicks.
            settingsIcon.setOnClickListener(settingsListener);
            contactUsText.setOnClickListener(contactListener);
            privacyText.setOnClickListener(privacyListener);
            updateText.setOnClickListener(updateListener);
            rateText.setOnClickListener(rateListener);
        }
    }
    /** 菜单入口点击回调(按入口序号发送对应的操作名) */
    @Override
    public final void onItemClick(int position) {
        // Each case returns without posting when drawerState is null. Positions outside 1 to 5
        // also return.
        String index = "";      // 要发送的操作名
        DrawerViewModel drawerState;
        switch(position) {
            case 1: drawerState = this.mDrawerState;
                    if (drawerState != null) { index = "settings"; }
                    else return;
                break;
            case 2: drawerState = this.mDrawerState;
                    if (drawerState != null) { index = "contact_us"; }
                    else return;
                break;
            case 3: drawerState = this.mDrawerState;
                    if (drawerState != null) { index = "privacy_policy"; }
                    else return;
                break;
            case 4: drawerState = this.mDrawerState;
                    if (drawerState != null) { index = "update"; }
                    else return;
                break;
            case 5: drawerState = this.mDrawerState;
                    if (drawerState != null) { index = "rate_us"; }
                    else return;
                break;
            default : return;
        }
        // Reached only with drawerState non-null and index chosen by one of the five cases.
        drawerState.resultLiveData.postValue(index);
    }
    @Override
    public void setDrawerState(@Nullable DrawerViewModel drawerState) {
        // Bit 0x2 lies in executeBindings()'s 0x7 mask, so the title is re-read from the new state. The click
        // listeners are not reattached.
        this.mDrawerState = drawerState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 2 is the same id setVariable accepts.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 and drops pending bits. Since 0x4 lies in both masks, the title and all
            // five listeners are applied again.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 2 is accepted. A value that is not a DrawerViewModel throws ClassCastException.
        if (variableId == 2) {
            setDrawerState((DrawerViewModel) variable);
            return true;
        }
        return false;
    }
}
