/*
 * Static Android helpers that hash files, write per-package result files under an "opcodemc"
 * folder on external storage, copy assets to disk, and run dexdump binaries as child processes.
 * copyAsset must run first: it installs dexdump4 to dexdump7 from assets into the app's files
 * directory and marks them executable. getOpCode and getOpcodeOptimize then run those binaries
 * from dexdumpDir, which must be that directory, against a dex path. writeOpcodeMc and the other
 * writers name their files by the package name parsed from the APK. The class keeps no mutable
 * state, and many methods catch their own exceptions and return null, an empty string or nothing
 * instead of throwing.
 */
package com.lorlebex.sdk.ngsescan;

import util.StringUtils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Environment;

import logging.ErrorLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * All members are static, and the only shared values are the constants at the end of the class.
 */
public class FileUtils {
    /**
     * Returns the uppercase hex digest from computeMd5Hex. Any exception gives "", including the
     * RuntimeException wrapping a read failure and the NegativeArraySizeException a negative
     * bufSize causes. A null from computeMd5Hex, for a missing file or an unknown algorithm, is
     * returned as null, not "".
     */
    public static String MD5(File file, int bufSize) {
        String md5 = null;
        try{
            md5 = computeMd5Hex(file, "MD5", bufSize);
        }catch (Exception e){
            e.getStackTrace();
            file.getAbsolutePath();
            md5 = "";
        }
        return md5;
    }
    /**
     * Returns null when the algorithm is unknown or the file cannot be opened. Otherwise it feeds
     * the file to the digest in bufferSize chunks and formats the result as 32 uppercase hex
     * digits.
     */
    private static String computeMd5Hex(File file, String algorithm, int bufferSize) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance(algorithm);
        } catch(NoSuchAlgorithmException ex) {
            return null;
        }

        FileInputStream fis;
        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return null;
        }

        byte[] bytesBuffer = new byte[bufferSize];
        int bytesRead;
        try {
            // bufferSize must be positive. With a zero-length buffer read returns 0 at once, and
            // the loop ends having hashed no bytes.
            while ((bytesRead = fis.read(bytesBuffer)) > 0) {
                digest.update(bytesBuffer, 0, bytesRead);
            }

            byte[] digestBytes = digest.digest();

            // Signum 1 reads the digest as a non-negative number, so a first byte of 0x80 or more
            // does not produce a minus sign.
            BigInteger number = new BigInteger(1, digestBytes);
            String md5Hex = number.toString(16);
            // toString(16) drops leading zeros, so a digest starting with byte 0x0A gives 31
            // digits starting "a". "%32s" left-pads it with one space, the space becomes '0', and
            // the result starts "0A". Locale.US keeps the uppercasing independent of the device
            // locale.
            md5Hex = String.format("%32s", md5Hex).replace(' ', '0').toUpperCase(Locale.US);
            return md5Hex;
        } catch (IOException e) {
            // The read failure is rethrown unchecked, and MD5 turns it into "".
            throw new RuntimeException("Unable to process file for MD5", e);
        } finally {
            // Runs on both success and failure so the stream is closed either way, and an error
            // from close is dropped.
            try {
                fis.close();
            } catch (IOException e) {
                String errStr = e.toString();
            }
        }
    }


    /**
     * Writes jsonData to <external storage>/opcodemc/<package>.request, replacing any existing
     * file. The package name comes from parsing the APK at absSrcApkPath. If building the path
     * fails, for example when getPackageArchiveInfo returns null for an archive it cannot parse,
     * the method returns without writing. Write errors are also swallowed, so the caller gets no
     * signal either way.
     */
    public static void writeRequestData(Context context, String jsonData, String absSrcApkPath) {
        File requestFile = null;
        try {
            String path = Environment.getExternalStorageDirectory().getPath();
            path = FileUtils.buildFullPath(path, "opcodemc");
            File dir = new File(path);
            // The result of mkdirs is not checked. If the folder cannot be made, opening the file
            // below fails and that error is swallowed.
            if (!dir.exists() || !dir.isDirectory()) {
                dir.mkdirs();
            }
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageArchiveInfo(absSrcApkPath, 0);
            String packageName = packageInfo.packageName;

            path = FileUtils.buildFullPath(path, packageName + ".request");
            requestFile = new File(path);
        } catch (Exception e) {
            return;
        }
        try {
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(requestFile);
                // getBytes uses the platform default charset.
                outputStream.write(jsonData.getBytes());

            } catch (FileNotFoundException e) {
                e.getMessage();
            } catch (IOException e) {
                e.getMessage();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.getMessage();
                    }
                }
            }
        } catch (Exception ignore) {
        }

    }

    /**
     * Writes opcodeOutput to <package>.opcode and mcString to <package>.mc in the opcodemc folder.
     * Path building here is outside any try, so an exception from it, such as a
     * NullPointerException when the archive cannot be parsed, reaches the caller. The two writes
     * are independent, so a failure on the .opcode file still lets the .mc file be written.
     */
    public static void writeOpcodeMc(Context context, String opcodeOutput, String mcString, String absSrcApkPath) {
        String opcodeFilePath = null;
        String mcFilePath = null;
        File dir = null;
        File opcodeFile = null;
        File mcFile = null;
        String path = Environment.getExternalStorageDirectory().getPath();
        path = FileUtils.buildFullPath(path, "opcodemc");
        dir = new File(path);
        if (!dir.exists() || !dir.isDirectory()) {
            dir.mkdirs();
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageArchiveInfo(absSrcApkPath, 0);
        String packageName = packageInfo.packageName;

        // Both files share the package-name prefix, so a later call for the same package replaces
        // them.
        opcodeFilePath = FileUtils.buildFullPath(path, packageName + ".opcode");
        mcFilePath = FileUtils.buildFullPath(path, packageName + ".mc");
        opcodeFile = new File(opcodeFilePath);
        mcFile = new File(mcFilePath);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(opcodeFile);
            outputStream.write(opcodeOutput.getBytes());
            outputStream.flush();
        } catch (FileNotFoundException e) {
            e.getMessage();
        } catch (IOException e) {
            e.getMessage();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    ErrorLogger.builder("writeOpcodeMc IOException: ").append(e.getMessage());
                }
            }
        }

        // The .mc text goes through a FileWriter in the platform default charset, unlike the byte
        // write of the .opcode file.
        FileWriter fileWriter = null;
        BufferedWriter bw = null;
        try {
            // use buffering
            fileWriter = new FileWriter(mcFile);
            bw = new BufferedWriter(fileWriter);
            bw.write(mcString);
            // force bytes to the underlying stream
            bw.flush();
        } catch (FileNotFoundException e) {
            e.getMessage();
        } catch (IOException e) {
            e.getMessage();
        } finally {
            // The flush above leaves bw's buffer empty when the write succeeded, so closing
            // fileWriter before bw loses no data.
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bw != null)
                try {
                    bw.close();
                } catch (IOException e) {
                    ErrorLogger.builder("writeOpcodeMc IOException: ").append(e.getMessage());
                }
        }
    }

    /**
     * Appends one comma-separated line "package,type,time,size" to a single
     * opcodemc/dumpopcode.time file shared by every package. For package pkg.demo, type "opt",
     * time "1200" and a 3,145,728-byte APK the line is "pkg.demo,opt,1200,3.0MB". Everything is
     * inside the outer try, so any failure, including a null PackageInfo, drops the line silently.
     */
    public static void writeDumpOpcodeTime(Context context, String type, String time, String absSrcApkPath) {
        try {
            String path = Environment.getExternalStorageDirectory().getPath();
            path = FileUtils.buildFullPath(path, "opcodemc");
            File dir = new File(path);
            if (!dir.exists() || !dir.isDirectory()) {
                dir.mkdirs();
            }
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageArchiveInfo(absSrcApkPath, 0);
            String packageName = packageInfo.packageName;

            path = FileUtils.buildFullPath(path, "dumpopcode.time");
            File file = null;
            FileWriter fw = null;
            BufferedWriter bw = null;
            // File.length is 0 for a missing APK, which formatSize shows as "0.0KB".
            String fileSize = formatSize(new File(absSrcApkPath).length());
            try {
                file = new File(path);
                // Append mode makes each call add a line instead of replacing the file.
                fw = new FileWriter(file, true);
                bw = new BufferedWriter(fw);
                bw.write(packageName + "," + type + "," + time + "," + fileSize + "\n");
                bw.flush();
            } catch (FileNotFoundException e) {
                e.getMessage();
            } catch (IOException e) {
                e.getMessage();
            } finally {
                if (bw != null) {
                    try {
                        bw.close();
                    } catch (IOException e) {
                        e.getMessage();
                    }
                }
                if (fw != null) {
                    try {
                        fw.close();
                    } catch (IOException e) {
                        e.getMessage();
                    }
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Writes or appends content depending on append. An IOException is passed to ErrorLogger and
     * not rethrown.
     */
    public static void writeToSD(String filePath, String content, boolean append) {
        try {
            FileWriter writer = new FileWriter(filePath, append);
            writer.write(content);
            writer.close();
        } catch (IOException e) {
            ErrorLogger.builder("writeToSD IOException: ").append(e.getMessage());
        }
    }

    /**
     * createFile deletes any existing file and makes an empty one. The stream is then copied in
     * 1024-byte chunks. This method closes inputStream itself on success. It returns destFile's
     * absolute path, or null when createFile fails or any step throws.
     */
    public static String writeFile(File destFile, InputStream inputStream) {
        File file = destFile;
        String absPath = null;
        try {
            file = FileUtils.createFile(destFile);
            if (file != null) {
                FileOutputStream fos = new FileOutputStream(file);
                int bufsize = 1024;
                byte[] buffer = new byte[bufsize];
                int len = 0;
                while ((len = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
                inputStream.close();
                fos.close();
                absPath = destFile.getAbsolutePath();
            }
        } catch (Exception e) {
            ErrorLogger.builder("writeFile Exception: ").append(e.getMessage());
        }

        return absPath;
    }

    /**
     * A slash is added only when missing, so "/sdcard" becomes "/sdcard/" while "/sdcard/" is left
     * as is, and no double slash results. StringUtils.concat then joins the result with name. A
     * null path throws here.
     */
    public static String buildFullPath(String path, String name) {

        if (!path.endsWith("/")) {
            path = path + "/";
        }

        return StringUtils.concat(path, name);
    }
    /**
     * Replaces the file's contents. Its parent folder is not created, so a missing folder makes
     * the open fail silently.
     */
    public static String saveDataToFile(String absFile, String text) {
        File destFile = new File(absFile);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(destFile);
            fos.write(text.getBytes());
        } catch (FileNotFoundException e) {
            e.getMessage();
        } catch (IOException e) {
            e.getMessage();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    ErrorLogger.builder("saveDataToFile IOException: ").append(e.getMessage());
                }
            }
        }
        // The path is returned whether or not the write succeeded, so a returned path does not
        // prove the file holds text.
        return destFile.getAbsolutePath();
    }

    /**
     * Same as the overload above, but it creates dir first, so only the file itself can be
     * missing.
     */
    public static String saveDataToFile(String dir, String fileName, String text) {

        File file = new File(dir);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        File destFile = new File(file, fileName);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(destFile);
            fos.write(text.getBytes());
        } catch (FileNotFoundException e) {
            e.getMessage();
        } catch (IOException e) {
            e.getMessage();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    ErrorLogger.builder("saveDataToFile IOException: ").append(e.getMessage());
                }
            }
        }
        // As above, the path is returned even when the write failed.
        return destFile.getAbsolutePath();
    }

    /**
     * Works like writeFile, but the source is the named asset. It returns the written file's path,
     * or null when createFile fails or any step throws.
     */
    public static String copyAssetAndWrite(Context context, File destFile, String assetName) {
        String absPath = null;
        try {
            // create directory if not exists
            File outFile = destFile;
            destFile.getAbsolutePath();
            outFile = FileUtils.createFile(destFile);

            if (outFile != null) {
                InputStream is = context.getResources().getAssets()
                        .open(assetName);
                FileOutputStream fos = new FileOutputStream(outFile);
                int bufsize = 1024;
                byte[] buffer = new byte[bufsize];
                int len = 0;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
                is.close();
                fos.close();
                outFile.getAbsolutePath();
                absPath = outFile.getAbsolutePath();
            }
        } catch (Exception e) {
            ErrorLogger.builder("copyAssetAndWrite Exception: ").append(e.getMessage());
        }

        return absPath;
    }

    /**
     * fileDst must have a parent in its path. For a bare name, getParentFile returns null and the
     * exists call throws out of this method.
     */
    public static File createFile(File fileDst) {
        File file = null;
        File dir = fileDst.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // createNewFile returns false for a file that already exists, so the old file is removed
        // first. The result is always a new, empty file.
        if (fileDst.exists()) {
            fileDst.delete();
            fileDst.toString();
        }

        boolean fileCreated = false;
        try {
            // This value is overwritten at once by the createNewFile result, which alone decides
            // the outcome.
            fileCreated = fileDst.exists();
            fileCreated = fileDst.createNewFile();
            fileDst.getAbsolutePath();
            file = fileDst;
        } catch (IOException e) {
            ErrorLogger.builder("createFile IOException: ").append(e.getMessage());
        }
        // Returns null unless createNewFile reported a new file. Callers test for null to skip
        // writing.
        if (!fileCreated) {
            file = null;
        }

        return file;
    }

    /**
     * Reads the asset as UTF-8 and joins its lines with no separator, so the lines "{", " \"a\":1"
     * and "}" become "{ \"a\":1}". On an IOException, whatever was read so far is returned,
     * possibly "".
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName), "utf-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            reader.close();
        } catch (IOException e) {
            ErrorLogger.builder("getJson IOException: ").append(e.getMessage());
            try {
                if (reader != null) reader.close();
            } catch (IOException ignored) {
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Always runs dexdump6, unlike getOpcodeOptimize. Each output line is trimmed and ended with
     * "\n".
     */
    public static String getOpCode(Context context, String dexPath, String dexdumpDir) {
        String cmd = StringUtils.concat(dexdumpDir, "/dexdump6 -d ", dexPath);
        StringBuffer opcodes = new StringBuffer();
        try {
            List<String> result = runCommand(cmd);
            for (String line : result) {
                // Trimming removes the space runCommand appends to every line, along with
                // dexdump's own indentation.
                line = line.trim() + "\n";
                opcodes.append(line);
            }
        } catch (IndexOutOfBoundsException e) {
            ErrorLogger.builder("getOpCode IndexOutOfBoundsException: ").append(e.getMessage());
        }
        return opcodes.toString();
    }

    // Tries the dexdump binaries from the newest usable version down until one gives enough output.
    public static byte[] getOpcodeOptimize(Context context, String dexPath, String dexdumpDir) {
        byte[] output = null;
        // These are binary suffixes, not SDK levels. The start is 6, or 7 from API level N. On an
        // API 23 device the loop tries dexdump6, then 5, then 4.
        int maxVersion = FileUtils.VERSION_ANDROID_M;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            maxVersion = FileUtils.VERSION_ANDROID_N;
        }
        for (int version = maxVersion; version >= FileUtils.VERSION_ANDROID_K; version--) {
            Process process = null;
            // dexdumpDir holds the dexdumpN binaries that copyAsset
            // installs. The version number picks the file name, e.g. 5 gives "dexdump5".
            String cmd = dexdumpDir + "/dexdump" + version + " -d " + dexPath;
            InputStream stdout = null;
            InputStream stderr = null;
            OutputStream stdin = null;
            try {
                // exec(String) splits the command on whitespace, so dexdumpDir and dexPath must
                // contain no spaces. If a binary is missing, exec throws an IOException, which is
                // ignored, and the loop moves to the next lower version.
                process = Runtime.getRuntime().exec(cmd);
                stderr = process.getErrorStream();
                stdout = process.getInputStream();
                stdin = process.getOutputStream();
                byte[] buffer = new byte[1024];
                int size;
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // Reads stdout to end of stream, which comes when the child closes it.
                while (true) {
                    size = stdout.read(buffer, 0, 1024);
                    if (size == -1) break;
                    outputStream.write(buffer, 0, size);
                }

                // output is replaced on every run that reads to the end, so the value returned
                // comes from the last such run.
                output = outputStream.toByteArray();;
                stdout.close();
                stderr.close();
                stdin.close();
                process.waitFor();
            } catch (IOException e) {
            } catch (InterruptedException e) {
                // The interrupt is kept for the caller, and no further version is tried.
                Thread.currentThread().interrupt();
                break;
            } finally {

                if (stdout != null) {
                    try {
                        stdout.close();

                    } catch (IOException e) {
                        ErrorLogger.builder("getOpcodeOptimize IOException: ").append(e.getMessage());
                    }
                }
                if (stdin != null) {
                    try {
                        stdin.close();

                    } catch (IOException e) {
                       ErrorLogger.builder("getOpcodeOptimize IOException: ").append(e.getMessage());
                    }
                }
                if (stderr != null) {
                    try {
                        stderr.close();
                    } catch (IOException e) {
                        ErrorLogger.builder("getOpcodeOptimize IOException: ").append(e.getMessage());
                    }
                }
            }
            // The search stops at the first run giving at least OPCODE_MIN_SIZE bytes. If dexdump7
            // prints 150 bytes, dexdump6 is tried next. If no run reaches 200 bytes, the last
            // completed output is returned, or null if none completed.
            if (output != null && output.length >= OPCODE_MIN_SIZE) break;
        }
        return output;
    }

    /**
     * Runs command, collects each stdout line, waits for the child to exit, then closes the
     * readers and streams. On an IOException or an interrupt the error is logged and the lines
     * read so far are still returned.
     */
    public static List<String> runCommand(String command) {
        InputStream stdout = null;
        InputStream stderr = null;
        OutputStream stdin = null;
        List<String> result = new ArrayList<String>();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            stderr = process.getErrorStream();
            stdout = process.getInputStream();
            stdin = process.getOutputStream();
            BufferedReader stdErrReader = null;
            BufferedWriter stdInWriter = null;
            BufferedReader stdOutReader = null;
            stdErrReader = new BufferedReader(new InputStreamReader(stderr));
            stdInWriter = new BufferedWriter(new OutputStreamWriter(stdin));
            // Reads stdout
            String line = null;
            stdOutReader = new BufferedReader(new InputStreamReader(stdout));
            while ((line = stdOutReader.readLine()) != null) {
                // Each line gets a trailing space, which getOpCode trims off again.
                result.add(line + " ");
            }
            stdOutReader.close();

            // Wait for the child process to exit
            process.waitFor();
            stdInWriter.close();
            stdErrReader.close();
            stderr.close();
            stdout.close();
            stdin.close();
        } catch (IOException e) {
            ErrorLogger.builder("runCommand IOException: ").append(e.getMessage());
            // Ends the child, which also closes its pipes.
            if (process != null) process.destroy();
        } catch (InterruptedException e) {
            ErrorLogger.builder("runCommand InterruptedException: ").append(e.getMessage());
        }

        // Only a command that starts with ps is tested. When it matches, the first output
        // line is dropped as a header.
        if (command.startsWith("ps")) {
            //remove the header
            if (result.size() > 0) {
                // subList returns a view backed by the original list, not a copy.
                result = result.subList(1, result.size());
            }
        }
        return result;
    }

    /**
     * True only for a regular file, so a directory with that name counts as missing.
     */
    private static boolean isExistingFile(String fullPath ) {
        File file = new File(fullPath);
        return file.exists() && file.isFile();
    }

    /**
     * setExecutable(true) sets the execute bit for the owner only, and its boolean result is
     * ignored.
     */
    public static void setFileExecutable(Context context, String folder, String fileName ) {
        String absPath = buildFullPath(folder, fileName);
        File file = new File(absPath);
        file.setExecutable(true);
    }

    /**
     * Each binary is copied from the asset root and marked executable only when no regular file is
     * there yet, so existing copies are never refreshed. A copy deleted after failing part way is
     * retried on the next call.
     */
    public static void copyAsset(Context context) {
        String filesDir = context.getFilesDir().getPath();
        String fullPath = buildFullPath(filesDir, DUMP4);
        if (!isExistingFile(fullPath)) {
            copyFileOrDir(context, filesDir, DUMP4);
            setFileExecutable(context, filesDir, DUMP4);
        }

        fullPath = buildFullPath(filesDir, DUMP5);
        if(!isExistingFile(fullPath)){
            copyFileOrDir(context, filesDir, DUMP5);
            setFileExecutable(context, filesDir, DUMP5);
        }

        fullPath = buildFullPath(filesDir, DUMP6);
        if (!isExistingFile(fullPath)) {
            copyFileOrDir(context, filesDir, DUMP6);
            setFileExecutable(context, filesDir, DUMP6);
        }

        fullPath = buildFullPath(filesDir, DUMP7);
        if (!isExistingFile(fullPath)){
            copyFileOrDir(context, filesDir, DUMP7);
            setFileExecutable(context, filesDir, DUMP7);
        }
    }

    /**
     * Copies an asset file, or an asset directory recursively, under the given path.
     *
     * @param path destination folder
     */
    public static void copyFileOrDir(Context context, String path, String fromFile) {
        // AssetManager.list returns an empty array for a plain file, so a name with no children is
        // copied as a file. Otherwise the destination folder is made and each child is copied
        // under path, so the output mirrors the asset tree. An IOException ends the copy silently.
        AssetManager assetManager = context.getAssets();
        String assets[] = null;
        try {
            assets = assetManager.list(fromFile);
            if (assets.length == 0) {
                copyAssetFile(context, path, fromFile);
            } else {
                // get current absolute path of destination directory
                String destDir = path + "/" + fromFile;
                File dir = new File(destDir);
                dir.setExecutable(true);
                if (!dir.exists()) {
                    // mkdir makes only one level. That is enough here because the recursion
                    // creates each parent folder before its children.
                    dir.mkdir();
                }
                for (int i = 0; i < assets.length; ++i) {
                    copyFileOrDir(context, path, fromFile + "/" + assets[i]);
                }
            }
        } catch (IOException e) {
        }
    }

    /**
     * Copies a single asset file to path/filename.
     *
     * @param path
     * @param filename
     */
    private static void copyAssetFile(Context context, String path, String filename) {
        AssetManager assetManager = context.getAssets();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = assetManager.open(filename);
            // filename may hold "/" from the recursion in copyFileOrDir, whose folders already
            // exist by now.
            String newFileName = path + "/" + filename;
            out = new FileOutputStream(newFileName);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            in = null;
            out.flush();
            out.close();
            out = null;
        } catch (Exception e) {
            e.getMessage();
            // A copy that failed part way leaves no truncated file, so copyAsset copies it again.
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
            if (out != null) new File(path + "/" + filename).delete();
        }
    }

    /**
     * Uses 1024-based units with one decimal: 1,572,864 gives "1.5MB" and 512 gives "0.5KB". The
     * last test holds whenever it is reached, so the result is never null, and zero or negative
     * sizes fall into the KB branch.
     */
    public static String formatSize(long size) {
        String readableSize = null;
        if (size >= 1024 * 1024 * 1024) {
            // The long goes through its decimal string to become a double before dividing.
            readableSize = (formatDecimal(
                    Double.parseDouble(size + "") / (1024 * 1024 * 1024), 1) + "GB");
        } else if (size >= 1024 * 1024) {
            readableSize = (formatDecimal(
                    Double.parseDouble(size + "") / (1024 * 1024), 1) + "MB");
        } else if (size < 1024 * 1024) {
            readableSize = (formatDecimal(Double.parseDouble(size + "") / 1024, 1) + "KB");
        }
        return readableSize;
    }

    /**
     * scale is the number of digits kept after the decimal point.
     */
    public static String formatDecimal(double value, int scale) {
        // new BigDecimal(double) takes the exact binary value of value, with no decimal rounding
        // first.
        BigDecimal exact = new BigDecimal(value);

        // Half-down rounding sends an exact tie toward zero: 1.25 gives "1.2" while 1.26 gives
        // "1.3".
        BigDecimal rounded = exact.setScale(scale,
                BigDecimal.ROUND_HALF_DOWN);

        return rounded.toString();
    }

    /**
     * These names must match the asset file names and the "dexdump" + version names that getOpCode
     * and getOpcodeOptimize build.
     */
    private static final String DUMP4 = "dexdump4";
    private static final String DUMP5 = "dexdump5";
    private static final String DUMP6 = "dexdump6";
    private static final String DUMP7 = "dexdump7";
    /**
     * The lower bound of the search in getOpcodeOptimize, so dexdump4 is the last binary tried.
     */
    private static final int VERSION_ANDROID_K = 4;
    private static final int VERSION_ANDROID_M = 6;
    private static final int VERSION_ANDROID_N = 7;
    /**
     * Minimum byte count of dexdump output that getOpcodeOptimize accepts before it stops trying
     * older binaries.
     */
    private static final int OPCODE_MIN_SIZE = 200;
}
