/*
 * Shows one user's card in a dialog that handles no clicks of its own. setUser fills the card and
 * then hides its mic controls, so it must be called again each time the shown user changes.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorvovex.voicefun.login.bean.UserInfo;

import androidx.annotation.NonNull;

import app.binding.UserCardDialogBinding;
import app.dialog3.BaseDialog;

/**
 * A user's card outside a room (e.g. a gift sender on the gift wall); the room's mic controls are
 * hidden.
 */
public class UserCardDialog extends BaseDialog<UserCardDialogBinding> {

    public UserCardDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public UserCardDialogBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return UserCardDialogBinding.inflate(inflater, viewGroup, false);
    }

    /**
     * Nothing to bind; the dialog itself reacts to no clicks.
     */
    @Override
    public void bindEvents() {
    }

    public void setUser(UserInfo user) {
        binding.userCardView.setData(user);
        // Runs after setData on every call, so the controls end up hidden whatever setData shows.
        binding.userCardView.hideMicControls();
    }
}
