package event;

import app.event.HeadPicCheckEvent;

/**
 * A new head picture was uploaded and awaits review; delivered to HeadPicCheckEvent subscribers.
 */
public class HeadPicUploadedEvent extends HeadPicCheckEvent {
}
