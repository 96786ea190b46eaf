/*
 * Receives percent progress, then an output path or error; ReverseTask calls it.
 */
package videoeditor;

public interface ProgressCallback {
    void onProgress(int progress);

    void onSuccess(String outPath);

    void onError(String msg);
}
