/*
 * Resolves bindings by reflection instead of a table: a layout's entry name becomes a class name,
 * and a tag becomes a layout id read from the matching R.layout field.
 */
package gzry.fhyy.sikjd;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The app's bindings: layout item_home1 binds to flc.ast.databinding.ItemHome1Binding, or to its Impl
 * where one is written. A bound layout's root tag is "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        StringBuilder name = new StringBuilder("flc.ast.databinding.");
        // Capitalises each underscore-separated part, so item_home1 gives ItemHome1Binding.
        for (String part : view.getResources().getResourceEntryName(layoutId).split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        name.append("Binding");
        try {
            try {
                // The Impl class is tried first with its (component, view) constructor; only when
                // it is absent does the plain class get built with its View constructor.
                return (ViewDataBinding) Class.forName(name + "Impl").getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
            } catch (ClassNotFoundException e) {
                return (ViewDataBinding) Class.forName(name.toString()).getConstructor(View.class).newInstance(view);
            }
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        try {
            // Skips the seven characters of "layout/" and drops the last underscore suffix, so
            // "layout/fragment1_0" reads R.layout.fragment1; any failure yields 0.
            return R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
