/*
 * Binds the panel in slice_room_sound_adjust: a loop-back seek bar, an RMSwitch, four tv_effect_*
 * text views and four tv_reverb_* text views. inflate creates the LinearLayout root and passes it
 * to bind. bind checks ten children in declaration order and throws a NullPointerException naming
 * the first missing one. The root is also exposed as the public field sliceRoomSoundAdjust, so
 * that field and getRoot return the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.swtich.RMSwitch;

import androidx.viewbinding.ViewBinding;

public final class SliceRoomSoundAdjustBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SeekBar sbLoopBackVolume;

    /**
     * Not a child lookup: bind assigns the root itself, so this field equals getRoot().
     */
    @NonNull
    public final LinearLayout sliceRoomSoundAdjust;

    @NonNull
    public final RMSwitch switchLoopBack;

    @NonNull
    public final TextView tvEffectChild;

    @NonNull
    public final TextView tvEffectFemale;

    @NonNull
    public final TextView tvEffectMale;

    @NonNull
    public final TextView tvEffectNone;

    @NonNull
    public final TextView tvReverbClub;

    @NonNull
    public final TextView tvReverbConcert;

    @NonNull
    public final TextView tvReverbNone;

    @NonNull
    public final TextView tvReverbRoom;

    /**
     * Receives the root twice, as rootView and as sliceRoomSoundAdjust; both arguments are the
     * same object when called from bind.
     */
    private SliceRoomSoundAdjustBinding(@NonNull LinearLayout rootView, @NonNull SeekBar sbLoopBackVolume, @NonNull LinearLayout sliceRoomSoundAdjust, @NonNull RMSwitch switchLoopBack, @NonNull TextView tvEffectChild, @NonNull TextView tvEffectFemale, @NonNull TextView tvEffectMale, @NonNull TextView tvEffectNone, @NonNull TextView tvReverbClub, @NonNull TextView tvReverbConcert, @NonNull TextView tvReverbNone, @NonNull TextView tvReverbRoom) {
        this.rootView = rootView;
        this.sbLoopBackVolume = sbLoopBackVolume;
        this.sliceRoomSoundAdjust = sliceRoomSoundAdjust;
        this.switchLoopBack = switchLoopBack;
        this.tvEffectChild = tvEffectChild;
        this.tvEffectFemale = tvEffectFemale;
        this.tvEffectMale = tvEffectMale;
        this.tvEffectNone = tvEffectNone;
        this.tvReverbClub = tvReverbClub;
        this.tvReverbConcert = tvReverbConcert;
        this.tvReverbNone = tvReverbNone;
        this.tvReverbRoom = tvReverbRoom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliceRoomSoundAdjustBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root; nothing is added to any view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomSoundAdjustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, because the true branch calls
        // addView on it without a check.
        View root = inflater.inflate(R.layout.slice_room_sound_adjust, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomSoundAdjustBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookups go from sb_loop_back_volume to tv_reverb_room. A break at any step carries that
        // step's id to the error path, and later views are never searched.
        missingId: {
            id = R.id.sb_loop_back_volume;
            SeekBar sbLoopBackVolume = rootView.findViewById(R.id.sb_loop_back_volume);
            if (sbLoopBackVolume == null) {
                break missingId;
            }

            // Assigned without setting id, because the root is already in hand. A root of another
            // type fails here with ClassCastException before the remaining lookups run.
            LinearLayout sliceRoomSoundAdjust = (LinearLayout) rootView;

            id = R.id.switch_loop_back;
            // RMSwitch is the declared type, so a view of another class with this id fails on
            // assignment with ClassCastException rather than the missing-view message.
            RMSwitch switchLoopBack = rootView.findViewById(R.id.switch_loop_back);
            if (switchLoopBack == null) {
                break missingId;
            }

            id = R.id.tv_effect_child;
            TextView tvEffectChild = rootView.findViewById(R.id.tv_effect_child);
            if (tvEffectChild == null) {
                break missingId;
            }

            id = R.id.tv_effect_female;
            TextView tvEffectFemale = rootView.findViewById(R.id.tv_effect_female);
            if (tvEffectFemale == null) {
                break missingId;
            }

            id = R.id.tv_effect_male;
            TextView tvEffectMale = rootView.findViewById(R.id.tv_effect_male);
            if (tvEffectMale == null) {
                break missingId;
            }

            id = R.id.tv_effect_none;
            TextView tvEffectNone = rootView.findViewById(R.id.tv_effect_none);
            if (tvEffectNone == null) {
                break missingId;
            }

            id = R.id.tv_reverb_club;
            TextView tvReverbClub = rootView.findViewById(R.id.tv_reverb_club);
            if (tvReverbClub == null) {
                break missingId;
            }

            id = R.id.tv_reverb_concert;
            TextView tvReverbConcert = rootView.findViewById(R.id.tv_reverb_concert);
            if (tvReverbConcert == null) {
                break missingId;
            }

            id = R.id.tv_reverb_none;
            TextView tvReverbNone = rootView.findViewById(R.id.tv_reverb_none);
            if (tvReverbNone == null) {
                break missingId;
            }

            id = R.id.tv_reverb_room;
            TextView tvReverbRoom = rootView.findViewById(R.id.tv_reverb_room);
            if (tvReverbRoom == null) {
                break missingId;
            }

            // Reached only when all ten lookups have succeeded; the root appears twice in the
            // argument list to fill both rootView and sliceRoomSoundAdjust.
            return new SliceRoomSoundAdjustBinding((LinearLayout) rootView, sbLoopBackVolume, sliceRoomSoundAdjust, switchLoopBack, tvEffectChild, tvEffectFemale, tvEffectMale, tvEffectNone, tvReverbClub, tvReverbConcert, tvReverbNone, tvReverbRoom);
        }
        // For example, if tv_effect_male is missing, id was set to R.id.tv_effect_male just before
        // the break, so the message ends with ':id/tv_effect_male'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
