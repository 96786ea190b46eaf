package util;

/**
 * The app's root folder; saved videos live in its "video" folder.
 */
public class PathUtils {
    public static String getRootPath() {
        return com.blankj.utilcode.util.PathUtils.getInternalAppFilesPath();
    }
}
