package videoeditorimpl;

import android.os.Handler;
import android.os.Looper;

import videoeditor.VideoEditor;

/**
 * The editor that runs its tasks through the FFmpeg library and reports on the main thread.
 */
public class VideoEditorImpl implements VideoEditor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
}
