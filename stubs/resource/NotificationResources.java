// Stand-in for the resource lookup of Meizu push 4.x (not served: only the 3.x SDK is), imported by
// the app as resource.NotificationResources: the ids of the push notification layouts and their
// views, looked up by name in the app's resources (0 when the app has none of that name; the SDK's
// own layouts are not here, and Meizu push does nothing, so none is needed).
package resource;

import android.content.Context;

public class NotificationResources {

    private static int id(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getStandardLayoutId(Context context) {
        return id(context, "push_standard_notification", "layout");
    }

    public static int getExpandableTextLayoutId(Context context) {
        return id(context, "push_expandable_text_notification", "layout");
    }

    public static int getTitleId(Context context) {
        return id(context, "push_title", "id");
    }

    public static int getContentId(Context context) {
        return id(context, "push_content", "id");
    }

    public static int getTimeId(Context context) {
        return id(context, "push_time", "id");
    }

    public static int getIconId(Context context) {
        return id(context, "push_icon", "id");
    }

    public static int getExpandableImageId(Context context) {
        return id(context, "push_expandable_image", "id");
    }

    public static int getExpandableTextId(Context context) {
        return id(context, "push_expandable_text", "id");
    }
}
