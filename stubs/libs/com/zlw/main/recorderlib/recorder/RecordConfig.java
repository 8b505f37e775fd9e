/*
 * Stand-in for ZlwAudioRecorder, com.zlw.main.recorderlib (not served by a registry): the settings
 * of a recording: file format, sample rate and PCM encoding (an android.media.AudioFormat
 * ENCODING_PCM_* value). Recordings are mono.
 */
package com.zlw.main.recorderlib.recorder;

import android.media.AudioFormat;

public class RecordConfig {

    /** File formats; only WAV is written. */
    public enum RecordFormat {
        /**
         * Only WAV here, unlike the library's enum, which also has MP3 and PCM.
         */
        WAV(".wav");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }

    private RecordFormat format = RecordFormat.WAV;
    private int sampleRate = 16000;
    private int encodingConfig = AudioFormat.ENCODING_PCM_16BIT;

    public RecordFormat getFormat() {
        return format;
    }

    public RecordConfig setFormat(RecordFormat format) {
        this.format = format;
        return this;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public RecordConfig setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public int getEncodingConfig() {
        return encodingConfig;
    }

    /** AudioFormat.ENCODING_PCM_16BIT or ENCODING_PCM_8BIT. */
    public RecordConfig setEncodingConfig(int encodingConfig) {
        this.encodingConfig = encodingConfig;
        return this;
    }
}
