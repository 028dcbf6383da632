/*
 * Data holder for one app and its scan verdict. The constructors set only the package name, or the
 * name and MD5, and every other field stays 0 or null until set. Serializable, so an instance can
 * be put in an Intent extra or a Bundle.
 */
package com.lorlebex.sdk.data;

import java.io.Serializable;

/**
 * An installed app with the cloud verdict on its APK. A score above 0 means the service flagged
 * the APK; -1 means no verdict is known.
 */
public class AppInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * packageName has no setter, so it is fixed at construction.
     */
    private String packageName;
    private String md5;
    private long sizeInBytes;
    private String apkPath;
    private String certSha1;
    /**
     * score starts at 0 when never set. CloudScanClient sets it from the service's score.
     */
    private int score;
    private String virusName;
    private int upload;
    private int deepScan;
    private String source;

    public AppInfo(String packageName) {
        this.packageName = packageName;
    }

    public AppInfo(String packageName, String md5) {
        this.packageName = packageName;
        this.md5 = md5;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSizeInBytes(long sizeInBytes) {
        this.sizeInBytes = sizeInBytes;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public void setCertSha1(String certSha1) {
        this.certSha1 = certSha1;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getVirusName() {
        return virusName;
    }

    public void setVirusName(String virusName) {
        this.virusName = virusName;
    }

    public int getUpload() {
        return upload;
    }

    public int getDeepScan() {
        return deepScan;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
