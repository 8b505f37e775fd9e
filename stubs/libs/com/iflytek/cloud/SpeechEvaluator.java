/*
 * Stand-in for the iFlytek MSC SDK (vendor SDK and cloud service, not served by a registry): speech
 * evaluation done on the device, without the cloud. startEvaluating records the microphone
 * (AudioRecord, 16 kHz 16-bit mono) on a background thread. stopEvaluating ends the recording,
 * writes it as a WAV file to the "ise_audio_path" parameter, then answers with onEndOfSpeech and
 * onResult(result, true). The other parameters are accepted and not used.
 *
 * The scores come from the recording alone, not from recognising speech. The recording is cut
 * into 20 ms frames, and a frame is voiced when its mean amplitude is above VOICED_LEVEL. The span
 * from the first to the last voiced frame is shared among the words of the text in proportion to
 * their length. A word's total_score is 5 times the share of voiced frames in its part, with one
 * decimal; a part without any voiced frame gets dp_message 16 (missed), the others 0. The chapter
 * and sentence score is the mean of the words. A silent recording scores 0 and is not rejected.
 *
 * Result form (what util/ise/XmlResultParser reads):
 * <xml_result><read_sentence lan="en"><rec_paper><read_chapter content=.. total_score=..
 * is_rejected="false"><sentence content=.. index="0" total_score=..><word content="sil" .../>
 * <word content=.. index=.. dp_message=.. total_score=../>...<word content="sil" .../></sentence>
 * </read_chapter></rec_paper></read_sentence></xml_result>
 * Words are lower case, without punctuation. A word's index is its position among the words of
 * the text, from 0; the silence before word k has index k. RepeatFragment searches the text from a
 * word's index, so the first word must have index 0.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * This stub has no cancel() or destroy(), both of which the SDK's SpeechEvaluator offers. A
 * recording here ends only through stopEvaluating.
 */
public class SpeechEvaluator {
    private static final int SAMPLE_RATE = 16000;
    // 每次读 100 ms，按 20 ms 一帧打分
    private static final int BLOCK = 1600;
    private static final int FRAME = 320;
    private static final int VOICED_LEVEL = 500;
    private static final int ERROR_RECORD = 20006;
    private static final int ERROR_FILE = 20007;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private volatile boolean evaluating;
    private AudioRecord audioRecord;
    private Thread recordThread;
    private ByteArrayOutputStream pcm;
    private String text;
    private EvaluatorListener listener;

    private SpeechEvaluator() {
    }

    /**
     * The context is ignored, an evaluator is always returned and onInit always gets 0. In the
     * SDK, createEvaluator returns null if SpeechUtility has not been created.
     */
    public static SpeechEvaluator createEvaluator(Context context, final InitListener initListener) {
        SpeechEvaluator evaluator = new SpeechEvaluator();
        if (initListener != null) {
            evaluator.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(0);
                }
            });
        }
        return evaluator;
    }

    public void setParameter(String key, String value) {
        params.put(key, value);
    }

    public boolean isEvaluating() {
        return evaluating;
    }

    /** text is what should be read; params is not used. */
    public void startEvaluating(String text, String params, final EvaluatorListener listener) {
        if (evaluating) {
            return;
        }
        AudioRecord record = null;
        try {
            int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, BLOCK * 4));
            if (record.getState() == AudioRecord.STATE_INITIALIZED) {
                record.startRecording();
            }
        } catch (RuntimeException e) {
            // 没有录音权限或参数不被支持
        }
        if (record == null || record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            if (record != null) {
                record.release();
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new SpeechError(ERROR_RECORD, "recording could not start"));
                }
            });
            return;
        }

        this.text = text;
        this.listener = listener;
        audioRecord = record;
        pcm = new ByteArrayOutputStream();
        evaluating = true;
        final AudioRecord rec = record;
        final ByteArrayOutputStream out = pcm;
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                short[] block = new short[BLOCK];
                long startNanos = System.nanoTime();
                long samples = 0;
                while (evaluating) {
                    int n = rec.read(block, 0, block.length);
                    if (n < 0) {
                        break;
                    }
                    final byte[] bytes = new byte[n * 2];
                    double sum = 0;
                    for (int i = 0; i < n; i++) {
                        bytes[2 * i] = (byte) block[i];
                        bytes[2 * i + 1] = (byte) (block[i] >> 8);
                        sum += (double) block[i] * block[i];
                    }
                    out.write(bytes, 0, bytes.length);
                    final int volume = volume(n == 0 ? 0 : Math.sqrt(sum / n));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onVolumeChanged(volume, bytes);
                        }
                    });
                    // read 在真机上按录音速度阻塞；立即返回的音源也按同样速度读
                    samples += n;
                    long ahead = samples * 1000 / SAMPLE_RATE - (System.nanoTime() - startNanos) / 1000000;
                    if (ahead > 0) {
                        try {
                            Thread.sleep(ahead);
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                }
            }
        }, "SpeechEvaluator");
        recordThread.start();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBeginOfSpeech();
            }
        });
    }

    /** Ends the recording, writes the WAV and posts onEndOfSpeech and then the result. */
    public void stopEvaluating() {
        if (!evaluating) {
            return;
        }
        evaluating = false;
        audioRecord.stop();
        try {
            recordThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        audioRecord.release();
        audioRecord = null;
        recordThread = null;

        byte[] data = pcm.toByteArray();
        pcm = null;
        final EvaluatorListener l = listener;
        listener = null;
        SpeechError error = null;
        String path = params.get("ise_audio_path");
        if (path != null) {
            try {
                writeWav(path, data);
            } catch (IOException e) {
                error = new SpeechError(ERROR_FILE, "could not write " + path);
            }
        }
        final SpeechError fail = error;
        final String xml = fail == null ? buildResult(text, data) : null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                l.onEndOfSpeech();
                if (fail != null) {
                    l.onError(fail);
                } else {
                    l.onResult(new EvaluatorResult(xml), true);
                }
            }
        });
    }

    // 音量 0..30：约 30 dB 为 0，90 dB（满幅）为 30
    private static int volume(double rms) {
        if (rms < 1) {
            return 0;
        }
        int v = (int) ((20 * Math.log10(rms) - 30) / 2);
        return Math.max(0, Math.min(30, v));
    }

    private static void writeWav(String path, byte[] data) throws IOException {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data.length)
                .put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data.length);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(data);
        }
    }

    private static String buildResult(String text, byte[] data) {
        // 去掉 [word]、[content] 等标记
        String content = text.replaceAll("\\[(word|content)\\]", " ").trim().replaceAll("\\s+", " ");
        List<String> words = new ArrayList<>();
        int letters = 0;
        for (String part : content.toLowerCase(Locale.US).split("[^\\p{L}\\p{N}']+")) {
            String word = part.replaceAll("^'+|'+$", "");
            if (!word.isEmpty()) {
                words.add(word);
                letters += word.length();
            }
        }

        boolean[] voiced = new boolean[data.length / 2 / FRAME];
        int first = -1;
        int last = -1;
        for (int f = 0; f < voiced.length; f++) {
            long sum = 0;
            for (int i = f * FRAME; i < (f + 1) * FRAME; i++) {
                sum += Math.abs((short) ((data[2 * i] & 0xff) | (data[2 * i + 1] << 8)));
            }
            voiced[f] = sum / FRAME > VOICED_LEVEL;
            if (voiced[f]) {
                if (first < 0) {
                    first = f;
                }
                last = f;
            }
        }

        float[] scores = new float[words.size()];
        boolean[] missed = new boolean[words.size()];
        Arrays.fill(missed, true);
        float total = 0;
        if (first >= 0) {
            int span = last - first + 1;
            int before = 0;
            for (int w = 0; w < scores.length; w++) {
                int from = first + span * before / letters;
                before += words.get(w).length();
                int to = Math.max(from + 1, first + span * before / letters);
                int count = 0;
                for (int f = from; f < to; f++) {
                    if (voiced[f]) {
                        count++;
                    }
                }
                scores[w] = Math.round(50f * count / (to - from)) / 10f;
                missed[w] = count == 0;
                total += scores[w];
            }
        }
        String totalScore = score(scores.length == 0 ? 0 : total / scores.length);

        String escaped = escape(content);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        xml.append("<xml_result><read_sentence lan=\"en\"><rec_paper>");
        xml.append("<read_chapter content=\"").append(escaped).append("\" total_score=\"").append(totalScore)
                .append("\" is_rejected=\"false\">");
        xml.append("<sentence content=\"").append(escaped).append("\" index=\"0\" total_score=\"")
                .append(totalScore).append("\">");
        appendWord(xml, "sil", 0, 0, 0);
        for (int w = 0; w < scores.length; w++) {
            appendWord(xml, words.get(w), w, missed[w] ? 16 : 0, scores[w]);
        }
        appendWord(xml, "sil", scores.length, 0, 0);
        xml.append("</sentence></read_chapter></rec_paper></read_sentence></xml_result>");
        return xml.toString();
    }

    private static void appendWord(StringBuilder xml, String content, int index, int dpMessage, float score) {
        xml.append("<word content=\"").append(escape(content)).append("\" index=\"").append(index)
                .append("\" dp_message=\"").append(dpMessage).append("\" total_score=\"").append(score(score))
                .append("\"/>");
    }

    private static String score(float value) {
        return String.format(Locale.US, "%.1f", value);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
