package util;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts video files by their extension.
 */
public class FileFilterVideo implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().toLowerCase().matches(".*\\.(mp4|avi|mkv|3gp|mov)");
    }
}
