/*
 * Function applied to one ApplicationInfo at a time. It adds up File.length for four of the app's
 * paths and cuts the package name at the first colon. It then loads the label and icon through the
 * held PackageManager and appends one AppDetails to the shared list. The caller owns that list and
 * reads it after all the calls.
 */
package app.clean;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import app.cleaner.model.AppDetails;

import java.io.File;
import java.util.ArrayList;

public final class AppInfoCollector extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ArrayList<AppDetails> list;
    public final PackageManager manager;

    @Override
    public final Object invoke(Object item) {
        ApplicationInfo applicationInfo = (ApplicationInfo) item;
        Intrinsics.checkNotNullParameter(applicationInfo, "");
        String sourceDir = applicationInfo.sourceDir;
        // File.length gives 0 for a missing path and an unspecified value for a directory, so the
        // data and library directories do not add the size of their contents.
        long sourceSize = new File(sourceDir).length();
        String dataDir = applicationInfo.dataDir;
        long sizeWithData = new File(dataDir).length() + sourceSize;
        String publicSourceDir = applicationInfo.publicSourceDir;
        long sizeWithPublic = new File(publicSourceDir).length() + sizeWithData;
        String nativeLibraryDir = applicationInfo.nativeLibraryDir;
        long totalSize = new File(nativeLibraryDir).length() + sizeWithPublic;
        String packageName = applicationInfo.packageName;
        Intrinsics.checkNotNullExpressionValue(packageName, "it.packageName");
        // Keeps the text before the first ":", so "a.b:c" gives "a.b"; a name without a colon is
        // kept whole.
        String baseName = (String) kotlin.text.StringsKt.split(packageName, new String[]{":"}, false, 0).get(0);
        PackageManager packageManager = this.manager;
        String label = applicationInfo.loadLabel(packageManager).toString();
        Drawable icon = applicationInfo.loadIcon(packageManager);
        Intrinsics.checkNotNullExpressionValue(icon, "it.loadIcon(pm)");
        // Each call appends, and duplicate package names are not filtered here.
        this.list.add(new AppDetails(baseName, label, icon, totalSize));
        // Unit is returned because the function is used only for its side effect on the list.
        return kotlin.Unit.INSTANCE;
    }

    public AppInfoCollector(ArrayList<AppDetails> list, PackageManager packageManager) {
        super(1);
        this.list = list;
        this.manager = packageManager;
    }
}
