// Stand-in for the maker's SDK helper (not served): a new file in the app's working folder, same extension.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public class WorkPathUtil {
    public static String generateVideoFilePath(String path) {
        String dir = PathUtils.getInternalAppCachePath() + "/work/";
        FileUtils.createOrExistsDir(dir);
        return dir + System.currentTimeMillis() + "." + FileUtils.getFileExtension(path);
    }
}
