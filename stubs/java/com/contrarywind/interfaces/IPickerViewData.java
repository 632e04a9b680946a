/* Stand-in for the Android-PickerView 4.1.x library (not served): only the members the app calls, doing the real work. */
package com.contrarywind.interfaces;

/** Items that implement this are shown by getPickerViewText(); any other item by toString(). */
public interface IPickerViewData {
    String getPickerViewText();
}
