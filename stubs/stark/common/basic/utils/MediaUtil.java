// Stand-in for the maker's SDK helper (not served): a video's duration in milliseconds, read by Debian's ffprobe.
package stark.common.basic.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class MediaUtil {
    public static long getDuration(String path) {
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "default=nw=1:nk=1", path).start();
            String line = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
            p.waitFor();
            return (long) (Double.parseDouble(line.trim()) * 1000);
        } catch (Exception e) {
            return 0;
        }
    }
}
