/*
 * Gives callers typed references to the views of the album panel, so each view need not be looked
 * up by hand. An instance comes either from inflate, which builds the layout and hands its root to
 * bind, or from bind on a tree that is already inflated. bind resolves seven child views by id. It
 * throws a NullPointerException naming the first one it cannot find, so every field of a returned
 * binding is filled.
 */
package app.binding;

import com.lorvovex.voicefun.R;

public final class AlbumPanelBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout root;

    @androidx.annotation.NonNull
    public final android.widget.ImageView btnClose;

    @androidx.annotation.NonNull
    public final android.widget.TextView btnComplete;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageIndicator;

    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout layoutTop;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerFolder;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewAlbum;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvAlbum;

    /**
     * Private, so instances come only from bind, after each view has been found.
     */
    private AlbumPanelBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull android.widget.ImageView btnClose, @androidx.annotation.NonNull android.widget.TextView btnComplete, @androidx.annotation.NonNull android.widget.ImageView imageIndicator, @androidx.annotation.NonNull android.widget.RelativeLayout layoutTop, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerFolder, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerViewAlbum, @androidx.annotation.NonNull android.widget.TextView tvAlbum) {
        root = rootView;
        this.btnClose = btnClose;
        this.btnComplete = btnComplete;
        this.imageIndicator = imageIndicator;
        this.layoutTop = layoutTop;
        this.recyclerFolder = recyclerFolder;
        this.recyclerViewAlbum = recyclerViewAlbum;
        this.tvAlbum = tvAlbum;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static AlbumPanelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Uses no parent and no attach, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AlbumPanelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand below. This way
        // bind receives the inflated root rather than the parent that an attaching inflate would
        // return.
        android.view.View root = inflater.inflate(R.layout.layout_album_panel, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null; a null parent is accepted only
            // with false.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AlbumPanelBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Set before each lookup, so after a failed lookup it still holds the id of the missing
        // view.
        int id;
        // A failed lookup breaks out of this block, and the return inside runs only if all seven
        // views are found. Example: if btn_close and btn_complete resolve but image_indicator does
        // not, id equals image_indicator's id and the message names that view.
        missingId: {
            id = R.id.btn_close;
            android.widget.ImageView btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_complete;
            android.widget.TextView btnComplete = rootView.findViewById(id);
            if (btnComplete == null) {
                break missingId;
            }

            id = R.id.image_indicator;
            android.widget.ImageView imageIndicator = rootView.findViewById(id);
            if (imageIndicator == null) {
                break missingId;
            }

            id = R.id.layout_top;
            android.widget.RelativeLayout layoutTop = rootView.findViewById(id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.recyclerFolder;
            androidx.recyclerview.widget.RecyclerView recyclerFolder = rootView.findViewById(id);
            if (recyclerFolder == null) {
                break missingId;
            }

            id = R.id.recyclerViewAlbum;
            androidx.recyclerview.widget.RecyclerView recyclerViewAlbum = rootView.findViewById(id);
            if (recyclerViewAlbum == null) {
                break missingId;
            }

            id = R.id.tv_album;
            android.widget.TextView tvAlbum = rootView.findViewById(id);
            if (tvAlbum == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new AlbumPanelBinding((android.widget.LinearLayout) rootView, btnClose, btnComplete,
                    imageIndicator, layoutTop, recyclerFolder, recyclerViewAlbum, tvAlbum);
        }
        // Reached only through a break; turns the numeric id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
