/*
 * Stand-in for the iFlytek MSC SDK (vendor SDK, not served by a registry): callbacks of one
 * evaluation, all delivered on the main thread.
 */
package com.iflytek.cloud;

import android.os.Bundle;

public interface EvaluatorListener {
    /** The result XML; isLast is true for the final (here the only) part. */
    void onResult(EvaluatorResult result, boolean isLast);

    void onError(SpeechError error);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);

    /** volume 0..30 from the loudness of the block just recorded; data is that block as 16-bit PCM. */
    void onVolumeChanged(int volume, byte[] data);
}
