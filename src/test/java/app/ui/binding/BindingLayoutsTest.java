/*
 * Checks that every data-binding layout inflates into its expected generated binding class, with
 * every view reference filled. The LAYOUTS table pairs each layout id with that class. The main
 * test walks each binding's class chain up to ViewDataBinding and asserts that every non-static
 * View field is non-null. A second test pushes statusText changes from BoostViewModel through
 * activity_boosting and reads them back from the bound view.
 */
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
    /**
     * Most rows name the Impl class, but complete_func, complete_security and item_risk_treatment
     * name the binding class itself. assertSame compares exact runtime classes, so a new row must
     * give the class that DataBindingUtil actually creates.
     */
    private static final Object[][] LAYOUTS = {
        {R.layout.activity_boost, ActivityBoostBindingImpl.class},
        {R.layout.activity_boosting, ActivityBoostingBindingImpl.class},
        {R.layout.activity_clean, ActivityCleanBindingImpl.class},
        {R.layout.activity_guide, ActivityGuideBindingImpl.class},
        {R.layout.activity_main, ActivityMainBindingImpl.class},
        {R.layout.activity_optimize, ActivityOptimizeBindingImpl.class},
        {R.layout.activity_risk_treatment, ActivityRiskTreatmentBindingImpl.class},
        {R.layout.activity_scan, ActivityScanBindingImpl.class},
        {R.layout.activity_scan_complete, ActivityScanCompleteBindingImpl.class},
        {R.layout.activity_security_scan, ActivitySecurityScanBindingImpl.class},
        {R.layout.activity_speed_test, ActivitySpeedTestBindingImpl.class},
        {R.layout.activity_start, ActivityStartBindingImpl.class},
        {R.layout.activity_webview, ActivityWebviewBindingImpl.class},
        {R.layout.activity_wifi_security, ActivityWifiSecurityBindingImpl.class},
        {R.layout.ad_complete_admob, AdCompleteAdmobBindingImpl.class},
        {R.layout.ad_complete_max, AdCompleteMaxBindingImpl.class},
        {R.layout.ad_complete_tp, AdCompleteTpBindingImpl.class},
        {R.layout.battery_exit, BatteryExitBindingImpl.class},
        {R.layout.battery_permission, BatteryPermissionBindingImpl.class},
        {R.layout.complete_base, CompleteBaseBindingImpl.class},
        {R.layout.complete_battery, CompleteBatteryBindingImpl.class},
        {R.layout.complete_butler, CompleteButlerBindingImpl.class},
        {R.layout.complete_func, CompleteFuncBinding.class},
        {R.layout.complete_security, CompleteSecurityBinding.class},
        {R.layout.complete_speed, CompleteSpeedBindingImpl.class},
        {R.layout.complete_wifi, CompleteWifiBindingImpl.class},
        {R.layout.dialog_dl, DialogDlBindingImpl.class},
        {R.layout.dialog_hint, DialogHintBindingImpl.class},
        {R.layout.fragment_home, FragmentHomeBindingImpl.class},
        {R.layout.item_app, ItemAppBindingImpl.class},
        {R.layout.item_boptimize, ItemBoptimizeBindingImpl.class},
        {R.layout.item_cache, ItemCacheBindingImpl.class},
        {R.layout.item_cache_file, ItemCacheFileBindingImpl.class},
        {R.layout.item_func, ItemFuncBindingImpl.class},
        {R.layout.item_home, ItemHomeBindingImpl.class},
        {R.layout.item_risk_treatment, ItemRiskTreatmentBinding.class},
    };

    private static LayoutInflater inflater() {
        // Inflates under AppTheme so that theme attributes in the layouts resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        return LayoutInflater.from(context);
    }

    @Test
    public void everyLayoutInflatesToItsBindingWithAllViewsFound() throws Exception {
        LayoutInflater inflater = inflater();
        for (Object[] row : LAYOUTS) {
            // With a null parent and attachToParent false, the root comes back unattached and no
            // parent layout params are applied.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) row[0], null, false);
            String name = ((Class<?>) row[1]).getSimpleName();
            assertNotNull(name, binding);
            assertSame(name, row[1], binding.getClass());
            // Climbing the class chain covers the view fields declared in the binding class as
            // well as those declared in the Impl subclass. Stopping at ViewDataBinding leaves out
            // its own fields.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Only instance View fields are checked, because those are the references
                    // filled on each inflation.
                    if (View.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
                        // Needed to read the private fields that the Impl classes declare.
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
        ActivityBoostingBinding binding = DataBindingUtil.inflate(inflater(), R.layout.activity_boosting, null, false);
        BoostViewModel viewModel = new BoostViewModel();
        binding.setViewModel(viewModel);
        // The value is set before executePendingBindings applies it. The second round checks that
        // a later change to the observable field is picked up too, not only the first.
        viewModel.statusText.set("Boosting 1/4");
        binding.executePendingBindings();
        assertEquals("Boosting 1/4", ((ActivityBoostingBindingImpl) binding).status.getText().toString());
        viewModel.statusText.set("Boosting 2/4");
        binding.executePendingBindings();
        assertEquals("Boosting 2/4", ((ActivityBoostingBindingImpl) binding).status.getText().toString());
    }
}
