package contract;

/** The "mine" tab; it asks its presenter for nothing. */
public interface MineContract {
    interface View {
    }
}
