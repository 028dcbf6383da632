/*
 * Abstract binding for the risk-treatment layout that holds a DetailViewModel and a
 * RiskAppsAdapter and leaves their setters to a subclass. inflate() builds the layout through
 * DataBindingUtil with no parent and does not attach it, so the caller must place the root view
 * itself.
 */
package app.ui.binding;

import com.clean.cpucooler.booster.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import security.scan.DetailViewModel;
import security.scan.RiskAppsAdapter;

/** 详情页布局绑定基类(详情视图模型与列表适配器) */
public abstract class ActivityRiskTreatmentBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Both fields are public and set through the abstract setters. They are read during rebinding
     * and at click time, so either may be null.
     */
    public DetailViewModel detailModel;                // 详情视图模型
    protected RiskAppsAdapter mListModel;                 // 列表适配器
    // ---------------------绑定操作功能区-----------------------
    /** 以根布局构造绑定对象(含3个被观察成员)
     * @param root          根布局控件视图
     * @param bindComp      应用的共同绑定接口对象 */
    public ActivityRiskTreatmentBinding(View root, Object bindComp) {
        // 3 is the number of observable slots. The subclass registers slots 0, 1 and 2 in them.
        super(bindComp, root, 3);
    }
    // 设置详情视图模型
    public abstract void setDetailModel(@Nullable DetailViewModel detailModel);
    // 设置列表适配器
    public abstract void setListModel(@Nullable RiskAppsAdapter listModel);

    @Nullable
    public RiskAppsAdapter getListModel() {
        // Returns whatever setListModel last stored, or null before the first call.
        return mListModel;
    }

    @NonNull
    public static ActivityRiskTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_risk_treatment, null, false);
    }
}
