/*
 * Stand-in for the AndroidPicker fork cn.addapp.pickers (not served by a registry): the listener
 * of LinkagePicker, told the picked item of each column when the confirm text is tapped; third is
 * null when the picker has only two columns.
 */
package cn.addapp.pickers.listeners;

public interface OnMoreItemPickListener<T> {

    void onItemPicked(T first, T second, T third);
}
