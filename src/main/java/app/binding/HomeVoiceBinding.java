/*
 * Binds the fragment_home_voice layout, rooted in a FrameLayout, to seventeen typed child views
 * for room creation, room tag and room type lists, the title and search bars, tabs and a view
 * pager. inflate builds the tree and delegates to bind. bind resolves each child by id in a fixed
 * order and either constructs the binding or throws an exception naming the first id it could not
 * find. The resulting object only holds view references; it registers no listeners and keeps no
 * other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.views.tabLayout.CustomTabLayout;

public final class HomeVoiceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootDecorator;
    @NonNull
    public final EditText roomNameInput;
    @NonNull
    public final FrameLayout createRoomFrame;
    @NonNull
    public final ImageView homeKingIcon;
    @NonNull
    public final LinearLayout createRoomContainer;
    @NonNull
    public final LinearLayout myRoomContainer;
    @NonNull
    public final LinearLayout roomTagContainer;
    @NonNull
    public final RecyclerView roomTagList;
    @NonNull
    public final RecyclerView roomTypeList;
    @NonNull
    public final RelativeLayout searchBar;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final CustomTabLayout tabs;
    /**
     * This is the androidx appcompat Toolbar, so the view with id toolbar must be that class or a
     * subclass, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView changeText;
    @NonNull
    public final TextView createRoomText;
    @NonNull
    public final TextView nameMaxLengthText;
    /**
     * Declared as plain View, so the view_create_room element may be any view class and bind
     * performs no cast for it.
     */
    @NonNull
    public final View createRoomView;
    @NonNull
    public final ViewPager pager;

    /**
     * Parameters follow the layout id names and are stored under descriptive field names, for
     * example etRoomName into roomNameInput and tvChange into changeText. The argument order in
     * bind must match exactly, because several neighbouring parameters share a type and a swap
     * would still compile.
     */
    private HomeVoiceBinding(@NonNull FrameLayout rootView, @NonNull EditText etRoomName, @NonNull FrameLayout flCreateRoom, @NonNull ImageView ivHomeKing, @NonNull LinearLayout llCreateRoomContainer, @NonNull LinearLayout llMyRoom, @NonNull LinearLayout llRoomTag, @NonNull RecyclerView recyclerViewRoomTag, @NonNull RecyclerView recyclerViewRoomType, @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlTitle, @NonNull CustomTabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView tvChange, @NonNull TextView tvCreateRoom, @NonNull TextView tvNameMaxLength, @NonNull View viewCreateRoom, @NonNull ViewPager viewPager) {
        this.rootDecorator = rootView;
        this.roomNameInput = etRoomName;
        this.createRoomFrame = flCreateRoom;
        this.homeKingIcon = ivHomeKing;
        this.createRoomContainer = llCreateRoomContainer;
        this.myRoomContainer = llMyRoom;
        this.roomTagContainer = llRoomTag;
        this.roomTagList = recyclerViewRoomTag;
        this.roomTypeList = recyclerViewRoomType;
        this.searchBar = rlSearch;
        this.titleBar = rlTitle;
        this.tabs = tabLayout;
        this.toolbar = toolbar;
        this.changeText = tvChange;
        this.createRoomText = tvCreateRoom;
        this.nameMaxLengthText = tvNameMaxLength;
        this.createRoomView = viewCreateRoom;
        this.pager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootDecorator;
    }

    @NonNull
    public static HomeVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to generate layout params from, so the
        // root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so that the parent, when given, only supplies layout params.
        // addView below does the attaching and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_home_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeVoiceBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Lookups stop at the first null. For example, if tabLayout is the first missing view, the
        // ten lookups before it have succeeded and id holds R.id.tabLayout when the throw runs.
        // The views after it are never checked, so only one missing id is ever reported.
        missingId: {
            // The id keeps the mixed-case name et_room_Name from the layout, so renaming it in XML
            // means changing both references on these two lines.
            id = R.id.et_room_Name;
            EditText etRoomName = (EditText) rootView.findViewById(R.id.et_room_Name);
            if (etRoomName == null) {
                break missingId;
            }

            id = R.id.fl_create_room;
            FrameLayout flCreateRoom = (FrameLayout) rootView.findViewById(R.id.fl_create_room);
            if (flCreateRoom == null) {
                break missingId;
            }

            id = R.id.iv_home_king;
            ImageView ivHomeKing = (ImageView) rootView.findViewById(R.id.iv_home_king);
            if (ivHomeKing == null) {
                break missingId;
            }

            id = R.id.ll_create_room_container;
            LinearLayout llCreateRoomContainer = (LinearLayout) rootView.findViewById(R.id.ll_create_room_container);
            if (llCreateRoomContainer == null) {
                break missingId;
            }

            id = R.id.ll_my_room;
            LinearLayout llMyRoom = (LinearLayout) rootView.findViewById(R.id.ll_my_room);
            if (llMyRoom == null) {
                break missingId;
            }

            id = R.id.ll_room_tag;
            LinearLayout llRoomTag = (LinearLayout) rootView.findViewById(R.id.ll_room_tag);
            if (llRoomTag == null) {
                break missingId;
            }

            id = R.id.recycler_view_room_tag;
            RecyclerView recyclerViewRoomTag = (RecyclerView) rootView.findViewById(R.id.recycler_view_room_tag);
            if (recyclerViewRoomTag == null) {
                break missingId;
            }

            id = R.id.recycler_view_room_type;
            RecyclerView recyclerViewRoomType = (RecyclerView) rootView.findViewById(R.id.recycler_view_room_type);
            if (recyclerViewRoomType == null) {
                break missingId;
            }

            id = R.id.rl_search;
            RelativeLayout rlSearch = (RelativeLayout) rootView.findViewById(R.id.rl_search);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(R.id.rl_title);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            CustomTabLayout tabLayout = (CustomTabLayout) rootView.findViewById(R.id.tabLayout);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_change;
            TextView tvChange = (TextView) rootView.findViewById(R.id.tv_change);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tv_create_room;
            TextView tvCreateRoom = (TextView) rootView.findViewById(R.id.tv_create_room);
            if (tvCreateRoom == null) {
                break missingId;
            }

            id = R.id.tv_name_max_length;
            TextView tvNameMaxLength = (TextView) rootView.findViewById(R.id.tv_name_max_length);
            if (tvNameMaxLength == null) {
                break missingId;
            }

            id = R.id.view_create_room;
            // No cast is needed here because the matching field is typed as View.
            View viewCreateRoom = rootView.findViewById(R.id.view_create_room);
            if (viewCreateRoom == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast is the last step, so a root that is not a FrameLayout throws
            // ClassCastException only after every child has been found.
            return new HomeVoiceBinding((FrameLayout) rootView, etRoomName, flCreateRoom, ivHomeKing, llCreateRoomContainer, llMyRoom, llRoomTag, recyclerViewRoomTag, recyclerViewRoomType, rlSearch, rlTitle, tabLayout, toolbar, tvChange, tvCreateRoom, tvNameMaxLength, viewCreateRoom, viewPager);
        }
        // getResourceName returns package:type/entry text, and it throws
        // Resources.NotFoundException if the id is unknown to the current resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
