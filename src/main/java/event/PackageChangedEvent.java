package event;

/**
 * Posted by PackageManager2 after the package (bag) changed; delivered to PackageChangeEvent
 * subscribers.
 */
public class PackageChangedEvent extends PackageChangeEvent {
}
