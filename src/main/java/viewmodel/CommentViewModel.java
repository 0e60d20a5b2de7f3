/*
 * Holds three plain values set by the pages: the publisher id, the active id, and whether
 * commenting is on, which is true until set otherwise. It also keeps a list of listeners, which
 * refresh calls in the order they were added.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared by an active's detail page and its comment and thumbs-up tabs (scoped to the activity):
 * which active is shown, whether it may be commented on, and a refresh that reaches every tab.
 */
public class CommentViewModel extends ViewModel {

    public interface DataChangeListener {
        void onChange();
    }

    /**
     * Listeners stay registered until removed, and nothing here clears them. The ViewModel can
     * outlive a tab's views, so each tab should remove itself when it goes away.
     */
    private final List<DataChangeListener> listeners = new ArrayList<>();

    /**
     * The id of the user who published the active.
     */
    private String userId;

    private String activeId;

    private boolean commentEnabled = true;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getActiveId() {
        return activeId;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public void setCommentEnabled(boolean commentEnabled) {
        this.commentEnabled = commentEnabled;
    }

    /**
     * Whether commenting and liking comments is allowed for the active.
     */
    public boolean isActionAllowed() {
        return commentEnabled;
    }

    public void addDataChangeListener(DataChangeListener listener) {
        listeners.add(listener);
    }

    public void removeDataChangeListener(DataChangeListener listener) {
        // Removes one matching entry, so a listener added twice is still called once per refresh
        // after one removal.
        listeners.remove(listener);
    }

    /**
     * Tells every tab that the active changed, so each reloads its list.
     */
    public void refresh() {
        // Iterates over a copy, so a listener may add or remove listeners inside onChange without
        // a ConcurrentModificationException; such changes take effect from the next refresh.
        for (DataChangeListener listener : new ArrayList<>(listeners)) {
            listener.onChange();
        }
    }
}
