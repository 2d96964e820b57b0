package event;

/** A refund was asked for; the purchase record reloads. */
public class UpdateRecordEvent {
}
