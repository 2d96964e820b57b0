package tablayout;

/** Listener of the SlidingTabLayout stand-in. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
