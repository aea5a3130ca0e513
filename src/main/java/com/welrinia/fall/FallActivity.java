/*
 * Runs the game in a full-screen activity that keeps the screen on and shows a MainGamePanel. It
 * turns accelerometer readings into one horizontal tilt value, kept in the static x that getX
 * exposes. Pausing unregisters the sensor, clears MainThread's run flag and pauses music. Resuming
 * registers the sensor again and plays music.
 */
package com.welrinia.fall;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

public class FallActivity extends Activity implements SensorEventListener{

    private static final float SENSITIVITY = 0.0078125F;
    private static final float alpha = 0.65F;

    private static Context context;
    
    private boolean firstTime = true;
    private static float mLastX;
    private float mLastY;
    private float mLastZ;
    private boolean mInitialized;
    private Sensor mAccelerometer;
    private SensorManager mSensorManager;
    private final float NOISE = 2.0f;
	
	private static final String TAG = FallActivity.class.getSimpleName();
	
	//MainGamePanel == View
    MainGamePanel panel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        //Keep screen unlocked
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        // Initialize a new MainGamePanel
        panel = new MainGamePanel(this);
        setContentView(panel);
        Log.d(TAG, "View added");
     // Control music volume in app
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

         // Stored statically so getAppContext can return the application context; it stays null
         // until the first onCreate runs.
         context = getApplicationContext();
         
         mInitialized = false;
         
         // Get an instance of the SensorManager
         mSensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
         mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
         // onPause unregisters this listener and onResume registers it again, so tilt updates
         // arrive at game rate only while the activity is in the foreground.
         mSensorManager.registerListener(this, mAccelerometer , SensorManager.SENSOR_DELAY_GAME);
     
             
    }
    
    @Override
	protected void onDestroy() {
		Log.d(TAG, "Destroying...");
		MainGamePanel.pauseMusic();
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		Log.d(TAG, "Stopping...");
		MainGamePanel.pauseMusic();
		super.onStop();
	}

	@Override
	protected void onPause() {
		Log.d(TAG, "Pausing...");
		mSensorManager.unregisterListener(this);
		// Cleared in the same step that unregisters the sensor, so tilt input and the shared run
		// flag stop together.
		MainThread.setRunning(false);
		MainGamePanel.pauseMusic();
		super.onPause();
	}

	@Override
	protected void onResume() {
		Log.d(TAG, "Resuming...");
		setContentView(panel);
		mSensorManager.registerListener(this, mAccelerometer , SensorManager.SENSOR_DELAY_GAME);
		MainGamePanel.playMusic();
		super.onResume();
	}
	
	/**
	 * @return the context of this App
	 */
	
	public static Context getAppContext() {
		return FallActivity.context;
	}
	
	public static float getX() {
		return x;
	}

	public void setX(float x) {
		FallActivity.x = x;
	}

	static float x;
    /**
     * Each row belongs to one screen rotation. Column 0 is the sign applied and column 2 is the
     * index into event.values that becomes the horizontal tilt; onSensorChanged reads only those
     * two columns.
     */
    static final int[][] ACCELEROMETER_AXIS_SWAP = new int[][] {
        {1, -1, 0, 1},   // ROTATION_0
        {-1, -1, 1, 0},  // ROTATION_90
        {-1, 1, 0, 1},   // ROTATION_180
        {1, 1, 1, 0}};
    
    /**
     * Indexes ACCELEROMETER_AXIS_SWAP, so it must stay within 0 to 3; it defaults to 0.
     */
    public static int screenRotation;

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public void onSensorChanged(SensorEvent event) {
		 final int[] axisSwap= ACCELEROMETER_AXIS_SWAP[screenRotation] ;
         // At rotation 0 the row is {1, -1, 0, 1}, giving x = values[0]. At rotation 90 the row is
         // {-1, -1, 1, 0}, giving x = -values[1]. The write goes to the static x, so getX returns
         // the newest reading.
         this.x =  axisSwap[0] * event.values[axisSwap[2]];
		
	}
	
    /**
     * @return the last x
     */
    public static float getmLastX() {
            return mLastX;
    }

    /**
     * @param currentX the last x to set
     */
    public void setmLastX(float currentX) {
            FallActivity.mLastX = currentX;
    }
}
