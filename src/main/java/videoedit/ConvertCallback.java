/*
 * Reports a video job's progress, then its output path or error.
 */
package videoedit;

public interface ConvertCallback {
    void onSuccess(String outPath);

    void onFailure(String errMsg);

    void onProgress(int progress);
}
