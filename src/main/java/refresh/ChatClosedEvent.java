/*
 * An empty subtype of EmptyStateN, so code taking EmptyStateN accepts it as well.
 */
package refresh;

import state.EmptyStateN;

public class ChatClosedEvent extends EmptyStateN {
}
