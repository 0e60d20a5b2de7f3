/*
 * Empty annotation with no target or retention declared, so the language default CLASS retention
 * applies.
 */
package app.annotations;

public @interface Marker {

}
