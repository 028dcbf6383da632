/*
 * Builds regex strings for junk-file matching from string-array resources, once, when the class is
 * first loaded. Each category (log, tmp, cache, ad, app) pairs file-name entries with folder
 * names. buildPatterns turns each pair into one list of patterns. The app category has file
 * entries only.
 */
package app.analytics;

import com.clean.cpucooler.booster.R;

import java.util.ArrayList;

public final class JunkPathPatterns {
    public static final ArrayList<String> adPatterns;
    public static final ArrayList<String> appPatterns;
    public static final ArrayList<String> cachePatterns;
    public static final ArrayList<String> logPatterns;
    public static final ArrayList<String> tmpPatterns;

    public static final ArrayList<String> buildPatterns(String[] files, String[] folders) {
        ArrayList<String> result = new ArrayList<>();
        for (String entry : files) {
            // The replace is literal and case-sensitive, escaping each dot. For example, ".log"
            // gives ".+\.log$", which matches "a/x.log" but not ".log" alone, since ".+" needs at
            // least one character before it.
            result.add(".+" + kotlin.text.StringsKt.replace(entry, ".", "\\.", false) + "$");
        }
        for (String entry : folders) {
            // Folder entries match a whole path segment bounded by / or \. For example, "cache"
            // matches "/sdcard/cache/x" and "/sdcard/cache" but not "/mycache/x". Folder names are
            // inserted unescaped, so any regex characters in them keep their regex meaning.
            result.add(".*(\\\\|/)" + entry + "(\\\\|/|$).*");
        }
        return result;
    }

    static {
        // Static init reads resources through AppUtils.getApp, so the application must be
        // available before any field of this class is first touched.
        String[] logFiles = util.AppUtils.getApp().getResources().getStringArray(R.array.log_file);
        String[] logFolders = util.AppUtils.getApp().getResources().getStringArray(R.array.log_folder);
        logPatterns = buildPatterns(logFiles, logFolders);
        String[] tmpFiles = util.AppUtils.getApp().getResources().getStringArray(R.array.tmp_file);
        String[] tmpFolders = util.AppUtils.getApp().getResources().getStringArray(R.array.tmp_folder);
        tmpPatterns = buildPatterns(tmpFiles, tmpFolders);
        String[] cacheFiles = util.AppUtils.getApp().getResources().getStringArray(R.array.cache_file);
        String[] cacheFolders = util.AppUtils.getApp().getResources().getStringArray(R.array.cache_folder);
        cachePatterns = buildPatterns(cacheFiles, cacheFolders);
        String[] adFiles = util.AppUtils.getApp().getResources().getStringArray(R.array.ad_file);
        String[] adFolders = util.AppUtils.getApp().getResources().getStringArray(R.array.ad_folder);
        adPatterns = buildPatterns(adFiles, adFolders);
        String[] appFiles = util.AppUtils.getApp().getResources().getStringArray(R.array.app_file);
        appPatterns = buildPatterns(appFiles, new String[0]);
    }
}
