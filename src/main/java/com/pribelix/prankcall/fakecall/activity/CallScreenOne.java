/*
 * Shows a simulated incoming-call screen over the lock screen, built entirely from values in the
 * private "call" preferences: caller name, number, photo, background, ringtone choice, vibration
 * and a recorded audio clip. onCreate starts the ringing (ringtone plus repeating vibration),
 * prepares the clip on the voice-call stream and posts a timeout runnable. The swipe listener on
 * the answer button gets the running bounce animator, reject ends the call visually and posts a
 * follow-up runnable, and the speaker toggle rebuilds the clip player on another stream at the
 * same position. The proximity listener is registered in onResume and unregistered in onPause or
 * on reject. When wakeLockEnabled is true, each sensor event flips a proximity wake lock.
 * onDestroy stops all players and the vibration.
 */
package com.pribelix.prankcall.fakecall.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.shake.AppConfig;
import app.ads.listener.CallScreenOneAdRunnable;
import app.ads.listener.CallScreenOneTimeoutRunnable;
import app.ads.listener.SwipeAnswerTouchListener;

import androidx.appcompat.app.AppCompatActivity;

import com.pribelix.prankcall.fakecall.R;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

public class CallScreenOne extends AppCompatActivity implements
        View.OnClickListener, SensorEventListener {
    public ImageView rejectButton;
    public CircleImageView callerImage;
    public TextView swipeDownText;
    public TextView swipeHintText;
    public LinearLayout keypadLayout;
    public LinearLayout bluetoothLayout;
    public LinearLayout muteLayout;
    public LinearLayout speakerLayout;
    public LinearLayout extraVolumeLayout;
    public LinearLayout actionLayout;
    public LinearLayout addCallLayout;

    public AlphaAnimation blinkAnimation;
    public ImageView pickCallButton;
    public ImageView rejectWithMessageButton;
    public RelativeLayout pickCallLayout;
    public RelativeLayout mainLayout;

    /**
     * Clip player prepared in onCreate. stopAudioPlayer sets it to null, and the speaker toggle
     * replaces it with a new instance.
     */
    public MediaPlayer audioPlayer;
    /**
     * Set only when no custom ringtone is selected. stopRingtone nulls it after a successful stop.
     */
    public MediaPlayer ringtonePlayer;
    /**
     * Set only when a custom ringtone is selected. It is stopped and released only in onDestroy.
     */
    public MediaPlayer customRingtonePlayer;

    public Chronometer callTimer;
    public TextView nameText;
    public TextView numberText;
    public TextView timerText;
    public Vibrator vibrator;
    /**
     * Kept so the speaker toggle can rebuild the clip player from the same source.
     */
    public String audioPath = null;
    public float touchDownY = 0;
    public SharedPreferences prefs;

    public SensorManager sensorManager;
    public Sensor proximitySensor;
    public PowerManager powerManager;
    public PowerManager.WakeLock wakeLock;
    /**
     * A proximity wake lock turns the screen off while it is held and an object is near the
     * sensor.
     */
    public int wakeLockFlags = PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK;
    /**
     * Starts false. While false, onSensorChanged returns at once and never touches the wake lock.
     */
    public Boolean wakeLockEnabled = false;
    public float touchDownRawY;
    /**
     * False means the clip plays on STREAM_VOICE_CALL, true means STREAM_MUSIC.
     */
    public Boolean speakerOn = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the screen show over the keyguard, wake the display and stay on while ringing.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Allows the layout to extend under the status and navigation bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_call_screen_one);
        int api = Build.VERSION.SDK_INT;
        // From API 27 the activity method turns the screen on. Older versions add the window
        // flag instead.
        if (api >= Build.VERSION_CODES.O_MR1) {
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }

        // The immersive system UI flags used by setImmerseLayout exist only from KitKat on.
        if (api >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            setImmerseLayout(decorView);
        }
        AppConfig.launched = true;


        // Fades from opaque to transparent in 500 ms, then reverses, without end, so each full
        // blink takes one second. Both hint texts share this instance and blink in step.
        blinkAnimation = new AlphaAnimation(1.0f, 0.0f);
        blinkAnimation.setDuration(500);
        blinkAnimation.setRepeatCount(Animation.INFINITE);
        blinkAnimation.setRepeatMode(Animation.REVERSE);

        sensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        powerManager = (PowerManager)getSystemService(POWER_SERVICE);
        // The wake lock is only created here. onSensorChanged acquires and releases it.
        wakeLock = powerManager.newWakeLock(wakeLockFlags, getLocalClassName());


        callTimer = findViewById(R.id.chronometer);
        swipeDownText = findViewById(R.id.swipe_down_textview);
        swipeHintText = findViewById(R.id.swipe_up_to_awnser);

        pickCallButton = findViewById(R.id.pick_call);
        rejectWithMessageButton = findViewById(R.id.reject_with_message);
        rejectButton = findViewById(R.id.reject_call_btn);
        addCallLayout = findViewById(R.id.add_call_layout);
        extraVolumeLayout = findViewById(R.id.extra_volume_layout);
        keypadLayout = findViewById(R.id.keypad_layout);
        bluetoothLayout = findViewById(R.id.bluetooth_layout);
        muteLayout = findViewById(R.id.mute_layout);
        speakerLayout = findViewById(R.id.speaker_layout);
        actionLayout = findViewById(R.id.action_layout);
        callerImage = findViewById(R.id.image_of_caller);
        nameText = findViewById(R.id.name_of_contact);
        numberText = findViewById(R.id.number_of_contact);
        timerText = findViewById(R.id.timer);

        // onClick has cases only for reject and speaker, so taps on the other layouts do nothing.
        addCallLayout.setOnClickListener(this);
        extraVolumeLayout.setOnClickListener(this);
        keypadLayout.setOnClickListener(this);
        bluetoothLayout.setOnClickListener(this);
        muteLayout.setOnClickListener(this);
        speakerLayout.setOnClickListener(this);
        rejectButton.setOnClickListener(this);

        pickCallLayout = findViewById(R.id.pick_call_layout);
        mainLayout = findViewById(R.id.main_layout);

        // Moves the answer button to a translationY of -100 px over 800 ms and repeats without
        // end. The swipe listener receives this same running animator.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(pickCallButton, "translationY", -100.0f);
        objectAnimator.setDuration(800);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.start();
        pickCallButton.setOnTouchListener(new SwipeAnswerTouchListener(this, objectAnimator));

        swipeDownText.startAnimation(blinkAnimation);
        swipeHintText.startAnimation(blinkAnimation);
        // Every setting read below comes from this private "call" preferences file.
        prefs = getSharedPreferences("call", Context.MODE_PRIVATE);


        String custom_ringtone_path = prefs.getString("ringtone_path", "");
        // Default branch: plays the system default ringtone on the ring stream, looping. It starts
        // only when the ring volume is not zero. With a silent ringer the player exists but stays
        // unstarted, and stopRingtone still releases it.
        if (!prefs.getBoolean("custom_ring_selected", false)) {
            Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            ringtonePlayer = new MediaPlayer();
            try {
                ringtonePlayer.setDataSource(this, alert);
            } catch (IOException e) {
                e.printStackTrace();
            }

            AudioManager audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
            if (audioManager.getStreamVolume(AudioManager.STREAM_RING) != 0) {
                ringtonePlayer.setAudioStreamType(AudioManager.STREAM_RING);
                ringtonePlayer.setLooping(true);

                try {
                    ringtonePlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                ringtonePlayer.start();
            }
        } else {
            try {
                // If MediaPlayer.create returns null, setLooping throws. The catch swallows that,
                // so no ringtone plays.
                customRingtonePlayer = MediaPlayer.create(this, Uri.parse(custom_ringtone_path));
                customRingtonePlayer.setLooping(true);
                customRingtonePlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Each setting falls back to a built-in default when it has never been saved: the Oreo/Pie
        // background, "Girl Friend" and the sample number.
        int resourcebg = prefs.getInt("background_image_resource", R.mipmap.bgoreo_npie);
        mainLayout.setBackgroundResource(resourcebg);
        nameText.setText(prefs.getString("name_of_contact", "Girl Friend"));
        numberText.setText(prefs.getString("number_of_contact", "(202) 555-0128"));
        // Photo priority: a gallery image first, then a custom image path, then a built-in picture
        // chosen by "position" (default 2, the girlfriend picture). A position outside 1 to 14
        // matches no case and leaves the image set by the layout.
        if (!prefs.getBoolean("gallery_image", false)) {
            if (!prefs.getBoolean("custom_image", false)) {
                switch (prefs.getInt("position", 2)) {
                    case 1:
                        callerImage.setImageResource(R.mipmap.pizza);
                        break;
                    case 2:
                        callerImage.setImageResource(R.mipmap.girlfriend);
                        break;
                    case 3:
                        callerImage.setImageResource(R.mipmap.mom);
                        break;
                    case 4:
                        callerImage.setImageResource(R.mipmap.boyfriend);
                        break;
                    case 5:
                        callerImage.setImageResource(R.mipmap.dad);
                        break;
                    case 6:
                        callerImage.setImageResource(R.mipmap.husband);
                        break;
                    case 7:
                        callerImage.setImageResource(R.mipmap.wife);
                        break;
                    case 8:
                        callerImage.setImageResource(R.mipmap.boss);
                        break;
                    case 9:
                        callerImage.setImageResource(R.mipmap.doctor);
                        break;
                    case 10:
                        callerImage.setImageResource(R.mipmap.lawyer);
                        break;
                    case 11:
                        callerImage.setImageResource(R.mipmap.president);
                        break;
                    case 12:
                        callerImage.setImageResource(R.mipmap.ronaldo);
                        break;
                    case 13:
                        callerImage.setImageResource(R.mipmap.santa);
                        break;
                    case 14:
                        callerImage.setImageResource(R.mipmap.tax_insurance);
                        break;
                }
            } else {
                Glide.with(this).load(prefs.getString("custom_image_path", "")).into(this.callerImage);
                prefs.getString("custom_image_path", "");
            }
        } else {
            Glide.with(this).load(prefs.getString("imagepath", "")).into(this.callerImage);
            prefs.getString("imagepath", "");
        }

        vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
        if (prefs.getBoolean("vibration_pref", true)) {
            // The pattern means 0 ms delay, 1000 ms on, 1000 ms off. Repeat index 0 loops it from
            // the start until vibrator.cancel() in onDestroy.
            vibrator.vibrate(new long[]{0L, 1000L, 1000L}, 0);
        }

        // The clip is only prepared here, not started. Any failure is swallowed and leaves an
        // unprepared player, which stopAudioPlayer can still stop and release.
        audioPath = prefs.getString("audio_path_pref", "");
        audioPlayer = new MediaPlayer();
        try {
            audioPlayer.setDataSource(audioPath);
            audioPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            audioPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        catch (Exception e){

        }
        Handler handler = new Handler();
        // 50000 ms, so the timeout runnable runs 50 seconds after the screen is created.
        handler.postDelayed(new CallScreenOneTimeoutRunnable(this), 50000L);

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Reject hides the controls and answer area and silences the clip and ringtone. It
            // then swaps the running timer for a red "End Call" label and posts a runnable after
            // 1600 ms.
            case R.id.reject_call_btn:
                actionLayout.setVisibility(View.GONE);
                rejectButton.setVisibility(View.GONE);
                stopAudioPlayer();
                stopRingtone();
                pickCallLayout.setVisibility(View.GONE);

                Handler handler = new Handler();
                handler.postDelayed(new CallScreenOneAdRunnable(this), 1600);
                callTimer.stop();
                callTimer.setVisibility(View.GONE);
                timerText.setVisibility(View.VISIBLE);

                try {
                    // The listener may not be registered at this point. Any exception is ignored.
                    sensorManager.unregisterListener(this);
                }
                catch (Exception e){
                }
                timerText.setText("End Call");
                timerText.setTextColor(Color.RED);
                break;
            case R.id.speaker_layout:
                // If the old player is null or its position can't be read, the exception is
                // swallowed and currentPosition stays 0. The rebuilt player then starts from the
                // beginning.
                int currentPosition = 0;
                // Both branches flip speakerOn before rebuilding, so the flag changes even if the
                // rebuild fails. Example: with speaker off and the clip at 12000 ms, a tap saves
                // 12000, releases the old player, prepares a new one on STREAM_MUSIC, seeks to
                // 12000 and starts. Playback starts whether or not the clip was playing before.
                if (speakerOn) {
                    speakerOn = false;
                    try {
                        currentPosition = audioPlayer.getCurrentPosition();
                    } catch (Exception e) {
                    }
                    stopAudioPlayer();
                    audioPlayer = new MediaPlayer();

                    // Speaker off routes the rebuilt player back to the voice-call stream and
                    // resumes at the same position.
                    try {
                        audioPlayer.setDataSource(audioPath);
                        audioPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                        audioPlayer.prepare();
                        audioPlayer.seekTo(currentPosition);
                        audioPlayer.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Speaker on routes the rebuilt player to the music stream.
                    speakerOn = true;

                    try {
                        currentPosition = audioPlayer.getCurrentPosition();
                    } catch (Exception e) {
                    }

                    stopAudioPlayer();
                    audioPlayer = new MediaPlayer();

                    try {
                        audioPlayer.setDataSource(audioPath);
                        audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        audioPlayer.prepare();
                        audioPlayer.seekTo(currentPosition);
                        audioPlayer.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

    }

    /**
     * Empty body, so the back key cannot dismiss the call screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Stops every player and the vibration in case the screen closes while ringing or during
     * playback.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        stopAudioPlayer();
        stopRingtone();
        // Null only when the default-ringtone branch was taken. Unlike the other players, this
        // field is not reset after release.
        if(customRingtonePlayer!=null){
            customRingtonePlayer.stop();
            customRingtonePlayer.release();
        }
        // Cancels only under the same preference test that started the vibration in onCreate.
        if (prefs.getBoolean("vibration_pref", true)) {
            vibrator.cancel();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with registration in onResume, so sensor events arrive only while the screen is
        // in the foreground.
        try {
            sensorManager.unregisterListener(this);
        }
        catch (Exception e){
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the device has no proximity sensor, proximitySensor is null here.
        sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Once enabled, each event flips the lock regardless of the reported distance. Example: a
        // "near" event acquires it and the screen goes dark, and the next event, such as "far",
        // releases it.
        if (!wakeLockEnabled) {
            return;
        }

        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
        else if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    /**
     * Hides the status and navigation bars. With SYSTEM_UI_FLAG_IMMERSIVE they stay hidden during
     * touches until the user swipes in from a screen edge.
     */
    private void setImmerseLayout(View view) {
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE;
        view.setSystemUiVisibility(uiOptions);
    }

    /**
     * Stops, releases and nulls the player, so a second call does nothing. The player is released
     * even when stop throws, as it does on a player that was never prepared. Any exception from
     * stop or release is swallowed.
     */
    public final void stopAudioPlayer() {
        try {
            if (this.audioPlayer != null) {
                try {
                    this.audioPlayer.stop();
                } finally {
                    this.audioPlayer.release();
                    this.audioPlayer = null;
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * After a successful stop the field is nulled, so a later call does nothing. If stop throws,
     * the exception is swallowed and the release and nulling lines are skipped.
     */
    public void stopRingtone() {
        try {
            if (this.ringtonePlayer != null) {
                this.ringtonePlayer.stop();
                this.ringtonePlayer.release();
                this.ringtonePlayer = null;
            }
        } catch (Exception e) {
        }
    }
}
