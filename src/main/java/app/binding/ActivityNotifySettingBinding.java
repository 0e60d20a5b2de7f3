/*
 * Wraps the notification settings layout, whose root is a LinearLayout, in an object that holds a
 * toolbar and six RMSwitch children as final fields. A caller either inflates the layout through
 * one of the two inflate methods or passes an already inflated view to bind. Both paths end in
 * bind, which looks up every child by id and only then calls the private constructor. A binding
 * therefore either has every field filled or is never created. getRoot returns the same view that
 * was passed to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.userCenter.view.swtich.RMSwitch;

public final class ActivityNotifySettingBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; it is private and reachable only through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RMSwitch personalizedContent;

    @NonNull
    public final RMSwitch switchAddFriend;

    @NonNull
    public final RMSwitch switchApp;

    @NonNull
    public final RMSwitch switchFollowRoomFan;

    @NonNull
    public final RMSwitch switchNewMessage;

    @NonNull
    public final RMSwitch switchRoomNewVisitor;

    @NonNull
    public final BaseToolBar toolbar;

    /**
     * Private, so instances come only from bind, after all seven lookups have succeeded; the
     * references are stored without further checks.
     */
    private ActivityNotifySettingBinding(@NonNull LinearLayout rootView,
        @NonNull RMSwitch personalizedContent, @NonNull RMSwitch switchAddFriend,
        @NonNull RMSwitch switchApp, @NonNull RMSwitch switchFollowRoomFan,
        @NonNull RMSwitch switchNewMessage, @NonNull RMSwitch switchRoomNewVisitor,
        @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.personalizedContent = personalizedContent;
        this.switchAddFriend = switchAddFriend;
        this.switchApp = switchApp;
        this.switchFollowRoomFan = switchFollowRoomFan;
        this.switchNewMessage = switchNewMessage;
        this.switchRoomNewVisitor = switchRoomNewVisitor;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotifySettingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set.
        int id;
        // Children are searched in a fixed order and the search stops at the first miss, so the
        // error names only that id even if later ones are missing too. For example, if switch_app
        // is absent, personalizedContent and switchAddFriend are found and then discarded, id
        // still holds R.id.switch_app at the break, and the message ends with that id's resource
        // name.
        missingId: {
            id = R.id.personalized_content;
            RMSwitch personalizedContent = (RMSwitch) rootView.findViewById(id);
            if (personalizedContent == null) {
                break missingId;
            }

            id = R.id.switch_add_friend;
            RMSwitch switchAddFriend = (RMSwitch) rootView.findViewById(id);
            if (switchAddFriend == null) {
                break missingId;
            }

            id = R.id.switch_app;
            RMSwitch switchApp = (RMSwitch) rootView.findViewById(id);
            if (switchApp == null) {
                break missingId;
            }

            id = R.id.switch_follow_room_fan;
            RMSwitch switchFollowRoomFan = (RMSwitch) rootView.findViewById(id);
            if (switchFollowRoomFan == null) {
                break missingId;
            }

            id = R.id.switch_new_message;
            RMSwitch switchNewMessage = (RMSwitch) rootView.findViewById(id);
            if (switchNewMessage == null) {
                break missingId;
            }

            id = R.id.switch_room_new_visitor;
            RMSwitch switchRoomNewVisitor = (RMSwitch) rootView.findViewById(id);
            if (switchRoomNewVisitor == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException even when
            // every child was found; each child cast above fails the same way if the view under
            // that id has another type.
            return new ActivityNotifySettingBinding((LinearLayout) rootView, personalizedContent,
                switchAddFriend, switchApp, switchFollowRoomFan, switchNewMessage,
                switchRoomNewVisitor, toolbar);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form, such as one ending in id/switch_app, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are not turned into params for
        // any parent and the view is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes can become params of the
        // parent's type. Attaching is done by hand below, and attachToParent set to true with a
        // null parent fails with NullPointerException at addView.
        View view = inflater.inflate(R.layout.activity_notify_setting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
