package videoeditorimpl;

import android.os.Handler;

import VideoHandle.EpEditor;
import videoeditor.ProgressCallback;

/**
 * Hands the FFmpeg library's listener on to a ProgressCallback, on the given handler or else on the
 * editor's main thread, with the output path on success.
 */
public class ReverseTask implements EpEditor.OnEditorListener {
    private final ProgressCallback callback;
    private final String outPath;
    private final Handler handler;

    public ReverseTask(VideoEditorImpl editor, ProgressCallback callback, String outPath, Handler handler) {
        this.callback = callback;
        this.outPath = outPath;
        this.handler = handler != null ? handler : editor.mainHandler;
    }

    @Override
    public void onSuccess() {
        handler.post(() -> callback.onSuccess(outPath));
    }

    @Override
    public void onFailure() {
        handler.post(() -> callback.onError("ffmpeg failed"));
    }

    @Override
    public void onProgress(float progress) {
        handler.post(() -> callback.onProgress((int) (progress * 100)));
    }
}
