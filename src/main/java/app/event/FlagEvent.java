/*
 * Has no constructor of its own, so flag starts out false.
 */
package app.event;

public class FlagEvent {
   public boolean flag;
}
