/*
 * Abstract base binding for a list row that shows an icon, a state icon, a name and a junk text.
 * It stores the four views passed in by the subclass and reserves no observable slots. A static
 * inflate creates the binding from R.layout.item_cache.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import com.clean.cpucooler.booster.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** 图标、名称、状态及垃圾信息行布局的绑定基类 */
public abstract class ItemCacheBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    // --------------------基本成员变量定义区--------------------
    @NonNull
    public final ImageView iconImage;                   // 图标图片视图组件
    @NonNull
    public final TextView junkText;                     // 垃圾信息文本视图组件
    @NonNull
    public final TextView nameText;                     // 名称文本视图组件
    @NonNull
    public final ImageView stateImage;                  // 状态图标视图组件
    // --------------------绑定构造实现区--------------------
    /** 以指定视图组件构造绑定对象
     * @param root          根布局控件视图
     * @param iconImage     图标图片
     * @param stateImage    状态图标
     * @param junkText      垃圾信息文本
     * @param nameText      名称文本
     * @param bindComp      应用的共同绑定接口对象 */
    public ItemCacheBinding(View root, ImageView iconImage,
                              ImageView stateImage, TextView junkText, TextView nameText, Object bindComp) {
        // Parameter order is icon, state, junk, name. ItemCacheBindingImpl passes indices 1, 3, 4, 2 to
        // fit it. Swapping the two TextView arguments would still compile but bind the wrong
        // views.
        super(bindComp, root, 0);
        this.iconImage  = iconImage;
        this.junkText   = junkText;
        this.nameText   = nameText;
        this.stateImage = stateImage;
    }

    @NonNull
    public static ItemCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_cache, root, attachToRoot);
    }
}
