package event;

/** The liked wallpapers changed; the like list reloads. */
public class FavoriteEvent {
}
