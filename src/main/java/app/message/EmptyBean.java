/*
 * Declares a bean with no fields or methods, so it carries no data.
 */
package app.message;

public class EmptyBean {
}
