package event;

/** Screens above the home page close. */
public class ToHomeEvent {
}
