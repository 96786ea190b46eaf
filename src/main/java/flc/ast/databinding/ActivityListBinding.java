/*
 * Finds the title by a fixed id and the list by an id that each subclass passes in, so several
 * list screens share one binding shape.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.view.MyTitleView;

/**
 * A titled list screen.
 */
public abstract class ActivityListBinding extends BaseBinding {
    public final MyTitleView myTitle;
    public final RecyclerView list;

    /**
     * listId chooses which RecyclerView becomes the list; the title id is the same for every
     * subclass.
     */
    protected ActivityListBinding(View root, int listId) {
        super(root);
        myTitle = find(gzry.fhyy.sikjd.R.id.myTitle);
        list = find(listId);
    }
}
