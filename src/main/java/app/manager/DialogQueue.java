/*
 * Shows Android dialogs one at a time from a single shared queue: each enqueued dialog gets a
 * dismiss listener that clears the showing flag and pulls the next dialog, so the queue drains in
 * order as each one closes.
 */
package app.manager;

import android.app.Dialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public class DialogQueue {
    private boolean showing;
    private static final DialogQueue instance = new DialogQueue();
    private List<Dialog> queue;

    private DialogQueue() {
        queue = new ArrayList<>();
    }

    public static DialogQueue getInstance() {
        return instance;
    }

    private void showNextIfIdle() {
        if (showing) {
            return;
        }
        if (queue.size() == 0) {
            return;
        }
        Dialog dialog = queue.remove(0);
        dialog.show();
        showing = true;
    }

    public void enqueue(Dialog dialog) {
        enqueueWithPriority(dialog, 9999);
    }

    /**
     * Priority acts as an insert index: -1 shows the dialog at once outside the queue, a value
     * below the current size inserts at that position, and anything else appends.
     */
    public void enqueueWithPriority(Dialog dialog, int priority) {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showing = false;
                showNextIfIdle();
            }
        });
        if (priority == -1) {
            dialog.show();
        } else if (priority < queue.size()) {
            queue.add(priority, dialog);
        } else {
            queue.add(dialog);
        }

        showNextIfIdle();
    }

    public void clear() {
        queue.clear();
        showing = false;
    }
}
