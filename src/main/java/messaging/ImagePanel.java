/*
 * Records voice clips while a button is held and plays voice files. A touch down starts a
 * MediaRecorder writing AAC into a time-named file. A main-thread tick then updates a centered
 * popup every second and ends the clip at the time limit. A touch up sends or drops the clip
 * depending on whether the finger was last above the cancel line. The recorder field doubles as
 * the "recording now" flag, so every stop path first checks it and afterwards clears it.
 */
package messaging;

import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;

import app.binding.RecordStateBinding;
import app.util2.DensityUtils;
import app.util2.LogUtil;
import app.util2.PathUtils;
import app.util2.ToastUtil;
import audio.AudioPlayer;

/**
 * The press-to-talk button of a chat and the playing of voice messages. Holding the button records
 * into the voice directory; letting go sends the clip to the listener, sliding the finger up
 * before letting go drops it. A clip stops by itself at MAX_SECONDS and is sent then.
 */
public class ImagePanel implements View.OnTouchListener {
    private static final String TAG = "ImagePanel";
    /**
     * Clip length cap in seconds; the tick stops and sends once it is reached.
     */
    private static final int MAX_SECONDS = 60;
    /**
     * Clips shorter than this, in milliseconds, are deleted with a "too short" toast instead of
     * being sent.
     */
    private static final int MIN_MILLIS = 1000;
    /**
     * 剩余秒数不超过该值时提示剩余时间
     */
    private static final int REMAIN_TIP_SECONDS = 10;

    private final Activity activity;
    private final ImagePanelListener listener;
    private final TextView voiceButton;
    /**
     * Runs the tick on the main thread, where it may touch the button and the popup views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Non-null exactly while a recording runs; startRecord's failure path and stopRecord both set
     * it back to null through releaseRecorder.
     */
    private MediaRecorder recorder;
    private File recordFile;
    private long recordStart;
    /**
     * Whether the finger is past the cancel line now; it picks the popup text and decides whether
     * a touch up sends.
     */
    private boolean cancelling;
    private PopupWindow statePopup;
    private RecordStateBinding stateBinding;

    /**
     * Worked example: 51 s after the start, elapsed is 51, so the popup gets 9 remaining seconds
     * and shows the remaining-time tip. At 60 s it stops with sending and does not reschedule.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Whole seconds, rounded down; the first run, posted at once, sees 0 and shows the
            // full 60.
            int elapsed = (int) ((System.currentTimeMillis() - recordStart) / 1000);
            if (elapsed >= MAX_SECONDS) {
                stopRecord(true);
                return;
            }
            refreshState(MAX_SECONDS - elapsed);
            handler.postDelayed(this, 1000L);
        }
    };

    public ImagePanel(Activity activity, ImagePanelListener listener, TextView voiceButton) {
        this.activity = activity;
        this.listener = listener;
        this.voiceButton = voiceButton;
        voiceButton.setText("按住 说话");
        voiceButton.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Consuming ACTION_DOWN is what makes Android deliver the later MOVE and UP events
                // of this gesture to the button.
                startRecord();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recorder != null) {
                    // Above the button by more than 50 dp counts as sliding away to cancel.
                    boolean cancel = event.getY() < -DensityUtils.dpToPx(50.0F);
                    // The popup text is redrawn only when the finger crosses the line, not on
                    // every move event.
                    if (cancel != cancelling) {
                        cancelling = cancel;
                        refreshState(MAX_SECONDS - (int) ((System.currentTimeMillis() - recordStart) / 1000));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // If no recording runs, for example because start failed or the tick already sent
                // at 60 s, stopRecord returns at once.
                stopRecord(!cancelling);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // The system took the gesture away, for example when a parent intercepted it, so
                // the clip is dropped without a toast.
                stopRecord(false);
                return true;
            default:
                return false;
        }
    }

    private void startRecord() {
        // Any voice playback stops first, so it is not recorded along with the user.
        AudioPlayer.get(activity).stop();
        // The name comes from the current time in milliseconds, and the .aac extension matches the
        // AAC_ADTS output set below.
        recordFile = new File(PathUtils.getVoiceDir(), System.currentTimeMillis() + ".aac");
        recorder = new MediaRecorder();
        try {
            // MediaRecorder requires this order: source, format, encoder, output file, then
            // prepare and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordFile.getPath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // On any failure, such as a missing microphone permission, the recorder is released so
            // the recorder field is null again, and the partial file is removed.
            LogUtil.log(TAG, "录音启动失败：" + e.getMessage());
            releaseRecorder();
            recordFile.delete();
            ToastUtil.showShort("录音失败，请检查录音权限");
            return;
        }
        // The clock starts only after start succeeded, so setup time does not count toward the
        // clip length.
        recordStart = System.currentTimeMillis();
        // Clears the cancel state left over from the previous gesture.
        cancelling = false;
        voiceButton.setText("松开 发送");
        showStatePopup();
        // Posts the tick now rather than delayed, so the popup gets its first state at once; the
        // tick then reschedules itself every second.
        handler.post(tick);
    }

    /**
     * Ends a running recording; with send set, a clip of at least MIN_MILLIS goes to the listener,
     * any other clip is deleted.
     */
    private void stopRecord(boolean send) {
        if (recorder == null) {
            return;
        }
        // Removing the tick first keeps it from firing again and calling stopRecord a second time.
        handler.removeCallbacks(tick);
        // Example: a tap held for 800 ms is below MIN_MILLIS and is deleted even when send is
        // true.
        long elapsed = System.currentTimeMillis() - recordStart;
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop throws when nothing usable was recorded.
            stopped = false;
        }
        // The recorder is released whether or not stop threw, so the next press can start a new
        // one.
        releaseRecorder();
        voiceButton.setText("按住 说话");
        if (statePopup != null) {
            statePopup.dismiss();
        }
        if (send && stopped && elapsed >= MIN_MILLIS) {
            // Worked example: 4500 ms gives 4 s; 60400 ms gives min(60, 60) = 60. The listener
            // always gets 1 to 60.
            int duration = (int) Math.min(MAX_SECONDS, elapsed / 1000);
            listener.onVoiceRecorded(recordFile.getPath(), duration);
        } else {
            recordFile.delete();
            // The toast appears only when sending was wanted, including when stop failed on a long
            // clip; a cancelled clip is deleted silently.
            if (send) {
                ToastUtil.showShort("说话时间太短");
            }
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private void showStatePopup() {
        // The popup and its binding are made on the first recording and reused afterwards.
        if (statePopup == null) {
            stateBinding = RecordStateBinding.inflate(activity.getLayoutInflater());
            statePopup = new PopupWindow(stateBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Resets the texts to a fresh state before the popup appears.
        refreshState(MAX_SECONDS);
        statePopup.showAtLocation(voiceButton.getRootView(), Gravity.CENTER, 0, 0);
    }

    private void refreshState(int remainSeconds) {
        // Before the first recording there is no popup to update, so calls from onTouch do
        // nothing.
        if (stateBinding == null) {
            return;
        }
        stateBinding.stateDesc.setText(cancelling ? "松开手指，取消发送" : "手指上滑，取消发送");
        // Example: 10 remaining seconds shows the tip with 10, while 11 hides it.
        if (remainSeconds <= REMAIN_TIP_SECONDS) {
            stateBinding.remainTime.setVisibility(View.VISIBLE);
            stateBinding.remainTime.setText("还可以说" + remainSeconds + "秒");
        } else {
            stateBinding.remainTime.setVisibility(View.GONE);
        }
    }

    /**
     * Plays a voice file; stateView shows it is playing (selected, and its drawable runs when it
     * is animated) until the clip ends or another one starts.
     */
    public void playVoice(File file, ImageView stateView) {
        // Stops whatever AudioPlayer is playing before the new clip starts.
        AudioPlayer.get(activity).stop();
        setPlaying(stateView, true);
        // The lambda runs when playback completes and clears the playing look of this view.
        AudioPlayer.get(activity).play(file, () -> setPlaying(stateView, false));
    }

    private void setPlaying(ImageView stateView, boolean playing) {
        stateView.setSelected(playing);
        Drawable drawable = stateView.getDrawable();
        // Drawables that are not Animatable get only the selected state.
        if (drawable instanceof Animatable) {
            if (playing) {
                ((Animatable) drawable).start();
            } else {
                ((Animatable) drawable).stop();
            }
        }
    }

    public void release() {
        // Drops a running recording without sending it, stops playback, clears every pending post
        // including the tick, and detaches the touch handling.
        stopRecord(false);
        AudioPlayer.get(activity).stop();
        handler.removeCallbacksAndMessages(null);
        voiceButton.setOnTouchListener(null);
    }

    public interface ImagePanelListener {
        /**
         * filePath is the recorded AAC file; duration is in whole seconds, from 1 to MAX_SECONDS.
         */
        void onVoiceRecorded(String filePath, int duration);
    }
}
