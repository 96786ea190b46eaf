// Stand-in for the maker's SDK video container formats (not served).
package stark.common.basic.media.video;

public enum VideoFormat {
    MP4("mp4"), AVI("avi"), MKV("mkv"), THREE_GP("3gp"), MOV("mov");

    public final String suffix;

    VideoFormat(String suffix) {
        this.suffix = suffix;
    }
}
