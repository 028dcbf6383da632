/*
 * Scans external storage for junk and publishes running totals through a
 * MutableLiveData<ScanResult>. scanJunk lists installed packages, then runs ScanJunkWorker under a
 * 22-second limit. The worker walks the tree with collectJunkFiles and counts matching entries
 * into one of six caches slots, using addIfMatchesRule for the pattern-based ones. After each
 * entry it posts a new copy built from the last posted value, so the LiveData is the only state
 * carried from step to step.
 */
package app.analytics

import android.content.pm.PackageManager
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import app.cleaner.model.CacheItem
import app.cleaner.model.ScanResult
import util.AppUtils
import java.io.File
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

object FileUtil {

    /**
     * Whatever the worker posted before the limit is kept, because the final step builds on
     * liveData.value and not on anything the worker returns.
     */
    suspend fun scanJunk(liveData: MutableLiveData<ScanResult>) {
        //遍历所有应用,获取所有应用的包名
        val packageNames = ArrayList<String>()
        val context = AppUtils.getApp()
        val packageManager = context.packageManager
        // Every installed package except this app is collected; the worker treats these names as
        // in use when it checks folders under Android/data.
        val packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        for (packageInfo in packages) {
            if (packageInfo.packageName != context.packageName) {
                packageNames.add(packageInfo.packageName)
            }
        }

        // The scan stops after 22 s; the totals below are added either way.
        withTimeoutOrNull(22000) {
            val worker = ScanJunkWorker(liveData, packageNames)
            worker()
        }
        // If nothing was posted, for example when storage listed no entries, a new ScanResult is
        // used, so the steps below need ScanResult() to already hold a caches[0].
        val newResult = liveData.value?.let { ScanResult.copy(it) } ?: ScanResult()
        //添加系统内存到cache
        val memInfo = AppUtils.getMemoryInfo(AppUtils.getApp())
        newResult.progress = 1F
        // The memory figure goes into the overall total and into caches[0] together, so the total
        // rises by the same amount as that slot, along with a placeholder path.
        newResult.junkSize += memInfo.usage
        newResult.caches[0].junkSize += memInfo.usage
        newResult.caches[0].paths.add("biggest_cache_file")
        //设置选中
        newResult.caches = ArrayList(newResult.caches.map {
            it.running = false
            it.selected = true
            it
        })

        withContext(Dispatchers.Main) { liveData.value = newResult }
    }

    /**
     * Depth-first list of every regular file and every empty folder under dir; non-empty folders
     * are only descended into, never listed. A null or empty listing gives an empty list.
     */
    fun collectJunkFiles(dir: File): ArrayList<File> {
        val files = ArrayList<File>()
        val childFiles = dir.listFiles()
        if (childFiles.isNullOrEmpty()) {
            return files
        }
        childFiles.forEach {
            if (it != null) {
                // An entry excluded here is not descended into, so a folder whose path contains
                // "backup" hides its whole subtree.
                val isForBackup =
                    it.absolutePath.contains("backup") || it.name.contains("backup")
                val isForSelf =
                    it.name.contains(AppUtils.getApp().packageName) || it.name.contains(
                        AppUtils.getApp().packageName
                    )
                if (!isForBackup && !isForSelf) {
                    if (it.isFile) {
                        files.add(it)
                    } else {
                        // An empty folder is an entry of its own, for the empty-folder category.
                        if (it.list().isNullOrEmpty()) files.add(it)
                        files.addAll(collectJunkFiles(it))
                    }
                }
            }
        }
        return files
    }

    /**
     * Lowercases the absolute path and each pattern, then uses matches(), so a pattern must cover
     * the whole path: ".*\\.log" accepts /sdcard/a/B.LOG. The first match adds the path and length
     * to cacheItem and returns true; the caller's total is left alone.
     */
    fun addIfMatchesRule(
        file: File,
        cacheItem: CacheItem,
        patterns: ArrayList<String>
    ): Boolean {
        val filePath = file.absolutePath.lowercase(Locale.getDefault())
        for (pattern in patterns) {
            val regex = Pattern.compile(pattern.lowercase(Locale.getDefault()))
            if (regex.matcher(filePath).matches()) {
                cacheItem.paths.add(file.absolutePath)
                cacheItem.junkSize = cacheItem.junkSize + file.length()
                return true
            }
        }
        return false
    }

    private class ScanJunkWorker(
        private val liveData: MutableLiveData<ScanResult>,
        private val whitelist: ArrayList<String>
    ) {
        suspend operator fun invoke() {
            val files = collectJunkFiles(Environment.getExternalStorageDirectory())
            if (files.isEmpty()) {
                return
            }
            files.forEachIndexed { index, file ->
                val newResult = liveData.value?.let { ScanResult.copy(it) } ?: ScanResult()
                var found = false
                val dataParent = file.parentFile
                // An entry whose parent is Android/data and whose name is not an installed
                // package, such as an empty folder Android/data/old.pkg, goes to caches[5];
                // non-empty package folders never arrive here.
                if (dataParent != null && dataParent.name == "data" &&
                    dataParent.parentFile?.name == "Android" &&
                    ".nomedia" != file.name && !whitelist.contains(file.name)
                ) {
                    val cacheItem = newResult.caches[5]
                    cacheItem.paths.add(file.absolutePath)
                    cacheItem.junkSize = cacheItem.junkSize + file.length()
                    found = true
                }
                if (!found) {
                    if (file.isDirectory && file.list().isNullOrEmpty()) {
                        val cacheItem = newResult.caches[4]
                        cacheItem.paths.add(file.absolutePath)
                        cacheItem.junkSize = cacheItem.junkSize + file.length()
                        found = true
                    }
                }
                if (!found) {
                    // The slots are tried in this order and || stops at the first match, so an
                    // entry is counted in at most one slot.
                    found = (addIfMatchesRule(
                        file,
                        newResult.caches[1],
                        JunkPathPatterns.appPatterns
                    ) ||
                            addIfMatchesRule(
                                file,
                                newResult.caches[2],
                                JunkPathPatterns.logPatterns
                            )
                            || addIfMatchesRule(
                        file,
                        newResult.caches[3],
                        JunkPathPatterns.adPatterns
                    ) ||
                            addIfMatchesRule(
                                file,
                                newResult.caches[4],
                                JunkPathPatterns.tmpPatterns
                            ) ||
                            addIfMatchesRule(
                                file,
                                newResult.caches[0],
                                JunkPathPatterns.cachePatterns
                            ))
                }
                if (found) {
                    newResult.junkSize = newResult.junkSize + file.length()
                }
                // With 400 entries the last one posts 399/400 = 0.9975; scanJunk sets 1
                // afterwards.
                newResult.progress = index * 1.0F / files.size
                newResult.filePath = file.absolutePath
                // LiveData is set on the main thread; the next file reads the value set here.
                withContext(Dispatchers.Main) { liveData.value = newResult }
                // Suspending every 1000 files gives withTimeoutOrNull a point where it can cancel the
                // scan.
                if (index % 1000 == 0) {
                    delay(10)
                }
            }
        }
    }
}
