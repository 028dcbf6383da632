/*
 * Runs a quick scan on its own thread and reports to a QuickScanListener through a main-thread
 * Handler. startQuickScan resets the shared cancelled flag and starts runQuickScan. runQuickScan
 * checks the network, hashes each user app with toPkgInfo, sends the hashes with askService, saves
 * the verdicts, and reports the apps found in DataSource. Builder supplies the context, region and
 * timeouts, and cancelScan may be called from any thread.
 */
package com.lorlebex.sdk.cloudscan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.lorlebex.sdk.Utility;
import com.lorlebex.sdk.data.AppInfo;
import com.lorlebex.sdk.data.PkgInfo;
import com.lorlebex.sdk.data.Region;
import com.lorlebex.sdk.database.DataSource;
import com.lorlebex.sdk.database.SimplifiedAppDAO;
import com.lorlebex.sdk.ngsescan.FileUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Quick scan of the installed apps: each user app's APK is hashed (MD5), the hashes are sent to
 * the cloud scan service, and its verdicts are cached in DataSource and reported to the listener.
 *
 * Protocol: POST of {"region": "INTL", "apps": [{"md5": ..., "package_name": ...}]} as JSON to the
 * service address; the answer is {"results": [{"md5": ..., "score": n, "virus_name": ...}]}.
 */
public class CloudScanClient {
    /**
     * Codes passed to onScanError: 1 when no connected network is found before scanning, 2 when
     * the service request or its answer fails.
     */
    public static final int ERROR_NETWORK = 1;
    public static final int ERROR_SERVICE = 2;

    private final Context context;
    private final Region region;
    private final int connectionTimeout;
    private final int socketTimeout;
    /**
     * The Handler is bound to the main looper, so every listener call runs on the UI thread
     * whatever thread the scan uses.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * cancelled is volatile, so a write from cancelScan on another thread is seen by the scan
     * thread without locking.
     */
    private volatile boolean cancelled;

    private CloudScanClient(Builder builder) {
        // Only the application context is kept, so the client does not hold an Activity alive.
        this.context = builder.context.getApplicationContext();
        this.region = builder.region;
        this.connectionTimeout = builder.connectionTimeout;
        this.socketTimeout = builder.socketTimeout;
    }

    /**
     * The running scan stops before its next app or before reporting, and reports cancellation.
     */
    public void cancelScan() {
        cancelled = true;
    }

    public void startQuickScan(final QuickScanListener listener) {
        // A cancel made before this call is discarded.
        cancelled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                runQuickScan(listener);
            }
        }).start();
    }

    private void runQuickScan(final QuickScanListener listener) {
        // Posted first, so onScanStarted comes before even a network error.
        handler.post(listener::onScanStarted);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network. This check runs
        // before any store is opened, so nothing needs closing on this return.
        if (network == null || !network.isConnected()) {
            handler.post(() -> listener.onScanError(ERROR_NETWORK));
            return;
        }
        DataSource dataSource = new DataSource(context);
        dataSource.open(context);
        SimplifiedAppDAO simplifiedAppDAO = new SimplifiedAppDAO(context);
        simplifiedAppDAO.open(context);
        // The finally block closes both stores on every path from here on, including cancellation
        // and service errors.
        try {
            List<PackageInfo> installed = new ArrayList<>();
            for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
                ApplicationInfo app = info.applicationInfo;
                // Only apps with an APK path and without FLAG_SYSTEM are scanned. Updated system
                // apps keep FLAG_SYSTEM, so they are skipped too.
                if (app != null && app.sourceDir != null && (app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    installed.add(info);
                }
            }
            List<PkgInfo> pkgInfos = new ArrayList<>();
            for (int i = 0; i < installed.size(); i++) {
                // The flag is checked once per app, so a cancel takes effect after the current
                // app's hashing.
                if (cancelled) {
                    handler.post(listener::onScanCanceled);
                    return;
                }
                final PackageInfo info = installed.get(i);
                PkgInfo pkgInfo = toPkgInfo(info, simplifiedAppDAO);
                // An app without an MD5 is neither stored nor sent, yet it still counts toward
                // progress.
                if (!Utility.isNullOrEmpty(pkgInfo.getMd5())) {
                    dataSource.replacePkgInfo(pkgInfo);
                    pkgInfos.add(pkgInfo);
                }
                // With 3 apps, progress is reported as 1 of 3, 2 of 3, then 3 of 3.
                final int current = i + 1;
                final int total = installed.size();
                handler.post(() -> listener.onScanProgress(current, total, info.packageName));
            }

            List<AppInfo> verdicts;
            try {
                verdicts = askService(pkgInfos);
            } catch (IOException | JSONException e) {
                // A request that fails after cancelScan ends as cancelled, not as an error.
                handler.post(cancelled ? listener::onScanCanceled : () -> listener.onScanError(ERROR_SERVICE));
                return;
            }
            // The verdicts are written first, so getAppInfoFromMD5 below reads back the service's
            // scores.
            dataSource.batchUpdateCloudScanResult(verdicts);

            final List<AppInfo> results = new ArrayList<>();
            for (PkgInfo pkgInfo : pkgInfos) {
                // Apps with no stored record are left out of results.
                AppInfo appInfo = dataSource.getAppInfoFromMD5(pkgInfo);
                if (appInfo != null) {
                    results.add(appInfo);
                }
            }
            // A cancel made during the request is honoured here, after the verdicts have already
            // been saved.
            if (cancelled) {
                handler.post(listener::onScanCanceled);
                return;
            }
            handler.post(() -> listener.onScanFinished(results));
        } finally {
            dataSource.close();
            simplifiedAppDAO.close();
        }
    }

    /**
     * The APK's MD5 is taken from SimplifiedAppDAO while the file is unchanged, else computed and
     * stored there.
     */
    private PkgInfo toPkgInfo(PackageInfo info, SimplifiedAppDAO simplifiedAppDAO) {
        String apkPath = info.applicationInfo.sourceDir;
        File apk = new File(apkPath);
        PkgInfo pkgInfo = new PkgInfo(info.packageName);
        pkgInfo.setPkgPath(apkPath);
        pkgInfo.setPkgSize(apk.length());
        pkgInfo.setVersionCode(info.versionCode);
        pkgInfo.setVersionName(info.versionName);
        // When a hash is stored for this APK path, it is used and the file is not read.
        String md5 = simplifiedAppDAO.getPkgInfoFromDB(apkPath);
        if (Utility.isNullOrEmpty(md5)) {
            // The file is read in 8192-byte chunks. An empty or null result is not cached, and
            // runQuickScan then leaves the app out.
            md5 = FileUtils.MD5(apk, 8192);
            if (!Utility.isNullOrEmpty(md5)) {
                simplifiedAppDAO.insertSimplifiedApp(apkPath, md5);
            }
        }
        pkgInfo.setMd5(md5);
        return pkgInfo;
    }

    private List<AppInfo> askService(List<PkgInfo> pkgInfos) throws IOException, JSONException {
        JSONArray apps = new JSONArray();
        for (PkgInfo pkgInfo : pkgInfos) {
            apps.put(new JSONObject().put("md5", pkgInfo.getMd5()).put("package_name", pkgInfo.getPkgName()));
        }
        // region.name() sends the enum constant's name, which is INTL for the default region.
        JSONObject request = new JSONObject().put("region", region.name()).put("apps", apps);

        // The address can be replaced through the cleanboost.cloudscan.url system property.
        URL url = new URL(System.getProperty("cleanboost.cloudscan.url", "https://cloudscan.example/quickscan"));
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setConnectTimeout(connectionTimeout);
            conn.setReadTimeout(socketTimeout);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // The body is written and its stream closed before getResponseCode, which completes
            // the request and reads the status.
            try (OutputStream out = conn.getOutputStream()) {
                out.write(request.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200, even another 2xx, raises IOException, which runQuickScan
            // reports as ERROR_SERVICE.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("cloud scan service answered " + conn.getResponseCode());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buffer = new byte[4096];
                int read;
                // read returns -1 at the end of the stream, which also stops this loop.
                while ((read = in.read(buffer)) > 0) {
                    body.write(buffer, 0, read);
                }
            }
            // getJSONArray, getString and getInt throw JSONException when their key is missing, so
            // one malformed result fails the whole scan with ERROR_SERVICE. optString turns a
            // missing package_name or virus_name into an empty string.
            JSONArray results = new JSONObject(body.toString("UTF-8")).getJSONArray("results");
            List<AppInfo> verdicts = new ArrayList<>();
            for (int i = 0; i < results.length(); i++) {
                JSONObject result = results.getJSONObject(i);
                AppInfo verdict = new AppInfo(result.optString("package_name"), result.getString("md5"));
                verdict.setScore(result.getInt("score"));
                verdict.setVirusName(result.optString("virus_name"));
                verdicts.add(verdict);
            }
            return verdicts;
        } finally {
            // disconnect runs on every path, errors included, and releases the connection.
            conn.disconnect();
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * The region is INTL unless setRegion is called. Both timeouts stay 0 unless set, and
         * HttpURLConnection treats 0 as waiting without limit.
         */
        private Region region = Region.INTL;
        private int connectionTimeout;
        private int socketTimeout;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setRegion(Region region) {
            this.region = region;
            return this;
        }

        public Builder setConnectionTimeout(int connectionTimeout) {
            this.connectionTimeout = connectionTimeout;
            return this;
        }

        public Builder setSocketTimeout(int socketTimeout) {
            this.socketTimeout = socketTimeout;
            return this;
        }

        /**
         * Each build makes an independent client from the builder's current values.
         */
        public CloudScanClient build() {
            return new CloudScanClient(this);
        }
    }
}
