package videoeditor;

/**
 * The app's video editor; editorholder.VideoEditorHolder holds the one in use.
 */
public interface VideoEditor {
}
