package nd.erp.android.control.wheel;

/**
 * Stand-in (maker's ERP wheel control): told when a wheel's current item changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
