/*
 * Coroutine body that rebuilds AppSelection's lists from the installed packages. Every installed
 * package is stored in AppSelection.allApps. Only packages that are not system apps, are not in
 * the stopped state and have a base name different from this app's own package name are turned
 * into AppDetails through AppInfoCollector. The result replaces AppSelection.selectedApps, with a
 * random fallback when no package qualifies and a random cut when more than 20 do. The body never
 * suspends, so all of the work runs on the dispatcher that launches it.
 */
package app.clean;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import util.AppUtils;
import kotlinx.coroutines.CoroutineScope;
import scanresult.AppSelection;
import app.cleaner.model.AppDetails;

import java.util.ArrayList;
import java.util.Iterator;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.elrolix.cleanboost.modules.clean.CleanModel$Companion$scanRunningApps$1", f = "CleanModel.kt", l = {}, m = "invokeSuspend")
public final class ScanRunningAppsContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the scope handed to create; the body does not read it.
    public Object scope;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ScanRunningAppsContinuation) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public ScanRunningAppsContinuation(kotlin.coroutines.Continuation<? super ScanRunningAppsContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        ScanRunningAppsContinuation scanRunningAppsContinuation = new ScanRunningAppsContinuation((kotlin.coroutines.Continuation) completion);
        scanRunningAppsContinuation.scope = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) scanRunningAppsContinuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object next;
        ResultKt.throwOnFailure(result);
        PackageManager packageManager = AppUtils.getApp().getPackageManager();
        ArrayList<AppDetails> apps = new ArrayList<>();
        AppInfoCollector appInfoCollector = new AppInfoCollector(apps, packageManager);
        ArrayList<AppDetails> current = AppSelection.selectedApps;
        // A copy of getInstalledPackages(0), kept in allApps, also serves as the pool for the
        // fallback below.
        ArrayList installed = new ArrayList(AppUtils.getApp().getPackageManager().getInstalledPackages(0));
        AppSelection.allApps = installed;
        // Only user-installed apps are kept.
        ArrayList userApps = new ArrayList();
        for (Object item : installed) {
            // A clear FLAG_SYSTEM bit keeps the package. Updated system apps still carry the bit,
            // so they are dropped too.
            if ((((PackageInfo) item).applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                userApps.add(item);
            }
        }
        ArrayList candidates = new ArrayList();
        Iterator it = userApps.iterator();
        while (true) {
            if (it.hasNext()) {
                next = it.next();
                PackageInfo packageInfo = (PackageInfo) next;
                String packageName = packageInfo.packageName;
                Intrinsics.checkNotNullExpressionValue(packageName, "it.packageName");
                // The base name before any ":" is compared with this app's package name, so the
                // app never lists itself. Packages with FLAG_STOPPED set are skipped.
                if (!Intrinsics.areEqual(kotlin.text.StringsKt.split(packageName, new String[]{":"}, false, 0).get(0), AppUtils.getApp().getPackageName()) && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) == 0) {
                    candidates.add(next);
                }
            } else {
                Iterator candidateIterator = candidates.iterator();
                while (candidateIterator.hasNext()) {
                    // Each app is collected in its own try, so one failing lookup loses only that
                    // app instead of ending the loop.
                    try {
                        ApplicationInfo applicationInfo = ((PackageInfo) candidateIterator.next()).applicationInfo;
                        Intrinsics.checkNotNullExpressionValue(applicationInfo, "it.applicationInfo");
                        appInfoCollector.invoke(applicationInfo);
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                }
                // If nothing qualified, one random entry of allApps, system apps included, is
                // collected. If allApps is itself empty, random throws, the failure is caught, and
                // apps stays empty.
                if (apps.isEmpty()) {
                    try {
                        ApplicationInfo randomInfo = ((PackageInfo) kotlin.collections.CollectionsKt.random(AppSelection.allApps, kotlin.random.Random.Default)).applicationInfo;
                        Intrinsics.checkNotNullExpressionValue(randomInfo, "ScanCompleteModel.allApps.random().applicationInfo");
                        appInfoCollector.invoke(randomInfo);
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                }
                // More than 20 apps are cut to the first n, where nextInt(15, 20) gives n from 15
                // to 19; for example, 25 apps with n = 17 keep indices 0 to 16. A new ArrayList is
                // made so the stored list is not a view of apps. Twenty or fewer are stored whole.
                if (apps.size() > 20) {
                    ArrayList<AppDetails> previous = AppSelection.selectedApps;
                    AppSelection.selectedApps = new ArrayList(apps.subList(0, kotlin.random.Random.Default.nextInt(15, 20)));
                    return kotlin.Unit.INSTANCE;
                }
                AppSelection.selectedApps = apps;
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
