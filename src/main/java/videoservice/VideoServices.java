/*
 * Each public method builds an FFmpeg argument list and hands it to run. run appends a fresh
 * output path from WorkPathUtil and executes it through EpEditor with an expected duration used
 * for progress. Results come back through ReverseTask, which posts them to the VideoEditorImpl
 * main handler. VideoEditorHolder.editor must therefore hold a VideoEditorImpl before any call, or
 * the cast fails. The single INSTANCE keeps no state between calls.
 */
package videoservice;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import VideoHandle.EpEditor;
import editorholder.VideoEditorHolder;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.WorkPathUtil;
import videoedit.ConvertCallback;
import videoeditor.ProgressCallback;
import videoeditorimpl.ReverseTask;
import videoeditorimpl.VideoEditorImpl;

/**
 * The video tools' work, run by the FFmpeg library into a new file of the working folder; the callback
 * runs on the main thread.
 */
public enum VideoServices {
    INSTANCE;

    /** Re-encodes the video into the format's container. */
    public void convert(String path, VideoFormat format, ConvertCallback callback) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", path));
        // Only 3GP gets explicit H.264 video and AAC audio codecs; other formats leave codec
        // choice to FFmpeg for the container named by the suffix.
        if (format == VideoFormat.THREE_GP) args.addAll(Arrays.asList("-c:v", "libx264", "-c:a", "aac"));
        run(args, "video." + format.suffix, MediaUtil.getDuration(path), callback);
    }

    /** Joins the clips, in list order, into one 1280x720 mp4; clips without sound are joined without it. */
    public void split(List<String> paths, ConvertCallback callback) {
        split(paths, true, callback);
    }

    /**
     * With audio true, each input's audio is mapped too. If FFmpeg then fails, the wrapper
     * callback retries once with audio false and the caller's own callback, so there is no further
     * retry and progress restarts.
     */
    private void split(List<String> paths, boolean audio, ConvertCallback callback) {
        List<String> args = new ArrayList<>();
        StringBuilder filter = new StringBuilder();
        StringBuilder segments = new StringBuilder();
        // The expected duration is the sum of the clip durations; for example, clips of 3000 and
        // 5000 give 8000.
        long duration = 0;
        for (int i = 0; i < paths.size(); i++) {
            args.addAll(Arrays.asList("-i", paths.get(i)));
            duration += MediaUtil.getDuration(paths.get(i));
            // Each clip is scaled to fit within 1280x720 keeping its aspect ratio, padded and
            // centred to exactly 1280x720, and given square pixels and 30 fps, because concat
            // needs inputs of matching size.
            filter.append('[').append(i).append(":v]scale=1280:720:force_original_aspect_ratio=decrease,")
                    .append("pad=1280:720:-1:-1,setsar=1,fps=30[v").append(i).append("];");
            segments.append("[v").append(i).append(']');
            if (audio) {
                // Audio is brought to 44100 Hz stereo so every clip's sound matches for concat.
                filter.append('[').append(i).append(":a]aresample=44100,aformat=channel_layouts=stereo[a").append(i).append("];");
                segments.append("[a").append(i).append(']');
            }
        }
        // For two clips with audio the graph ends "[v0][a0][v1][a1]concat=n=2:v=1:a=1[out][aout]".
        // The segments must interleave video and audio per clip in this order.
        filter.append(segments).append("concat=n=").append(paths.size()).append(":v=1:a=").append(audio ? "1[out][aout]" : "0[out]");
        args.addAll(Arrays.asList("-filter_complex", filter.toString(), "-map", "[out]", "-pix_fmt", "yuv420p"));
        if (audio) args.addAll(Arrays.asList("-map", "[aout]"));
        run(args, "video.mp4", duration, !audio ? callback : new ConvertCallback() {
            @Override
            public void onSuccess(String outPath) {
                callback.onSuccess(outPath);
            }

            @Override
            public void onFailure(String errMsg) {
                split(paths, false, callback);
            }

            @Override
            public void onProgress(int progress) {
                callback.onProgress(progress);
            }
        });
    }

    /** Crops the centre of the picture to width:height = ratio; a ratio of 0 keeps the picture. */
    public void crop(String path, float ratio, ConvertCallback callback) {
        // For ratio 1.0 on 1920x1080 the width is trunc(min(1920,1080)/2)*2 = 1080 and the height
        // is trunc(min(1080,1920)/2)*2 = 1080. The crop is centred by default, and the /2*2 keeps
        // both sides even. FFmpeg's null filter passes frames unchanged.
        edit(path, ratio <= 0 ? "null" : "crop='trunc(min(iw,ih*" + ratio + ")/2)*2':'trunc(min(ih,iw/" + ratio + ")/2)*2'",
                null, MediaUtil.getDuration(path), callback);
    }

    /** Blends every frame with the colour by LIGHTEN: each channel keeps the lighter of frame and colour. */
    public void filter(String path, int color, ConvertCallback callback) {
        // For example, a red of 200 turns a pixel value of 150 into 200 and leaves 230 as 230.
        // Frames are converted to rgb24 for lutrgb and back to yuv420p afterwards.
        edit(path, "format=rgb24,lutrgb=r='max(val," + Color.red(color) + ")':g='max(val," + Color.green(color)
                + ")':b='max(val," + Color.blue(color) + ")',format=yuv420p", null, MediaUtil.getDuration(path), callback);
    }

    /** Plays picture and sound speed times as fast. */
    public void speed(String path, float speed, ConvertCallback callback) {
        // setpts divides timestamps and atempo scales the sound; speed 2 halves an expected
        // duration of 10000 to 5000.
        edit(path, "setpts=PTS/" + speed, "atempo=" + speed, (long) (MediaUtil.getDuration(path) / speed), callback);
    }

    private void edit(String path, String videoFilter, String audioFilter, long duration, ConvertCallback callback) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", path, "-vf", videoFilter));
        // -af is added only when an audio filter is given, so crop and filter keep their audio
        // unfiltered.
        if (audioFilter != null) args.addAll(Arrays.asList("-af", audioFilter));
        run(args, "video.mp4", duration, callback);
    }

    private void run(List<String> args, String name, long duration, ConvertCallback callback) {
        String out = WorkPathUtil.generateVideoFilePath(name);
        // The output path must be the last argument, so it is appended after every option.
        args.add(out);
        // ReverseTask gets a null handler, so it posts to the editor's main handler, and its error
        // text is a fixed message rather than FFmpeg's detail.
        EpEditor.execCmd(args, duration, new ReverseTask((VideoEditorImpl) VideoEditorHolder.editor, new ProgressCallback() {
            @Override
            public void onProgress(int progress) {
                callback.onProgress(progress);
            }

            @Override
            public void onSuccess(String outPath) {
                callback.onSuccess(outPath);
            }

            @Override
            public void onError(String msg) {
                callback.onFailure(msg);
            }
        }, out, null));
    }
}
