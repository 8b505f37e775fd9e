/*
 * Stand-in for the iFlytek MSC SDK (vendor SDK, not served by a registry): told when an evaluator
 * is ready.
 */
package com.iflytek.cloud;

public interface InitListener {
    /** code 0 means ready. */
    void onInit(int code);
}
