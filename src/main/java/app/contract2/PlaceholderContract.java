/*
 * Declares an empty contract with no nested roles and no members.
 */
package app.contract2;

public interface PlaceholderContract {
}
