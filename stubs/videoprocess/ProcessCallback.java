// Stand-in for the FFmpeg runner's listener (EpMedia OnEditorListener shape): onCancel is the failure path.
package videoprocess;

public interface ProcessCallback {
    void onCancel();

    void onProgress(float progress);

    void onSuccess();
}
