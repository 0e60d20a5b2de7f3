/*
 * Carries one int delete count, set once and read through a getter.
 */
package event;

public class DeleteCountEvent {
    private int delCount;

    public DeleteCountEvent(int delCount) {
        this.delCount = delCount;
    }

    public int getDelCount() {
        return delCount;
    }
}
