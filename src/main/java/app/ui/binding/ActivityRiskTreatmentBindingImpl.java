/*
 * Binds a DetailViewModel and a RiskAppsAdapter to the risk-treatment screen: a title, a subtitle,
 * a background that switches between two drawables, a back icon and a list. Setters and observable
 * callbacks only OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings() then copies and clears the flags and re-applies only the views whose masks
 * match. Observable slots 0, 1 and 2 are registered again on each matching pass, so replacing the
 * model moves the listeners to the new model's fields. A back click goes through ItemClickAdapter
 * to onItemClick, which posts to the model's result LiveData.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.clean.cpucooler.booster.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.click.ItemClickAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import security.scan.DetailViewModel;
import security.scan.RiskAppsAdapter;

/** 详情页布局的绑定类(标题、副标题、风险背景、返回按钮及列表) */
public final class ActivityRiskTreatmentBindingImpl extends ActivityRiskTreatmentBinding implements ItemClickAdapter.PositionListener {
    // ---------------------基本成员变量定义区-----------------------
    @Nullable
    public final ItemClickAdapter backListener;                         // 返回点击监听对象
    @NonNull
    public final ImageView backIcon;                                   // 返回图标视图组件
    @NonNull
    public final TextView subtitleText;                                // 副标题文本视图组件
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView titleText;                                   // 标题文本视图组件
    /**
     * Bits: 0x1 subtitle changed, 0x2 isMalice changed, 0x4 title changed, 0x8 new detailModel,
     * 0x10 new listModel, 0x20 first pass.
     */
    public long mDirtyFlags = -1;                                      // 绑定成员变化标记
    @NonNull
    public final LinearLayout itemLayout;
    // ---------------------绑定操作功能区-----------------------
    /** 由根布局构造绑定对象
     * @param bindComp  应用的共同绑定接口对象
     * @param root      详情页布局的根视图 */
    public ActivityRiskTreatmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindComp, @NonNull View root) {
        super(root, bindComp);
        // 取得布局中的视图并清除其标签
        Object[] bindings = ViewDataBinding.mapBindings(bindComp, root, 6, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        // No id map is passed. The six views are read from indices 0 to 5, so length 6 must cover
        // them.
        itemLayout = (LinearLayout) bindings[1];
        // mapBindings has already found each view, so its layout tag is cleared right after it is
        // read.
        itemLayout.setTag(null);
        backIcon = (ImageView) bindings[2];
        backIcon.setTag(null);
        titleText = (TextView) bindings[3];
        titleText.setTag(null);
        subtitleText = (TextView) bindings[4];
        subtitleText.setTag(null);
        listView = (RecyclerView) bindings[5];
        listView.setTag(null);
        // Tagging the root with R.id.dataBinding lets this binding be found again from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        // Created once and routed back to onItemClick on this object. It is attached to backIcon
        // only on a pass that carries bit 0x20.
        backListener = new ItemClickAdapter(this, 1);
        synchronized (this) {
            // Bit 0x20 lies in every mask in executeBindings(), so the first pass sets every view and the
            // listener.
            mDirtyFlags = 0x20L;
        }
        // The first pass is requested here, not run, so the views stay as inflated until the
        // binding executes.
        requestRebind();
    }
    /** 执行待处理的绑定 */
    @Override
    protected final void executeBindings() {
        // Copied and cleared under the lock, so changes made during this pass set bits for the
        // next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so a setter that runs during the pass cannot
        // mix two models in one pass.
        DetailViewModel detailModel  = this.detailModel;
        androidx.databinding.ObservableField subtitle = null;
        java.lang.String  subtitleGet = null;
        android.graphics.drawable.Drawable  itemLayoutIsMalice = null;
        androidx.databinding.ObservableBoolean isMalice = null;
        androidx.databinding.ObservableField title = null;
        java.lang.String  titleGet = null;
        RiskAppsAdapter listModel  = this.mListModel;
        boolean   isMaliceGet = false;
        // 0x2F is the union of the subtitle mask 0x29, background mask 0x2A and title mask 0x2C.
        if ((dirtyFlags & 0x2FL) != 0) {
            // detailModel != null：变量赋值subtitle = detailModel.subtitle
            if ((dirtyFlags & 0x29L) != 0) {
                if (detailModel != null) {
                    // contentLive feeds the subtitle. With no model, subtitle stays null, and
                    // registering null in slot 0 removes any listener left from an earlier model.
                    subtitle = detailModel.contentLive;
                }
                // Index 0 here is the same number onFieldChange() uses for the subtitle case.
                updateRegistration(0, subtitle);

                if (subtitle != null) {
                    // The value is cast to String. A null field or a null value gives null text.
                    subtitleGet = (String) subtitle.get();
                }
            }
            // 0x2A is 0x20 | 0x8 | 0x2. When detailModel or isMalice is null, isMaliceGet stays
            // false and the risk background is chosen.
            if ((dirtyFlags & 0x2AL) != 0) {
                if (detailModel != null) {
                    isMalice = detailModel.malwareFlag;
                }
                updateRegistration(1, isMalice);

                if (isMalice != null) {
                    isMaliceGet = isMalice.get();
                }
                if ((dirtyFlags & 0x2AL) != 0) {
                    if(isMaliceGet) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // malwareFlag ? R.drawable.malice_bg_drawable : R.drawable.risk_bg_drawable
                itemLayoutIsMalice = AppCompatResources.getDrawable(itemLayout.getContext(),
                        isMaliceGet ? R.drawable.malice_bg_drawable : R.drawable.risk_bg_drawable);
            }
            // detailModel != null：变量赋值title = detailModel.title
            if ((dirtyFlags & 0x2CL) != 0) {
                // Reached under mask 0x2C, that is 0x20 | 0x8 | 0x4: first pass, new detailModel
                // or title change.
                if (detailModel != null) {
                    title = detailModel.titleLive;
                }
                // Slot 2 matches case 2 in onFieldChange, which routes the change to
                // onChangeTitleLive.
                updateRegistration(2, title);

                if (title != null) {
                    titleGet = (String) title.get();
                }
            }
        }

        // Same mask as the block that loads the drawable, so the background is set only when a new
        // one was loaded.
        if ((dirtyFlags & 0x2AL) != 0) {
            itemLayout.setBackground(itemLayoutIsMalice);
        }
        // 返回按钮点击监听设置
        if ((dirtyFlags & 0x20L) != 0) {
            // Only bit 0x20 reaches this, so the listener is attached on the first pass or after
            // invalidateAll() and stays through model changes.
            backIcon.setOnClickListener(backListener);
        }
        // 标题文本视图设置标题文本
        if ((dirtyFlags & 0x2CL) != 0) {
            // A null titleGet, as on a first pass without a model, is passed to the adapter as it
            // is.
            TextViewBindingAdapter.setText(titleText, titleGet);
        }
        // 副标题文本视图设置副标题文本
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(subtitleText, subtitleGet);
        }
        // 0x30 is 0x20 | 0x10, so the adapter is set on the first pass and after setListModel. A
        // null listModel is passed on as is.
        if ((dirtyFlags & 0x30L) != 0) {
            listView.setAdapter(listModel);
        }
    }
    @Override  /** 绑定对象的字段变化回调(首参为变化成员序号，次参为被观察对象，第三参为变化字段标识) */
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 are contentLive, malwareFlag and titleLive. Each marks its bit only when
        // fieldId is 0, and otherwise returns false.
        switch (localFieldId) {
            case 0:
                androidx.databinding.ObservableField detailModelSubtitle = (androidx.databinding.ObservableField) object;
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        // Bit 0x1 lies only in the subtitle mask 0x29, so only the subtitle text
                        // is refreshed.
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                // True tells the library that a rebind is needed. A non-zero fieldId leaves the
                // flags as they are and returns false.
                return changed;
            case 1:
                androidx.databinding.ObservableBoolean detailModelIsMalice = (androidx.databinding.ObservableBoolean) object;
                return onChangeMalwareFlag(fieldId);
            case 2:
                androidx.databinding.ObservableField detailModelTitle = (androidx.databinding.ObservableField) object;
                return onChangeTitleLive(fieldId);
        }
        return false;
    }
    @Override  /** 判断是否有待执行的绑定 */
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including one a callback raised after the last pass, counts as
            // pending work.
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }
    /**
     * A title change sets 0x4, which only the title mask 0x2C contains, so just the title text is
     * refreshed.
     */
    public final boolean onChangeTitleLive(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override  /** 返回按钮点击回调(发送返回操作) */
    public final void onItemClick(int position) {
        // detailModel is read at click time, and with none set the click posts nothing. The
        // position is not checked.
        DetailViewModel model = detailModel;
        if (model != null) {
            // postValue hands the value to the main thread, so the model's observers get "back"
            // asynchronously after the click.
            model.resultLiveData.postValue("back");
        }
    }
    @Override
    public void setListModel(@Nullable RiskAppsAdapter ListModel) {
        // The adapter is stored before the bit is set, so the pass requested below reads the new
        // adapter.
        mListModel = ListModel;
        synchronized (this) {
            // Bit 0x10 is only in mask 0x30, so just the list adapter is reset.
            mDirtyFlags |= 0x10L;
        }
        // 1 is the variable id that setVariable maps to setListModel, and the 2 in setDetailModel
        // matches its other case.
        notifyPropertyChanged(1);
        requestRebind();
    }
    @Override
    public void setDetailModel(@Nullable DetailViewModel DetailModel) {
        detailModel = DetailModel;
        synchronized (this) {
            // Bit 0x8 is in the subtitle, background and title masks, so all three are re-read
            // from the new model. The back listener and the adapter are left as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
    /**
     * Reached from onFieldChange slot 1 when malwareFlag changes. Only fieldId 0 marks a change.
     */
    public final boolean onChangeMalwareFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // An isMalice change sets 0x2, which only mask 0x2A contains, so just the
                // background is recomputed.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x20 instead of OR-ing it in. That is enough because 0x20
            // lies in every mask in executeBindings().
            this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (variableId == 1) {
            setListModel((RiskAppsAdapter) variable);
            return true;
        }
        if (variableId == 2) {
            setDetailModel((DetailViewModel) variable);
            return true;
        }
        return false;
    }
}
