/*
 * Stand-in for the AndroidPicker fork cn.addapp.pickers (not served by a registry): the listener
 * of SinglePicker, told the picked index and item when the confirm text is tapped.
 */
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {

    void onItemPicked(int index, T item);
}
