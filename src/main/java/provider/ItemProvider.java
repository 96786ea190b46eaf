package provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * Row provider of the app's adapters.
 */
public abstract class ItemProvider<T> extends BaseItemProvider<T> {
}
