package kankan.wheel.widget;

/**
 * Stand-in for the android-wheel library's change listener (the library is not served by any registry).
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
