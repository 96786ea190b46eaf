/*
 * Static wrappers that return FileUtils' results unchanged, so callers get that library's success
 * flags, lists and names as they are.
 */
package util;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

/**
 * File helpers of the app, handed on to AndroidUtilCode's FileUtils.
 */
public class FileUtil {
    public static File getFileByPath(String path) {
        return FileUtils.getFileByPath(path);
    }

    /**
     * When recursive is true subfolders are walked too; the filter decides which files are kept.
     */
    public static List<File> listFilesInDirWithFilter(File dir, FileFilter filter, boolean recursive) {
        return FileUtils.listFilesInDirWithFilter(dir, filter, recursive);
    }

    public static boolean copyFile(String src, String dest) {
        return FileUtils.copy(src, dest);
    }

    public static boolean rename(String path, String newName) {
        return FileUtils.rename(path, newName);
    }

    public static boolean delete(String path) {
        return FileUtils.delete(path);
    }

    public static String getFileName(String path) {
        return FileUtils.getFileName(path);
    }

    public static String getFileExtension(String path) {
        return FileUtils.getFileExtension(path);
    }

    /** The extension with its dot, such as ".mp4", or "" when there is none. */
    public static String getFileSuffix(String path) {
        // For "a/clip.mp4" FileUtils gives "mp4", so the result is ".mp4"; the dot is added only
        // when an extension exists.
        String ext = getFileExtension(path);
        return ext.isEmpty() ? "" : "." + ext;
    }

    public static long getFileSize(File file) {
        return FileUtils.getLength(file);
    }
}
