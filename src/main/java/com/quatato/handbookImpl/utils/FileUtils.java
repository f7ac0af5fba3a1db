package com.quatato.handbookImpl.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 文件工具
 * <p>
 * The directory getters return absolute paths that end in "/" (callers append file names) and
 * create the directory when it is missing. All of them live in the app's private storage, under
 * Context.getFilesDir(), except the screenshot cache, which is under Context.getCacheDir().
 */
public class FileUtils {

    private FileUtils() {
        // Throws, so that even a reflective call cannot make an instance of this static-only
        // class.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 图片缓存目录 (compressed and clipped pictures); "clear cache" in the settings empties it.
     */
    public static String getCachePath() {
        return getFilesSubDir("cache");
    }

    /**
     * 模板目录: one sub-directory per downloaded template or handbook.
     */
    public static String getTemplatePath() {
        return getFilesSubDir("template");
    }

    /**
     * 编辑临时目录: holds temp.json, the template being edited, and the cover being uploaded.
     */
    public static String getTempPath() {
        return getFilesSubDir("temp");
    }

    /**
     * 抠图目录: the saved cut-out pictures, listed by the editor's cut panel.
     */
    public static String getCutPicturePath() {
        return getFilesSubDir("cut_picture");
    }

    /**
     * 场景配置文件: the path of the local scene JSON file (not a directory); its directory is
     * created, the file itself is not.
     */
    public static String getScreenPath() {
        return getFilesSubDir("scene") + "scene.json";
    }

    /**
     * 字体目录
     */
    public static String getFontPath() {
        return getFilesSubDir("font");
    }

    /**
     * 安装包下载目录
     */
    public static String getDownApkPath() {
        return getFilesSubDir("apk");
    }

    /**
     * 草稿目录: one sub-directory per draft.
     */
    public static String getDraftPath() {
        return getFilesSubDir("draft");
    }

    /**
     * 截图缓存目录, under the app's cache dir.
     */
    public static String getScreenShotCachePath() {
        return ensureDir(new File(Utils.getApp().getCacheDir(), "screenshot"));
    }

    /**
     * Creates the parent directories and the empty file if they are missing. True when the file
     * exists afterwards (an existing file is kept as it is); false when the path is a directory
     * or cannot be created.
     */
    public static boolean createFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            // An existing path counts only when it is a regular file, so a directory at the path
            // gives false.
            return file.isFile();
        }
        File parent = file.getParentFile();
        // The exists check comes first because mkdirs returns false for a directory that is
        // already there.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            // createNewFile gives false when the file appeared in the meantime; isFile still
            // reports that as success.
            return file.createNewFile() || file.isFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isFileExists(String filePath) {
        return !StringUtils.isEmpty(filePath) && new File(filePath).exists();
    }

    /**
     * Replaces the file's content with content in UTF-8, creating the file if needed.
     */
    public static boolean writeFile(File file, String content) {
        if (!createFile(file)) {
            return false;
        }
        OutputStream os = null;
        try {
            // Append is false, so the file is truncated and no tail of longer old content
            // survives.
            os = new FileOutputStream(file, false);
            // A null content leaves an empty file.
            os.write((content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
            os.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closes on every path; a failing close does not change the result already returned.
            closeQuietly(os);
        }
    }

    /**
     * Deletes one file; true when it no longer exists.
     */
    public static boolean deleteFile(File file) {
        // A directory here gives false; deleteDir removes directories.
        return file == null || !file.exists() || (file.isFile() && file.delete());
    }

    /**
     * Deletes everything inside the directory (files and sub-directories) and keeps the directory
     * itself; true when it is empty or missing afterwards.
     */
    public static boolean deleteFiles(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        // listFiles gives null on an I/O error, and then nothing is deleted and ok stays true.
        File[] files = dir.listFiles();
        boolean ok = true;
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    // With &= the loop keeps deleting after a failure, yet the result still
                    // reports it. This recurses through deleteDir into deleteFiles.
                    ok &= deleteDir(f);
                } else {
                    ok &= f.delete();
                }
            }
        }
        return ok;
    }

    /**
     * Deletes the directory with all its content; true when it no longer exists.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        // The content goes first, because File.delete fails on a non-empty directory.
        return deleteFiles(dir) && dir.delete();
    }

    /**
     * The last path segment of a URL, without query or fragment: "http://a/b/app.apk?x=1" gives
     * "app.apk"; "" when there is none.
     */
    public static String getUrlName(String url) {
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        // The fragment is cut after the query, so "a/b#c?d" still ends as "a/b".
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        // With no '/', lastIndexOf gives -1 and the whole string is kept; a trailing '/' gives "".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static String getFilesSubDir(String name) {
        return ensureDir(new File(Utils.getApp().getFilesDir(), name));
    }

    private static String ensureDir(File dir) {
        if (!dir.exists()) {
            // The result of mkdirs is not checked, so the path is returned even if the directory
            // could not be made.
            dir.mkdirs();
        }
        // The trailing separator lets callers append a file name directly.
        return dir.getAbsolutePath() + File.separator;
    }

    private static void closeQuietly(OutputStream os) {
        if (os != null) {
            try {
                os.close();
            } catch (IOException ignored) {
            }
        }
    }
}
