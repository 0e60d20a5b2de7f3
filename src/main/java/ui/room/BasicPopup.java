/*
 * Gives BindingPopup a public, non-abstract subclass that any view binding can be passed to.
 */
package ui.room;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import popup.BindingPopup;

public class BasicPopup extends BindingPopup {

    public BasicPopup(Context context, ViewBinding binding) {
        super(context, binding);
    }
}
