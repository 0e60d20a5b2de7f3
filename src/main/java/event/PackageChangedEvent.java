package event;

/**
 * Posted by MyPackageManager after the package (bag) changed.
 */
public class PackageChangedEvent {
}
