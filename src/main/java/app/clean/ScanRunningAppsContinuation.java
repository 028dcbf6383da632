package app.clean;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import ab.p_2;
import bb.k_2;
import bb.u_2;
import com.facebook.appevents.o_2;
import jb.x_2;
import scanresult.coroutines.AppSelection;
import app.cleaner.model.AppDetails;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

@wa.e_2(c = "com.elrolix.cleanboost.modules.clean.CleanModel$Companion$scanRunningApps$1", f = "CleanModel.kt", l = {}, m = "invokeSuspend")
public final class ScanRunningAppsContinuation extends wa.g_2 implements p_2 {
    public Object scope;

    @Override
    public final Object d(Object obj, Object obj2) {
        return ((ScanRunningAppsContinuation) (Object) e((x_2) obj, (ua.d_2) obj2)).g(ra.j_2.a);
    }

    public ScanRunningAppsContinuation(ua.d_2<? super ScanRunningAppsContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final ua.d_2<ra.j_2> e(Object obj, ua.d_2<?> continuation) {
        ScanRunningAppsContinuation scanRunningAppsContinuation = new ScanRunningAppsContinuation((ua.d_2) continuation);
        scanRunningAppsContinuation.scope = obj;
        return (ua.d_2<ra.j_2>) (ua.d_2) scanRunningAppsContinuation;
    }

    @Override
    public final Object g(Object obj) {
        Object next;
        u_2.A(obj);
        x_2 coroutineScope = (x_2) this.scope;
        PackageManager packageManager = o_2.e().getPackageManager();
        ArrayList<AppDetails> apps = new ArrayList<>();
        AppInfoCollector appInfoCollector = new AppInfoCollector(apps, packageManager);
        ArrayList<AppDetails> current = AppSelection.runningApps;
        ArrayList installed = new ArrayList((Collection) o_2.e().getPackageManager().getInstalledPackages(0));
        AppSelection.allApps = installed;
        // Only user-installed apps are kept.
        ArrayList userApps = new ArrayList();
        for (Object item : installed) {
            if ((((PackageInfo) item).applicationInfo.flags & 1) == 0) {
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
                k_2.e(packageName, "it.packageName");
                if (!k_2.a(ib.l_2.b0(packageName, new String[]{":"}, 0, 6).get(0), o_2.e().getPackageName()) && (packageInfo.applicationInfo.flags & 2097152) == 0) {
                    candidates.add(next);
                }
            } else {
                Iterator it2 = candidates.iterator();
                while (it2.hasNext()) {
                    try {
                        ApplicationInfo applicationInfo = ((PackageInfo) it2.next()).applicationInfo;
                        k_2.e(applicationInfo, "it.applicationInfo");
                        appInfoCollector.invoke(applicationInfo);
                        ra.j_2 unit = ra.j_2.a;
                    } catch (Throwable e) {
                        u_2.j(e);
                    }
                }
                if (apps.isEmpty()) {
                    try {
                        ApplicationInfo randomInfo = ((PackageInfo) sa.k_2.x(AppSelection.allApps, db.c_2.b)).applicationInfo;
                        k_2.e(randomInfo, "ScanCompleteModel.allApps.random().applicationInfo");
                        appInfoCollector.invoke(randomInfo);
                        ra.j_2 unit = ra.j_2.a;
                    } catch (Throwable e) {
                        u_2.j(e);
                    }
                }
                if (apps.size() > 20) {
                    ArrayList<AppDetails> previous = AppSelection.runningApps;
                    AppSelection.runningApps = new ArrayList((Collection) apps.subList(0, db.c_2.b.d(15, 20)));
                    return ra.j_2.a;
                }
                AppSelection.runningApps = apps;
                return ra.j_2.a;
            }
        }
    }
}
