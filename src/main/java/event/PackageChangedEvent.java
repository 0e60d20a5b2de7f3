package event;

/**
 * Posted by PackageManager2 after the package (bag) changed.
 */
public class PackageChangedEvent {
}
