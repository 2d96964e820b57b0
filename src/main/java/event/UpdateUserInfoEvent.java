package event;

/** The user's data changed (phone bound, refund asked); screens showing it reload it. */
public class UpdateUserInfoEvent {
}
