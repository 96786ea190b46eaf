package editorholder;

import videoeditor.VideoEditor;

/**
 * The video editor in use, set when the app starts.
 */
public class VideoEditorHolder {
    public static VideoEditor editor;
}
