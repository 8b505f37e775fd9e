/*
 * Declares an empty adapter class with no fields or methods.
 */
package cn.telriza.zpstock.adapter;

public class UnFinishTaskAdapter {
}
