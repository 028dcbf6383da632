/*
 * Holds one APK's identity and scan facts as a mutable bean. Only the package name is set at
 * construction; every other field stays null or 0 until its setter is called. Its fields match the
 * table_appinfo columns in DBHelper, except risk_score, risk_category, virus_name and upload,
 * which it does not carry.
 */
package com.lorlebex.sdk.data;

/**
 * What the client knows of an installed APK before the cloud judges it.
 */
public class PkgInfo {
    /**
     * This is the only field with no setter, so it keeps the value given to the constructor, and
     * null is accepted.
     */
    private String pkgName;
    /**
     * In DBHelper's table, md5 is the UNIQUE column, so two APKs with the same md5 share one row
     * there.
     */
    private String md5;
    private String pkgPath;
    private String certSha1;
    /**
     * It is a long, so sizes above 2 GiB fit. It is 0 until set.
     */
    private long pkgSize;
    private int versionCode;
    private String versionName;
    private String pkgSource;
    private String vect;
    /**
     * These are plain int flags that start at 0, the same default the deep_scan and
     * deep_scan_finished columns have.
     */
    private int deepScan;
    private int deepScanFinished;

    public PkgInfo(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getPkgPath() {
        return pkgPath;
    }

    public void setPkgPath(String pkgPath) {
        this.pkgPath = pkgPath;
    }

    public String getCertSha1() {
        return certSha1;
    }

    public void setCertSha1(String certSha1) {
        this.certSha1 = certSha1;
    }

    public long getPkgSize() {
        return pkgSize;
    }

    public void setPkgSize(long pkgSize) {
        this.pkgSize = pkgSize;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getPkgSource() {
        return pkgSource;
    }

    public void setPkgSource(String pkgSource) {
        this.pkgSource = pkgSource;
    }

    public String getVect() {
        return vect;
    }

    public void setVect(String vect) {
        this.vect = vect;
    }

    public void setDeepScan(int deepScan) {
        this.deepScan = deepScan;
    }

    public void setDeepScanFinished(int deepScanFinished) {
        this.deepScanFinished = deepScanFinished;
    }
}
