/* Stand-in for the Android-PickerView 4.1.x library (not served): only the members the app calls, doing the real work. */
package com.contrarywind.listener;

/** Called when the user has scrolled a WheelView to a new item. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
