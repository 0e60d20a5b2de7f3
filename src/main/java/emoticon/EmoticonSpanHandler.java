/*
 * Subclasses get each edit as its start plus the lengths before and after it, and can use
 * getEmoticonDrawable to turn an id into a drawable; ContextCompat throws
 * Resources.NotFoundException for an unknown id.
 */
package emoticon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

/**
 * A handler that AitEditText calls on every text change to turn emoticon tags into images.
 */
public abstract class EmoticonSpanHandler {

    public abstract void onTextChanged(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter);

    /**
     * The emoticon id is the drawable resource of the emoticon.
     */
    public static Drawable getEmoticonDrawable(Context context, int emoticonId) {
        return ContextCompat.getDrawable(context, emoticonId);
    }
}
