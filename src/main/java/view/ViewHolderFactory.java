/*
 * Creates a view binding of type T for a given context and parent view group.
 */
package view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public interface ViewHolderFactory<T extends ViewBinding> {

    T createViewHolder(Context context, ViewGroup parent);
}
