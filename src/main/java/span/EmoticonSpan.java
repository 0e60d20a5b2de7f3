/*
 * Declares an empty class with no fields or methods.
 */
package span;

public class EmoticonSpan {
}
