/*
 * Shows a simulated incoming call over the lock screen. onCreate wakes and unlocks the display,
 * fills in caller name, number and picture from the "call" SharedPreferences, starts a ringtone
 * and optional vibration, and prepares a recorded audio clip. The answer button is wired to
 * CallScreenTwoTouchListener, which is built with this activity; the pick_call branch of onClick
 * silences the ring and plays the clip. Both end buttons stop all sound and post
 * CallScreenTwoAdRunnable 1.6 seconds later. Views, players and toggle flags all live in one
 * CallViews instance held in the public views field, and onResume and onPause register and
 * unregister the proximity listener.
 */
package com.pribelix.prankcall.fakecall.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.shake.AppConfig;
import app.ads.listener.CallScreenTwoAdRunnable;
import app.ads.listener.CallScreenTwoTimeoutRunnable;
import app.ads.listener.CallScreenTwoTouchListener;

import com.bumptech.glide.Glide;
import com.pribelix.prankcall.fakecall.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;

/**
 * Acts as the click listener for its own buttons and as the SensorEventListener for the proximity
 * sensor; both registrations are made in this class.
 */
public class CallScreenTwo extends AppCompatActivity implements View.OnClickListener, SensorEventListener {

    /**
     * Created in onCreate, so every other callback depends on onCreate having run; it is public,
     * so code handed this activity can reach the shared state.
     */
    public CallViews views;

    /**
     * Left empty, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let the window show above a locked keyguard, switch the display on and keep
        // it on while the call screen is up.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        );
        // Lets the layout extend into the status and navigation bar areas so it covers the whole
        // screen.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        );
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // Hides the status and navigation bars; IMMERSIVE keeps them hidden until the user
            // swipes in from an edge.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
        setContentView(R.layout.activity_call_screen_two);

        // From API 27 the Activity method is used; older versions fall back to
        // FLAG_TURN_SCREEN_ON, which the first addFlags call already set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setTurnScreenOn(true);
        } else {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }

        views = new CallViews();
        // Sets the shared static launched flag in AppConfig before any view setup.
        AppConfig.launched = true;
        views.sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // getDefaultSensor returns null on devices without a proximity sensor; the value is passed
        // unchanged to registerListener in onResume.
        views.sensor = views.sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

        views.powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // While held, a proximity wake lock blanks the screen when the sensor reports something
        // near; onSensorChanged acquires and releases it.
        views.wakeLock = views.powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, getLocalClassName());

        views.chronometer = findViewById(R.id.chronometer);
        views.speakerImageView = findViewById(R.id.speaker);
        views.dialPadImageView = findViewById(R.id.dial_pad);
        views.addCallImageView = findViewById(R.id.add_call_imagview);
        views.callImageView = findViewById(R.id.call_imageview);
        views.messageImageView = findViewById(R.id.message_imageview);
        views.videoImageView = findViewById(R.id.video_imageview);
        views.rejectWithMessage = findViewById(R.id.reject_with_message);
        views.bluetoothImageView = findViewById(R.id.bluetooth_imageview);
        views.extravolumeImageView = findViewById(R.id.extra_volume_imagview);
        views.muteImageView = findViewById(R.id.mute);
        views.pickCallButton = findViewById(R.id.pick_call);
        views.cancelCallButton = findViewById(R.id.cancel_call);
        views.cancelCallNewButton = findViewById(R.id.cancel_call_new);
        views.callerImage = findViewById(R.id.image_of_caller);
        views.nameOfContact = findViewById(R.id.name_of_contact);
        views.numberOfContact = findViewById(R.id.number_of_contact);
        views.timer = findViewById(R.id.timer);

        views.addCallLayout = findViewById(R.id.add_call_layout);
        views.extraVolumeLayout = findViewById(R.id.extra_volume_layout);
        views.keypadLayout = findViewById(R.id.keypad_layout);

        views.bluetoothLayout = findViewById(R.id.bluetooth_layout);
        views.muteLayout = findViewById(R.id.mute_layout);
        views.speakerLayout = findViewById(R.id.speaker_layout);
        views.actionLayout = findViewById(R.id.action_layout);
        views.nameAndNumberLayout = findViewById(R.id.name_n_numb_layout);

        views.bottomCallLayout = findViewById(R.id.btoom_call_layout);
        views.pickCallLayout = findViewById(R.id.pick_call_layout);
        views.rejectCallLayout = findViewById(R.id.reject_call_layout);
        views.topLayout = findViewById(R.id.top_layout);
        views.mainLayout = findViewById(R.id.main_layout);

        // The answer button gets a touch listener built with this activity instead of a click
        // listener, unlike the controls below.
        views.pickCallButton.setOnTouchListener(new CallScreenTwoTouchListener(this));

        views.cancelCallNewButton.setOnClickListener(this);
        views.cancelCallButton.setOnClickListener(this);
        views.addCallLayout.setOnClickListener(this);
        views.bluetoothLayout.setOnClickListener(this);
        views.extraVolumeLayout.setOnClickListener(this);
        views.keypadLayout.setOnClickListener(this);
        views.muteLayout.setOnClickListener(this);
        views.speakerLayout.setOnClickListener(this);

        // All caller settings come from the private "call" preferences; each read below supplies
        // its own default, so a missing key never fails.
        views.prefs = getSharedPreferences("call", MODE_PRIVATE);
        String ringPath = views.prefs.getString("ringtone_path", "");


        boolean customRingSelected = views.prefs.getBoolean("custom_ring_selected", false);

        // The system default ringtone is used unless a custom one was chosen; getRingtone can
        // return null, and the resulting NullPointerException on play() shows a short toast, while
        // any other error is swallowed.
        if (!customRingSelected) {
            try {

                Uri notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                views.ringtone = RingtoneManager.getRingtone(getApplicationContext(), notificationUri);

                views.ringtone.play();
            } catch (NullPointerException e) {
                Toast.makeText(this, "Rington Not Found", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
            }
        } else {

            try {

                // MediaPlayer.create returns null when the stored path cannot be opened;
                // setLooping then throws, the catch only logs it, and the call stays silent.
                Uri uri = Uri.parse(ringPath);
                views.customRingPlayer = MediaPlayer.create(this, uri);
                views.customRingPlayer.setLooping(true);
                views.customRingPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // These defaults apply only when the keys were never saved.
        views.nameOfContact.setText(views.prefs.getString("name_of_contact", "Girl Friend"));
        views.numberOfContact.setText(views.prefs.getString("number_of_contact", "(202) 555-0128"));

        // Picture source order: a gallery image wins over a custom image, which wins over the
        // built-in presets; Glide loads the stored path asynchronously into the circular view.
        if (views.prefs.getBoolean("gallery_image", false)) {
            Glide.with(this).load(views.prefs.getString("imagepath", "")).into(views.callerImage);
            views.prefs.getString("imagepath", "");

        } else if (views.prefs.getBoolean("custom_image", false)) {
            Glide.with(this).load(views.prefs.getString("custom_image_path", "")).into(views.callerImage);
            views.prefs.getString("custom_image_path", "");

        } else {

            // The position value selects a built-in picture and defaults to 2, the girlfriend
            // image; any value outside 1 to 14 keeps whatever image the layout declares.
            switch (views.prefs.getInt("position", 2)) {
                case 1:
                    views.callerImage.setImageResource(R.mipmap.pizza);
                    break;
                case 2:
                    views.callerImage.setImageResource(R.mipmap.girlfriend);
                    break;
                case 3:
                    views.callerImage.setImageResource(R.mipmap.mom);
                    break;
                case 4:
                    views.callerImage.setImageResource(R.mipmap.boyfriend);
                    break;
                case 5:
                    views.callerImage.setImageResource(R.mipmap.dad);
                    break;
                case 6:
                    views.callerImage.setImageResource(R.mipmap.husband);
                    break;
                case 7:
                    views.callerImage.setImageResource(R.mipmap.wife);
                    break;
                case 8:
                    views.callerImage.setImageResource(R.mipmap.boss);
                    break;
                case 9:
                    views.callerImage.setImageResource(R.mipmap.doctor);
                    break;
                case 10:
                    views.callerImage.setImageResource(R.mipmap.lawyer);
                    break;
                case 11:
                    views.callerImage.setImageResource(R.mipmap.president);
                    break;
                case 12:
                    views.callerImage.setImageResource(R.mipmap.ronaldo);
                    break;
                case 13:
                    views.callerImage.setImageResource(R.mipmap.santa);
                    break;
                case 14:
                    views.callerImage.setImageResource(R.mipmap.tax_insurance);
                    break;
            }
        }

        views.vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (views.prefs.getBoolean("vibration_pref", true)) {
            // The pattern means wait 0 ms, vibrate 1000 ms, pause 1000 ms; repeat index 0 restarts
            // it from the beginning, so the phone buzzes one second in every two until cancel() is
            // called.
            long[] pattern = {0, 1000, 1000};
            views.vibrator.vibrate(pattern, 0);
        }

        // Runs the timeout runnable 50,000 ms (50 seconds) after creation, on the main thread's
        // looper.
        new Handler().postDelayed(new CallScreenTwoTimeoutRunnable(this), 50000);

        // The clip is set to the voice-call stream, the one a real call uses, and the stream must
        // be set before prepare; an unusable path makes setDataSource or prepare throw, the
        // exception is dropped, and the player stays unprepared.
        views.audioPath = views.prefs.getString("audio_path_pref", "");
        views.audioPlayer = new MediaPlayer();
        try {

            views.audioPlayer.setDataSource(views.audioPath);

            views.audioPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            views.audioPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
    }

    /**
     * Switches on the view id to handle the answer, both end buttons and the in-call toggles.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Answering hides the incoming-call controls and shows the in-call action row and the
            // second end button.
            case R.id.pick_call:

                views.pickCallButton.setVisibility(View.GONE);
                views.cancelCallButton.setVisibility(View.GONE);
                views.cancelCallNewButton.setVisibility(View.VISIBLE);
                views.actionLayout.setVisibility(View.VISIBLE);
                views.pickCallLayout.setVisibility(View.GONE);
                views.rejectCallLayout.setVisibility(View.GONE);
                views.rejectWithMessage.setVisibility(View.GONE);

                // Vibration was started only when this preference is true, so cancel follows the
                // same check.
                if (views.prefs.getBoolean("vibration_pref", true)) {
                    views.vibrator.cancel();
                }

                if (views.customRingPlayer != null) {
                    views.customRingPlayer.stop();

                    views.customRingPlayer.stop();
                }

                // ringtone stays null when a custom ring is in use, and the catch covers that
                // case.
                try {
                    views.ringtone.stop();
                } catch (NullPointerException e) {
                }

                try {
                    // The clip starts only when the stored path names an existing file; otherwise
                    // the answered call stays silent.
                    File audioSource = new File(views.audioPath);
                    if (audioSource.exists()) {
                        try {
                            views.audioPlayer.start();
                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Ending an answered call: the proximity listener is removed first so sensor events
            // stop reaching the wake lock, then the screen switches to the ended state.
            case R.id.cancel_call_new:

                try {
                    views.sensorManager.unregisterListener(this);
                } catch (Exception e) {
                }

                // The top bar is painted samsung_s7_red here and repainted red further down, after
                // the sounds are stopped.
                views.topLayout.setBackgroundColor(getResources().getColor(R.color.samsung_s7_red));

                views.rejectWithMessage.setVisibility(View.GONE);
                views.actionLayout.setVisibility(View.GONE);
                views.bottomCallLayout.setVisibility(View.VISIBLE);
                views.mainLayout.setBackgroundColor(Color.WHITE);
                views.cancelCallNewButton.setVisibility(View.GONE);
                views.mainLayout.setBackgroundColor(Color.WHITE);

                views.chronometer.setVisibility(View.GONE);
                views.timer.setVisibility(View.VISIBLE);
                // The chronometer is stopped and hidden, and the timer text shows End call in its
                // place.
                views.chronometer.stop();
                views.timer.setText("End call");
                // customRingPlayer is null when the default ringtone was used; the catch absorbs
                // that, and the null-checked stop below handles the same player again.
                try {
                    views.customRingPlayer.stop();

                } catch (Exception e) {
                }

                stopAudioPlayer();

                if (views.customRingPlayer != null) {
                    views.customRingPlayer.stop();
                }

                if (views.ringtone != null) {
                    views.ringtone.stop();
                }

                views.topLayout.setBackgroundColor(getResources().getColor(R.color.red));
                // CallScreenTwoAdRunnable runs 1600 ms later on the main thread, with this
                // activity.
                new Handler().postDelayed(new CallScreenTwoAdRunnable(this), 1600);

                break;

            // Rejecting before answering leads to the same ended state, but vibration is also
            // cancelled because it may still be running.
            case R.id.cancel_call:
                views.cancelCallButton.setVisibility(View.GONE);
                views.pickCallButton.setVisibility(View.GONE);
                views.pickCallLayout.setVisibility(View.GONE);
                views.rejectCallLayout.setVisibility(View.GONE);
                views.rejectWithMessage.setVisibility(View.GONE);
                views.topLayout.setBackgroundColor(getResources().getColor(R.color.samsung_s7_red));

                if (views.prefs.getBoolean("vibration_pref", true)) {
                    views.vibrator.cancel();
                }

                views.chronometer.setVisibility(View.GONE);
                views.timer.setVisibility(View.VISIBLE);
                views.chronometer.stop();
                views.timer.setText("End call");
                views.actionLayout.setVisibility(View.GONE);
                views.bottomCallLayout.setVisibility(View.VISIBLE);
                views.mainLayout.setBackgroundColor(Color.WHITE);
                views.cancelCallNewButton.setVisibility(View.GONE);
                views.mainLayout.setBackgroundColor(Color.WHITE);

                stopAudioPlayer();

                try {
                    if (views.ringtone != null) {
                        views.ringtone.stop();
                    }
                    if (views.customRingPlayer != null) {
                        views.customRingPlayer.stop();
                    }

                } catch (NullPointerException e) {
                }

                new Handler().postDelayed(new CallScreenTwoAdRunnable(CallScreenTwo.this), 1600);
                break;

            // This toggle and the four that follow only flip their Boolean in CallViews; no view
            // changes here.
            case R.id.add_call_layout:
                if (!views.addCallOn) {
                    views.addCallOn = true;

                } else {
                    views.addCallOn = false;

                }
                break;

            case R.id.extra_volume_layout:
                if (!views.extraVolumeOn) {
                    views.extraVolumeOn = true;

                } else {
                    views.extraVolumeOn = false;

                }
                break;

            case R.id.keypad_layout:
                if (!views.keypadOn) {
                    views.keypadOn = true;

                } else {
                    views.keypadOn = false;

                }
                break;

            case R.id.bluetooth_layout:
                if (!views.bluetoothOn) {
                    views.bluetoothOn = true;

                } else {
                    views.bluetoothOn = false;

                }
                break;

            case R.id.mute_layout:
                if (!views.muted) {
                    views.muted = true;

                } else {
                    views.muted = false;
                }
                break;

            // Switches between speaker and earpiece. Because the stream type must be set before
            // prepare, the player is rebuilt on the other stream and resumed from the old
            // position: a clip at 12,000 ms carries on at 12,000 ms.
            case R.id.speaker_layout:
                // Stays 0 when reading the position fails, for example on an unprepared player, so
                // the rebuilt player starts from the beginning.
                int currentPlayerPosition = 0;
                if (!views.speakerOn) {
                    views.speakerOn = true;
                    try {
                        currentPlayerPosition = views.audioPlayer.getCurrentPosition();

                    } catch (Exception e) {
                    }
                    // stopAudioPlayer releases the old player and sets the field to null before
                    // the replacement is assigned.
                    stopAudioPlayer();
                    views.audioPlayer = new MediaPlayer();
                    try {
                        views.audioPlayer.setDataSource(views.audioPath);
                        // Speaker mode uses the music stream, which plays through the loudspeaker.
                        views.audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        views.audioPlayer.prepare();
                        views.audioPlayer.seekTo(currentPlayerPosition);
                        views.audioPlayer.start();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    views.speakerOn = false;
                    try {
                        currentPlayerPosition = views.audioPlayer.getCurrentPosition();

                    } catch (Exception e) {

                    }
                    stopAudioPlayer();
                    views.audioPlayer = new MediaPlayer();
                    try {
                        views.audioPlayer.setDataSource(views.audioPath);
                        // Back to the voice-call stream used at creation.
                        views.audioPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                        views.audioPlayer.prepare();
                        views.audioPlayer.seekTo(currentPlayerPosition);
                        views.audioPlayer.start();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Accuracy changes need no handling.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // proximityEnabled starts false and nothing in this class sets it, so the handler returns
        // at once unless other code turns it on.
        if (!views.proximityEnabled) {
            return;
        }
        // Each event flips the wake lock: the first acquires it, the next releases it, and so on,
        // so the screen follows the sensor only while events alternate between near and far.
        if (!views.wakeLock.isHeld()) {
            views.wakeLock.acquire();
        } else if (views.wakeLock.isHeld()) {
            views.wakeLock.release();
        }
    }

    /**
     * Stops every sound source and the vibration on teardown.
     */
    @Override
    public void onDestroy() {
        // Relies on views being non-null, which holds whenever onCreate completed.
        super.onDestroy();
        stopAudioPlayer();
        try {
            if (views.ringtone != null) {
                views.ringtone.stop();
            }
            if (views.customRingPlayer != null) {
                // Unlike the end buttons, teardown also releases the custom ring player.
                views.customRingPlayer.stop();
                views.customRingPlayer.release();
            }
        } catch (NullPointerException e) {
        }
        // Uses the same preference check as when vibration was started.
        if (views.prefs.getBoolean("vibration_pref", true)) {
            views.vibrator.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Stops sensor callbacks while the activity is in the background; the end-call button
            // may already have unregistered, and any exception is ignored.
            views.sensorManager.unregisterListener(this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers at SENSOR_DELAY_NORMAL each time the activity resumes, paired with the
        // unregister in onPause.
        views.sensorManager.registerListener(this, views.sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    // Stops and releases the call audio player, if any
    public final void stopAudioPlayer() {
        // The field is set to null after release, so repeated calls do nothing. If stop() throws,
        // for example on a player whose prepare failed, release() and the null assignment still
        // run.
        try {
            MediaPlayer player = views.audioPlayer;
            if (player != null) {
                try {
                    player.stop();
                } finally {
                    views.audioPlayer.release();
                    views.audioPlayer = null;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Inner class whose public fields hold every view, player, system service and toggle flag of
     * the call screen, so all the code handed this activity shares one state object; it has no
     * logic of its own.
     */
    public class CallViews {

        // Image views
        public ImageView pickCallButton, cancelCallButton, cancelCallNewButton, muteImageView, speakerImageView, dialPadImageView, addCallImageView, callImageView, messageImageView, videoImageView, extravolumeImageView, bluetoothImageView, rejectWithMessage;

        // Text views
        public TextView nameOfContact, numberOfContact, timer;

        // Circular image view
        public CircleImageView callerImage;

        // Linear layout
        public LinearLayout pickCallLayout, rejectCallLayout, topLayout, addCallLayout, extraVolumeLayout, keypadLayout, bluetoothLayout, muteLayout, speakerLayout, actionLayout, nameAndNumberLayout, bottomCallLayout;
        /**
         * Plays the custom ringtone in a loop; null when the system ringtone is used or
         * MediaPlayer.create failed.
         */
        public MediaPlayer customRingPlayer;
        /**
         * Plays the recorded clip; it is replaced on each speaker toggle and set to null by
         * stopAudioPlayer.
         */
        public MediaPlayer audioPlayer;
        /**
         * System ringtone; null when a custom ring was chosen.
         */
        public Ringtone ringtone;

        /**
         * Read from audio_path_pref in onCreate and reused whenever the player is rebuilt.
         */
        public String audioPath = null;
        /**
         * These boxed Booleans start false, and the toggle branches in onClick flip them.
         */
        public Boolean
                speakerOn = false,
                muted = false,
                extraVolumeOn = false,
                bluetoothOn = false,
                addCallOn = false,
                keypadOn = false;

        public RelativeLayout mainLayout;
        public SharedPreferences prefs;

        public Chronometer chronometer;

        public CallViews() {
        }

        public Vibrator vibrator;

        public SensorManager sensorManager;
        public Sensor sensor;

        public PowerManager.WakeLock wakeLock;
        public PowerManager powerManager;

        /**
         * Gate checked at the start of onSensorChanged; starts false.
         */
        public Boolean proximityEnabled = false;
    }
}
