/*
 * Stand-in for ZlwAudioRecorder, com.zlw.main.recorderlib (not served by a registry): records the
 * microphone with android.media.AudioRecord on a background thread into a new .wav file (mono
 * PCM at the configured sample rate and encoding) in the record dir. start() begins a recording,
 * stop() ends it and writes the final sizes into the 44-byte WAV header.
 */
package com.zlw.main.recorderlib;

import android.app.Application;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.RecordConfig;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordManager {

    private static final String TAG = "RecordManager";
    private static final int HEADER_SIZE = 44;

    private static RecordManager instance;

    private Application application;
    private boolean showLog;
    private RecordConfig recordConfig = new RecordConfig();
    private String recordDir;
    private RecordThread recordThread;

    private RecordManager() {
    }

    public static synchronized RecordManager getInstance() {
        if (instance == null) {
            instance = new RecordManager();
        }
        return instance;
    }

    public void init(Application application, boolean showLog) {
        this.application = application;
        this.showLog = showLog;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        recordConfig.setFormat(format);
    }

    public RecordConfig getRecordConfig() {
        return recordConfig;
    }

    public void changeRecordConfig(RecordConfig recordConfig) {
        this.recordConfig = recordConfig;
    }

    /** Folder of the recordings; the app's files dir plus "Record" until set. */
    public void changeRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }

    /** Starts a new recording; does nothing while one is running. */
    public void start() {
        if (recordThread != null && recordThread.isAlive()) {
            return;
        }
        File dir = recordDir != null ? new File(recordDir)
                : new File(application.getFilesDir(), "Record");
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
                .format(new Date()) + recordConfig.getFormat().getExtension();
        // The thread always writes a WAV header followed by PCM samples, whatever format is set,
        // while ZlwAudioRecorder also writes raw PCM or MP3 files for those formats.
        recordThread = new RecordThread(new File(dir, name), recordConfig.getSampleRate(),
                recordConfig.getEncodingConfig());
        recordThread.start();
        if (showLog) {
            Log.d(TAG, "start " + recordThread.file);
        }
    }

    /** Ends the recording and waits until its file is complete. */
    public void stop() {
        if (recordThread == null) {
            return;
        }
        recordThread.running = false;
        try {
            // This stub blocks the calling thread until the file is complete, while
            // ZlwAudioRecorder stops in the background and reports the finished file through its
            // result listener.
            recordThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (showLog) {
            Log.d(TAG, "stop " + recordThread.file);
        }
        recordThread = null;
    }

    private static final class RecordThread extends Thread {
        final File file;
        private final int sampleRate;
        private final int encoding;
        volatile boolean running = true;

        RecordThread(File file, int sampleRate, int encoding) {
            super(TAG);
            this.file = file;
            this.sampleRate = sampleRate;
            this.encoding = encoding;
        }

        @Override
        public void run() {
            int bufferSize = AudioRecord.getMinBufferSize(sampleRate,
                    AudioFormat.CHANNEL_IN_MONO, encoding);
            if (bufferSize <= 0) {
                Log.e(TAG, "unsupported sample rate " + sampleRate + " or encoding " + encoding);
                return;
            }
            AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                    AudioFormat.CHANNEL_IN_MONO, encoding, bufferSize * 2);
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                // No microphone or no RECORD_AUDIO permission.
                Log.e(TAG, "AudioRecord could not be initialised");
                audioRecord.release();
                return;
            }
            try {
                file.getParentFile().mkdirs();
                RandomAccessFile out = new RandomAccessFile(file, "rw");
                try {
                    out.setLength(0);
                    out.write(header(0));
                    audioRecord.startRecording();
                    byte[] buffer = new byte[bufferSize];
                    long dataSize = 0;
                    while (running) {
                        int read = audioRecord.read(buffer, 0, buffer.length);
                        if (read < 0) {
                            Log.e(TAG, "AudioRecord read error " + read);
                            break;
                        }
                        out.write(buffer, 0, read);
                        dataSize += read;
                    }
                    audioRecord.stop();
                    out.seek(0);
                    out.write(header(dataSize));
                } finally {
                    out.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "writing " + file + " failed", e);
            } finally {
                audioRecord.release();
            }
        }

        /** The 44-byte RIFF/WAVE header of a mono PCM file with dataSize bytes of samples. */
        private byte[] header(long dataSize) {
            int bits = encoding == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
            int blockAlign = bits / 8;
            byte[] header = new byte[HEADER_SIZE];
            putAscii(header, 0, "RIFF");
            putInt(header, 4, (int) (dataSize + 36));
            putAscii(header, 8, "WAVE");
            putAscii(header, 12, "fmt ");
            putInt(header, 16, 16);
            putShort(header, 20, 1);
            putShort(header, 22, 1);
            putInt(header, 24, sampleRate);
            putInt(header, 28, sampleRate * blockAlign);
            putShort(header, 32, blockAlign);
            putShort(header, 34, bits);
            putAscii(header, 36, "data");
            putInt(header, 40, (int) dataSize);
            return header;
        }

        private static void putAscii(byte[] target, int offset, String text) {
            for (int i = 0; i < text.length(); i++) {
                target[offset + i] = (byte) text.charAt(i);
            }
        }

        private static void putInt(byte[] target, int offset, int value) {
            target[offset] = (byte) value;
            target[offset + 1] = (byte) (value >> 8);
            target[offset + 2] = (byte) (value >> 16);
            target[offset + 3] = (byte) (value >> 24);
        }

        private static void putShort(byte[] target, int offset, int value) {
            target[offset] = (byte) value;
            target[offset + 1] = (byte) (value >> 8);
        }
    }
}
