/*
 * Sets up the utility library and puts the video editor in the shared holder when the process
 * starts.
 */
package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import editorholder.VideoEditorHolder;
import videoeditorimpl.VideoEditorImpl;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        VideoEditorHolder.editor = new VideoEditorImpl();
    }
}
