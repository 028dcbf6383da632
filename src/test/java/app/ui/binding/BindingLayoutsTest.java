package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.boost.BoostViewModel;

import com.clean.cpucooler.booster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    private static final Object[][] LAYOUTS = {
        {R.layout.activity_boost, BoostNowBinding.class},
        {R.layout.activity_boosting, LoadingProgressBinding.class},
        {R.layout.activity_clean, CleanerStatusBinding.class},
        {R.layout.activity_guide, MenuBinding.class},
        {R.layout.activity_main, DrawerMenuBinding.class},
        {R.layout.activity_optimize, AnimationBinding.class},
        {R.layout.activity_risk_treatment, DetailItemBinding.class},
        {R.layout.activity_scan, ItemProgressBinding.class},
        {R.layout.activity_scan_complete, ActivityScanCompleteBinding.class},
        {R.layout.activity_security_scan, ActivitySecurityScanBinding.class},
        {R.layout.activity_speed_test, SpeedMeterBinding.class},
        {R.layout.activity_start, ProgressBarBinding.class},
        {R.layout.activity_webview, ActivityWebviewBinding.class},
        {R.layout.activity_wifi_security, ScanResultBindingImpl.class},
        {R.layout.ad_complete_admob, NativeAdBinding.class},
        {R.layout.ad_complete_max, ButtonItemBinding.class},
        {R.layout.ad_complete_tp, TagCardBinding.class},
        {R.layout.battery_exit, FooterBinding.class},
        {R.layout.battery_permission, FrameTextBinding.class},
        {R.layout.complete_base, FuncsScreenBinding.class},
        {R.layout.complete_battery, ActionItemBinding.class},
        {R.layout.complete_butler, TimeBinding.class},
        {R.layout.complete_func, CompleteFuncBinding.class},
        {R.layout.complete_security, CompleteSecurityBinding.class},
        {R.layout.complete_speed, TestAgainBinding.class},
        {R.layout.complete_wifi, SpeedTestBinding.class},
        {R.layout.dialog_dl, SettingBindingImpl.class},
        {R.layout.dialog_hint, IconTextItemBinding.class},
        {R.layout.fragment_home, ScanStatusBinding2.class},
        {R.layout.item_app, FileItemBinding.class},
        {R.layout.item_boptimize, HeaderBinding.class},
        {R.layout.item_cache, JunkItemBinding.class},
        {R.layout.item_cache_file, SelectableItemBinding.class},
        {R.layout.item_func, IconNameBinding.class},
        {R.layout.item_home, FrameIconBinding.class},
        {R.layout.item_risk_treatment, ItemRiskTreatmentBinding.class},
    };

    private static LayoutInflater inflater() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        return LayoutInflater.from(context);
    }

    @Test
    public void everyLayoutInflatesToItsBindingWithAllViewsFound() throws Exception {
        LayoutInflater inflater = inflater();
        for (Object[] row : LAYOUTS) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) row[0], null, false);
            String name = ((Class<?>) row[1]).getSimpleName();
            assertNotNull(name, binding);
            assertSame(name, row[1], binding.getClass());
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (View.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        assertNotNull(name + "." + field.getName(), field.get(binding));
                    }
                }
            }
            // The first pass may run before a view model is set: it clears, it does not fail.
            binding.executePendingBindings();
        }
    }

    @Test
    public void boundTextFollowsTheViewModel() {
        ProgressBaseBinding binding = DataBindingUtil.inflate(inflater(), R.layout.activity_boosting, null, false);
        BoostViewModel viewModel = new BoostViewModel();
        binding.setViewModel(viewModel);
        viewModel.statusText.set("Boosting 1/4");
        binding.executePendingBindings();
        assertEquals("Boosting 1/4", ((LoadingProgressBinding) binding).status.getText().toString());
        viewModel.statusText.set("Boosting 2/4");
        binding.executePendingBindings();
        assertEquals("Boosting 2/4", ((LoadingProgressBinding) binding).status.getText().toString());
    }
}
