// Stand-in for the maker's SDK helper (not served): publishes a video by a copy into the public Movies folder.
package stark.common.basic.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public class FileP2pUtil {
    public static boolean copyPrivateVideoToPublic(Context context, String path) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        return FileUtils.copy(path, new File(dir, FileUtils.getFileName(path)).getPath());
    }
}
