package app.clean;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import bb.k_2;

import app.cleaner.model.AppDetails;

import java.io.File;
import java.util.ArrayList;

public final class AppInfoCollector extends bb.l_2 implements ab.l_2 {
    public final ArrayList<AppDetails> list;
    public final PackageManager manager;

    @Override
    public final Object invoke(Object obj) {
        ApplicationInfo applicationInfo = (ApplicationInfo) obj;
        k_2.f(applicationInfo, "");
        String sourceDir = applicationInfo.sourceDir;
        long sourceSize = new File(sourceDir).length();
        String dataDir = applicationInfo.dataDir;
        long sizeWithData = new File(dataDir).length() + sourceSize;
        String publicSourceDir = applicationInfo.publicSourceDir;
        long sizeWithPublic = new File(publicSourceDir).length() + sizeWithData;
        String nativeLibraryDir = applicationInfo.nativeLibraryDir;
        long totalSize = new File(nativeLibraryDir).length() + sizeWithPublic;
        String packageName = applicationInfo.packageName;
        k_2.e(packageName, "it.packageName");
        String baseName = (String) ib.l_2.b0(packageName, new String[]{":"}, 0, 6).get(0);
        PackageManager packageManager = this.manager;
        String label = applicationInfo.loadLabel(packageManager).toString();
        Drawable loadIcon = applicationInfo.loadIcon(packageManager);
        k_2.e(loadIcon, "it.loadIcon(pm)");
        this.list.add(new AppDetails(baseName, label, loadIcon, totalSize));
        return ra.j_2.a;
    }

    public AppInfoCollector(ArrayList<AppDetails> arrayList, PackageManager packageManager) {
        super(1);
        this.list = arrayList;
        this.manager = packageManager;
    }
}
