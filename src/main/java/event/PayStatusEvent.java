/*
 * Pairs a platform order string with an int pay status, both public and mutable.
 */
package event;

public class PayStatusEvent {

    public PayStatusEvent(String platformOrder, int payStatus) {
        this.platformOrder = platformOrder;
        this.payStatus = payStatus;
    }

    public String platformOrder;
    public int payStatus;
}
