/*
 * Pauses and resumes a video view as audio focus is lost and regained. requestFocus asks for
 * music-stream focus. onAudioFocusChange drops repeated codes and posts each new one to the main
 * thread, where handleFocusChange acts on the view. Two flags remember whether playback should
 * restart on the next gain.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.syvetor.drama.play.inner.BaseVideoView;

import java.lang.ref.WeakReference;

/**
 * 音频焦点Controller
 */
public class AudioFocusController implements AudioManager.OnAudioFocusChangeListener {

    private AudioManager audioManager;

    /**
     * Weak so the controller does not keep the view alive; focus events are ignored once it is
     * collected.
     */
    @NonNull
    private WeakReference<BaseVideoView> videoViewRef;

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private boolean resumeOnFocus = false;
    private boolean pausedByFocusLoss = false;

    // 1 表示已获得焦点
    private int focusState = 0;


    public AudioFocusController(@NonNull BaseVideoView baseVideoView){
        videoViewRef = new WeakReference<>(baseVideoView);
        Context context = baseVideoView.getContext().getApplicationContext();
        audioManager = (AudioManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void handleFocusChange(final int focusChange){
        BaseVideoView baseVideoView = videoViewRef.get();
        if(baseVideoView == null){
            return;
        }
        switch(focusChange){
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // If the view was not playing the flag stays false, so the next gain leaves it
                // paused unless a refused request set resumeOnFocus.
                if(baseVideoView.isPlaying()){
                    pausedByFocusLoss = true;
                    baseVideoView.pause();
                }
                break;
            //We have regained enough focus to resume playing
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                // E.g. a transient loss while playing pauses the view and sets pausedByFocusLoss;
                // the following gain starts playback, clears both flags and restores full volume
                // unless muted.
                if(resumeOnFocus || pausedByFocusLoss){
                    baseVideoView.start();
                    resumeOnFocus = false;
                    pausedByFocusLoss = false;
                }
                if(!baseVideoView.isMute()){
                    baseVideoView.setVolume(1.0f, 1.0f);
                }
                break;
        }
    }

    public void requestFocus(){
        if(focusState == 1){
            return;
        }
        if(audioManager == null){
            return;
        }
        int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        // A refused request records resumeOnFocus so that a later gain callback starts playback.
        if(AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result){
            focusState = 1;
        }else{
            //失败 获得焦点后恢复播放
            resumeOnFocus = true;
        }
    }

    public void abandonFocus(){
        if(audioManager == null){
            return;
        }
        // Clearing resumeOnFocus stops a pending resume left by a refused request.
        resumeOnFocus = false;
        audioManager.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(final int focusChange){
        // focusState holds the last code seen; since AUDIOFOCUS_GAIN is 1, a gain right after a
        // granted request is skipped.
        if(focusState == focusChange){
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handleFocusChange(focusChange);
            }
        });
        focusState = focusChange;
    }



}
