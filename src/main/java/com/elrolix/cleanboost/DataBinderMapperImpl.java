/*
 * Builds data-binding objects for this app's layouts from a layout resource id and a root view.
 * getDataBinder looks the id up in layoutIds to get a case number from 1 to 36, checks that the
 * root view's tag is the one exact "layout/<name>_0" string for that layout, and constructs the
 * matching binding class. getLayoutId does the reverse, from tag to layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a small variable index into its name through
 * InnerBrLookup. All tables are static, filled once when the class loads and only read afterwards.
 * layoutIds, the switch cases and InnerLayoutIdLookup must list the same 36 layouts.
 */
package com.elrolix.cleanboost;

import util.StringUtils;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.clean.cpucooler.booster.R;

import app.ui.binding.ActivityBoostBindingImpl;
import app.ui.binding.ActivityBoostingBindingImpl;
import app.ui.binding.ActivityCleanBindingImpl;
import app.ui.binding.ActivityGuideBindingImpl;
import app.ui.binding.ActivityMainBindingImpl;
import app.ui.binding.ActivityOptimizeBindingImpl;
import app.ui.binding.ActivityRiskTreatmentBindingImpl;
import app.ui.binding.ActivityScanBindingImpl;
import app.ui.binding.ActivityScanCompleteBindingImpl;
import app.ui.binding.ActivitySecurityScanBindingImpl;
import app.ui.binding.ActivitySpeedTestBindingImpl;
import app.ui.binding.ActivityStartBindingImpl;
import app.ui.binding.ActivityWebviewBindingImpl;
import app.ui.binding.ActivityWifiSecurityBindingImpl;
import app.ui.binding.AdCompleteAdmobBindingImpl;
import app.ui.binding.AdCompleteMaxBindingImpl;
import app.ui.binding.AdCompleteTpBindingImpl;
import app.ui.binding.BatteryExitBindingImpl;
import app.ui.binding.BatteryPermissionBindingImpl;
import app.ui.binding.CompleteBaseBindingImpl;
import app.ui.binding.CompleteBatteryBindingImpl;
import app.ui.binding.CompleteButlerBindingImpl;
import app.ui.binding.CompleteFuncBinding;
import app.ui.binding.CompleteSecurityBinding;
import app.ui.binding.CompleteSpeedBindingImpl;
import app.ui.binding.CompleteWifiBindingImpl;
import app.ui.binding.DialogDlBindingImpl;
import app.ui.binding.DialogHintBindingImpl;
import app.ui.binding.FragmentHomeBindingImpl;
import app.ui.binding.ItemAppBindingImpl;
import app.ui.binding.ItemBoptimizeBindingImpl;
import app.ui.binding.ItemCacheBindingImpl;
import app.ui.binding.ItemCacheFileBindingImpl;
import app.ui.binding.ItemFuncBindingImpl;
import app.ui.binding.ItemHomeBindingImpl;
import app.ui.binding.ItemRiskTreatmentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data binding library can ask it for bindings by layout id and by
 * tag; every table it reads is static and shared by all instances.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout resource id and valued 1 to 36; SparseIntArray.get returns 0 for an absent
     * key, which getDataBinder takes to mean an unknown layout.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(36);

    // Maps each layout resource to its case index in getDataBinder.
    static {
        // SparseIntArray.put overwrites an existing key, so if two layout fields held the same id
        // the later entry would win; each key here must be a distinct resource id.
        layoutIds.put(R.layout.activity_boost, 1);
        layoutIds.put(R.layout.activity_boosting, 2);
        layoutIds.put(R.layout.activity_clean, 3);
        layoutIds.put(R.layout.activity_guide, 4);
        layoutIds.put(R.layout.activity_main, 5);
        layoutIds.put(R.layout.activity_optimize, 6);
        layoutIds.put(R.layout.activity_risk_treatment, 7);
        layoutIds.put(R.layout.activity_scan, 8);
        layoutIds.put(R.layout.activity_scan_complete, 9);
        layoutIds.put(R.layout.activity_security_scan, 10);
        layoutIds.put(R.layout.activity_speed_test, 11);
        layoutIds.put(R.layout.activity_start, 12);
        layoutIds.put(R.layout.activity_webview, 13);
        layoutIds.put(R.layout.activity_wifi_security, 14);
        layoutIds.put(R.layout.ad_complete_admob, 15);
        layoutIds.put(R.layout.ad_complete_max, 16);
        layoutIds.put(R.layout.ad_complete_tp, 17);
        layoutIds.put(R.layout.battery_exit, 18);
        layoutIds.put(R.layout.battery_permission, 19);
        layoutIds.put(R.layout.complete_base, 20);
        layoutIds.put(R.layout.complete_battery, 21);
        layoutIds.put(R.layout.complete_butler, 22);
        layoutIds.put(R.layout.complete_func, 23);
        layoutIds.put(R.layout.complete_security, 24);
        layoutIds.put(R.layout.complete_speed, 25);
        layoutIds.put(R.layout.complete_wifi, 26);
        layoutIds.put(R.layout.dialog_dl, 27);
        layoutIds.put(R.layout.dialog_hint, 28);
        layoutIds.put(R.layout.fragment_home, 29);
        layoutIds.put(R.layout.item_app, 30);
        layoutIds.put(R.layout.item_boptimize, 31);
        layoutIds.put(R.layout.item_cache, 32);
        layoutIds.put(R.layout.item_cache_file, 33);
        layoutIds.put(R.layout.item_func, 34);
        layoutIds.put(R.layout.item_home, 35);
        // The highest value, 36, is also the last case in getDataBinder; adding a layout means
        // adding an entry here, a case in the switch and a tag in InnerLayoutIdLookup.
        layoutIds.put(R.layout.item_risk_treatment, 36);
    }

    /**
     * Builds the binding for a single root view. An unknown layout id gives null without the tag
     * being read; for a known layout a null tag throws RuntimeException and any tag other than the
     * exact expected string throws IllegalArgumentException, so a non-null result always has a
     * matching tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.activity_scan gives 8 and leads to case 8, which only accepts
        // "layout/activity_scan_0"; an id that is not in layoutIds gives 0.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known, so views of unknown layouts may be
            // untagged without an error.
            final Object tag = view.getTag();
            // A null tag stops the lookup before any case runs, so every case below compares
            // against a non-null tag.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every value from 1 to 36 has a case that either returns or throws, so a known layout
            // never leaves the switch and reaches the final return.
            switch(localizedLayoutId) {
                case  1: {
                    // Only the exact tag string is accepted, so a different suffix fails here.
                    // Example: layout activity_boost with tag "layout/activity_boost_0" gives a
                    // ActivityBoostBindingImpl, and any other tag throws.
                    if("layout/activity_boost_0".equals(tag)) {
                        return new ActivityBoostBindingImpl(component, view);
                    }
                    // The exception message is built from the layout name and the tag that was
                    // received.
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_boost is invalid. Received: ", tag));
                }
                case  2: {
                    // As in case 1, equals is called on the constant string, so a tag of another
                    // type, such as an Integer, compares unequal and reaches the throw instead of
                    // causing a ClassCastException.
                    if("layout/activity_boosting_0".equals(tag)) {
                        return new ActivityBoostingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_boosting is invalid. Received: ", tag));
                }
                case  3: {
                    if("layout/activity_clean_0".equals(tag)) {
                        return new ActivityCleanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_clean is invalid. Received: ", tag));
                }
                case  4: {
                    if("layout/activity_guide_0".equals(tag)) {
                        return new ActivityGuideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_guide is invalid. Received: ", tag));
                }
                case  5: {
                    if("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_main is invalid. Received: ", tag));
                }
                case  6: {
                    if("layout/activity_optimize_0".equals(tag)) {
                        return new ActivityOptimizeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_optimize is invalid. Received: ", tag));
                }
                case  7: {
                    if("layout/activity_risk_treatment_0".equals(tag)) {
                        return new ActivityRiskTreatmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_risk_treatment is invalid. Received: ", tag));
                }
                case  8: {
                    if("layout/activity_scan_0".equals(tag)) {
                        return new ActivityScanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_scan is invalid. Received: ", tag));
                }
                case  9: {
                    if("layout/activity_scan_complete_0".equals(tag)) {
                        return new ActivityScanCompleteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_scan_complete is invalid. Received: ", tag));
                }
                case  10: {
                    if("layout/activity_security_scan_0".equals(tag)) {
                        return new ActivitySecurityScanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_security_scan is invalid. Received: ", tag));
                }
                case  11: {
                    if("layout/activity_speed_test_0".equals(tag)) {
                        return new ActivitySpeedTestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_speed_test is invalid. Received: ", tag));
                }
                case  12: {
                    if("layout/activity_start_0".equals(tag)) {
                        return new ActivityStartBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_start is invalid. Received: ", tag));
                }
                case  13: {
                    if("layout/activity_webview_0".equals(tag)) {
                        return new ActivityWebviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_webview is invalid. Received: ", tag));
                }
                case  14: {
                    if("layout/activity_wifi_security_0".equals(tag)) {
                        return new ActivityWifiSecurityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_wifi_security is invalid. Received: ", tag));
                }
                case  15: {
                    if("layout/ad_complete_admob_0".equals(tag)) {
                        return new AdCompleteAdmobBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for ad_complete_admob is invalid. Received: ", tag));
                }
                case  16: {
                    if("layout/ad_complete_max_0".equals(tag)) {
                        return new AdCompleteMaxBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for ad_complete_max is invalid. Received: ", tag));
                }
                case  17: {
                    if("layout/ad_complete_tp_0".equals(tag)) {
                        return new AdCompleteTpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for ad_complete_tp is invalid. Received: ", tag));
                }
                case  18: {
                    if("layout/battery_exit_0".equals(tag)) {
                        return new BatteryExitBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for battery_exit is invalid. Received: ", tag));
                }
                case  19: {
                    if("layout/battery_permission_0".equals(tag)) {
                        return new BatteryPermissionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for battery_permission is invalid. Received: ", tag));
                }
                case  20: {
                    if("layout/complete_base_0".equals(tag)) {
                        return new CompleteBaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for complete_base is invalid. Received: ", tag));
                }
                case  21: {
                    if("layout/complete_battery_0".equals(tag)) {
                        return new CompleteBatteryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for complete_battery is invalid. Received: ", tag));
                }
                case  22: {
                    if("layout/complete_butler_0".equals(tag)) {
                        return new CompleteButlerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for complete_butler is invalid. Received: ", tag));
                }
                case  23: {
                    if("layout/complete_func_0".equals(tag)) {
                        // This case constructs CompleteFuncBinding itself, with the same
                        // (component, view) arguments that the Impl classes take in the other
                        // cases.
                        return new CompleteFuncBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for complete_func is invalid. Received: ", tag));
                }
                case  24: {
                    if("layout/complete_security_0".equals(tag)) {
                        return new CompleteSecurityBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for complete_security is invalid. Received: ", tag));
                }
                case  25: {
                    if("layout/complete_speed_0".equals(tag)) {
                        return new CompleteSpeedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for complete_speed is invalid. Received: ", tag));
                }
                case  26: {
                    if("layout/complete_wifi_0".equals(tag)) {
                        return new CompleteWifiBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for complete_wifi is invalid. Received: ", tag));
                }
                case  27: {
                    if("layout/dialog_dl_0".equals(tag)) {
                        return new DialogDlBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for dialog_dl is invalid. Received: ", tag));
                }
                case  28: {
                    if("layout/dialog_hint_0".equals(tag)) {
                        return new DialogHintBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for dialog_hint is invalid. Received: ", tag));
                }
                case  29: {
                    if("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_home is invalid. Received: ", tag));
                }
                case  30: {
                    if("layout/item_app_0".equals(tag)) {
                        return new ItemAppBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for item_app is invalid. Received: ", tag));
                }
                case  31: {
                    if("layout/item_boptimize_0".equals(tag)) {
                        return new ItemBoptimizeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for item_boptimize is invalid. Received: ", tag));
                }
                case  32: {
                    if("layout/item_cache_0".equals(tag)) {
                        return new ItemCacheBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for item_cache is invalid. Received: ", tag));
                }
                case  33: {
                    if("layout/item_cache_file_0".equals(tag)) {
                        return new ItemCacheFileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for item_cache_file is invalid. Received: ", tag));
                }
                case  34: {
                    if("layout/item_func_0".equals(tag)) {
                        return new ItemFuncBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for item_func is invalid. Received: ", tag));
                }
                case  35: {
                    if("layout/item_home_0".equals(tag)) {
                        return new ItemHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for item_home is invalid. Received: ", tag));
                }
                case  36: {
                    if("layout/item_risk_treatment_0".equals(tag)) {
                        return new ItemRiskTreatmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for item_risk_treatment is invalid. Received: ", tag));
                }
            }
        }
        // This return is reached only when localizedLayoutId is 0, meaning layoutIds has no entry
        // for layoutId.
        return null;
    }

    /**
     * Returns a new list on each call with one base-adapters mapper from the androidx data binding
     * library, which the library can consult for ids this mapper does not know.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A capacity of 1 fits the single mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A fresh instance is created on every call, so no two calls return the same mapper
        // object.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Array form, for a layout whose root is several views. It returns null for an empty array or
     * an unknown layout. For a known layout it throws RuntimeException if the first view has no
     * tag and otherwise also returns null, because no layout here has a multi-view case.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This check comes before views[0] is read, which would throw
        // ArrayIndexOutOfBoundsException on an empty array.
        if(views.length == 0) {
            return null;
        }
        // Same lookup as in the single-view form: 0 means an unknown layout and leads straight to
        // null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the tags of the other views are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // For a known layout with a tagged first view the result is still null, since the method
        // builds no binding.
        return null;
    }

    /**
     * Example: 0 gives "_all", 1 gives "listModel" and 2 gives "viewModel"; any other index gives
     * null, because SparseArray.get returns null for an absent key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Maps a root tag "layout/<name>_0" back to its layout id, or 0 for a tag it does not know.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is read, the same value as for an unknown tag.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/item_home_0" gives R.layout.item_home, while "layout/item_home_1" or
        // any other tag not put below gives null.
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        // The null test comes before the Integer is unboxed, since unboxing null would throw
        // NullPointerException.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Holds the index-to-name table for convertBrIdToString and is filled once, when the class is
     * first used.
     */
    private static class InnerBrLookup {
        /**
         * A capacity of 3 fits the three dense indices 0, 1 and 2 put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "listModel");
            sKeys.put(2, "viewModel");
        }
    }

    /**
     * Reverse table for getLayoutId; each key is the exact tag that getDataBinder accepts for that
     * layout, so a tag in one place but not the other makes the two methods disagree.
     */
    private static class InnerLayoutIdLookup {
        /**
         * With HashMap's default load factor of 0.75, a capacity of 36 rounds up to 64 buckets,
         * whose resize threshold of 48 is above the 36 entries put below, so filling the map never
         * resizes it.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

        static {
            // Each key is "layout/", then the layout name, then "_0", which is the same string the
            // switch in getDataBinder compares against.
            sKeys.put("layout/activity_boost_0", R.layout.activity_boost);
            sKeys.put("layout/activity_boosting_0", R.layout.activity_boosting);
            sKeys.put("layout/activity_clean_0", R.layout.activity_clean);
            sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_optimize_0", R.layout.activity_optimize);
            sKeys.put("layout/activity_risk_treatment_0", R.layout.activity_risk_treatment);
            sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
            sKeys.put("layout/activity_scan_complete_0", R.layout.activity_scan_complete);
            sKeys.put("layout/activity_security_scan_0", R.layout.activity_security_scan);
            sKeys.put("layout/activity_speed_test_0", R.layout.activity_speed_test);
            sKeys.put("layout/activity_start_0", R.layout.activity_start);
            sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
            sKeys.put("layout/activity_wifi_security_0", R.layout.activity_wifi_security);
            sKeys.put("layout/ad_complete_admob_0", R.layout.ad_complete_admob);
            sKeys.put("layout/ad_complete_max_0", R.layout.ad_complete_max);
            sKeys.put("layout/ad_complete_tp_0", R.layout.ad_complete_tp);
            sKeys.put("layout/battery_exit_0", R.layout.battery_exit);
            sKeys.put("layout/battery_permission_0", R.layout.battery_permission);
            sKeys.put("layout/complete_base_0", R.layout.complete_base);
            sKeys.put("layout/complete_battery_0", R.layout.complete_battery);
            sKeys.put("layout/complete_butler_0", R.layout.complete_butler);
            sKeys.put("layout/complete_func_0", R.layout.complete_func);
            sKeys.put("layout/complete_security_0", R.layout.complete_security);
            sKeys.put("layout/complete_speed_0", R.layout.complete_speed);
            sKeys.put("layout/complete_wifi_0", R.layout.complete_wifi);
            sKeys.put("layout/dialog_dl_0", R.layout.dialog_dl);
            sKeys.put("layout/dialog_hint_0", R.layout.dialog_hint);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/item_app_0", R.layout.item_app);
            sKeys.put("layout/item_boptimize_0", R.layout.item_boptimize);
            sKeys.put("layout/item_cache_0", R.layout.item_cache);
            sKeys.put("layout/item_cache_file_0", R.layout.item_cache_file);
            sKeys.put("layout/item_func_0", R.layout.item_func);
            sKeys.put("layout/item_home_0", R.layout.item_home);
            // The last of the 36 entries; its value, R.layout.item_risk_treatment, maps through
            // layoutIds to case 36.
            sKeys.put("layout/item_risk_treatment_0", R.layout.item_risk_treatment);
        }
    }
}
