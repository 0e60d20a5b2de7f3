/*
 * Forwards window insets to the photo picker fragment it was built with.
 */
package app.insets;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsListener implements android.view.View.OnApplyWindowInsetsListener {
   public final PhotoPickerFragment host;

   public WindowInsetsListener(PhotoPickerFragment photoPickerFragment) {
      this.host = photoPickerFragment;
   }

   @Override
   public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
      // The fragment applies the insets to the view first.
      host.applyInsets(view, insets);
      // The same insets object is returned, so this listener consumes none of them.
      return insets;
   }
}
