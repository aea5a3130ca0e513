/*
 * Drives a step-by-step drag-and-drop game whose steps are gated by view visibility, clickability
 * and a few boolean flags. Tapping the five small icons toggles their large counterparts; dragging
 * cimettaBig into grinderBig shows grinderBigClose, whose tap spins it and, through two Timer
 * delays handed back to the UI thread, reveals erbaTritata. Dropping that and then filtriniBig
 * onto cartinaBig shows tuttoBig, which takes an up swipe and then a down swipe. Dragging
 * accendinoBig over cartinaBig's lower-left area sets acceso, after which a 50 ms handler loop
 * reads microphone amplitude and swaps numbered drawables, with polls above mThreshold advancing
 * them until the end menu appears. onResume starts that loop (requesting RECORD_AUDIO first on API
 * 23 and later), onStop ends it, and restart() returns the views, flags and frame index to the
 * opening layout.
 */
package com.welrinia.myweedfree;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

public class JointActivity extends Activity implements OnTouchListener{

	/**
	 * Offset between the raw touch point and the dragged view's left/top margins, captured on
	 * ACTION_DOWN and reused on each ACTION_MOVE; shared by all four views that use this class as
	 * their touch listener.
	 */
	private int _xDelta;
    private int _yDelta;
    int hheight;
    int wwidth;
    /**
     * Roll order: swipeUp must be set before onSwipeDown does anything, and both being set changes
     * the hint shown when accendinoBig is opened.
     */
    boolean swipeUp =false;
    boolean swipeDown =false;
    /**
     * Set once accendinoBig is dragged into the lighting area; until then mPollTask keeps polling
     * but draws nothing.
     */
    boolean acceso =false;
    /**
     * agg, add and i pace the frames in callForHelp: add counts loud polls, and agg marks that the
     * next loud poll advances i.
     */
    boolean agg=false;
    
    /**
     * Set by Timer_Tick after the grinder spin; until then cartina's click does nothing.
     */
    boolean tritato=false;
    
    /**
     * Number appended to the acceso and spento drawable names; starts at 1 and ends the session
     * when it reaches 32.
     */
    int i=1;
    private SoundManager soundManager=new SoundManager();
 
    private SoundMeter mSensor;
    
    int add;
    /**
     * Screen-dim lock held while microphone polling runs; acquired in start() or the permission
     * callback and released in stop().
     */
    private PowerManager.WakeLock mWakeLock;

    private Button quitfine, restartfine;
    
    private LinearLayout menufine;
    private ImageView grinder, cartina, cimetta, accendino, filtrini;
    private ImageView cartinaBig, cimettaBig, grinderBig, accendinoBig, filtriniBig, grinderBigClose, grinderBigPieno, grinderTritato, tritatoBig,
    erbaTritata, filtriniInCarta, tuttoBig, restart;
    
    private TextView testo;
	private TextView cartinaText;
	private TextView erbaText;
	private TextView grinderText;
	private TextView clipperText;
	private TextView filtroText;

    /**
     * True between onResume's start() and stop(); keeps onResume from starting a second poll loop.
     */
    private boolean mRunning = false;
    
    /**
     * Milliseconds between amplitude reads; mPollTask reposts itself with this delay.
     */
    private static final int POLL_INTERVAL = 50;

    private static final float ROTATE_FROM = 0.0f;
    /**
     * Ten full counter-clockwise turns, played over 5200 ms when grinderBigClose is tapped.
     */
    private static final float ROTATE_TO = -360.0f * 10.0f;
    
    /**
     * Holds the latest Timer scheduled; each grinder tap and each Timer_Tick replaces it, and
     * onDestroy cancels whichever is current.
     */
    private Timer myTimer;

    /**
     * Amplitude cut-off, set to 8 in initializeApplicationConstants on each resume.
     */
    private int mThreshold;
    private Handler mHandler = new Handler();
    /**
     * Runs start() when posted; stop() removes any pending copy along with the poll task.
     */
    private Runnable mSleepTask = new Runnable() {
	public void run() {
		start();
	}
    };
    /**
     * Microphone loop run on the UI thread through mHandler: each run reads one amplitude and
     * reposts itself, so it repeats every POLL_INTERVAL ms until stop() removes it.
     */
    private Runnable mPollTask = new Runnable() {
	public void run() {
            double amp = mSensor.getAmplitude();
            // Only after lighting: a reading above the threshold advances the burn via
            // callForHelp, and one below it shows the spento frame for the current i; an amplitude
            // exactly equal to mThreshold leaves the image unchanged.
            if (amp> mThreshold && acceso) {
        	callForHelp();
        	System.out.println("amp="+amp);
        	System.out.println("thre"+mThreshold);
            } else if (amp < mThreshold  && acceso) {
    			Resources res = getResources();
    			String resource="spento"+String.valueOf(i);
    			// getIdentifier looks the drawable up by name, so a drawable named spento plus
    			// each reachable i must exist for getDrawable to resolve it.
    			int resourceId = res.getIdentifier(resource,
		          "drawable", getPackageName());
    			Drawable img=res.getDrawable(resourceId);
            	tuttoBig.setImageDrawable(img);
			}
			// Reposted whether or not a branch ran, so the loop keeps polling before lighting and
			// after the end menu appears.
			mHandler.postDelayed(mPollTask, POLL_INTERVAL);
	}
	
    };


    /**
     * Runs on the UI thread via TimerMethod once the spin's 5400 ms timer fires: swaps the closed
     * grinder for the full one, sets tritato and re-enables cartina, then schedules Timer_Tick2
     * 500 ms later.
     */
    private Runnable Timer_Tick = new Runnable(){

	    public void run(){
	    	// Like Timer_Tick2, a tick that finds the closed grinder hidden, as restart() leaves it,
	    	// belongs to a board that was reset during the spin.
	    	if(grinderBigClose.getVisibility() != View.VISIBLE) return;
	    	soundManager.playSound(2);
	    	tritato=true;
	    	grinderBigPieno.setVisibility(grinderBigPieno.VISIBLE);
	    	grinderBigClose.setVisibility(grinderBigClose.GONE);
	    	cartina.setClickable(true);
	    	
	    	
	    	// Timer callbacks run on the Timer's own thread, so the follow-up goes through
	    	// TimerMethod2 and runOnUiThread before touching views.
	    	JointActivity.this.myTimer = new Timer();
	 	    JointActivity.this.myTimer.schedule(new TimerTask(){
	 	        public void run(){
	 	        	JointActivity.this.TimerMethod2();
	 	        }
	 	      }, 500);
	 	    
	    }
	  };
	  
	  
	  /**
	   * Second stage after the spin: shows cartinaBig with grinderTritato and erbaTritata so
	   * erbaTritata can be dragged onto it.
	   */
	  private Runnable Timer_Tick2 = new Runnable(){

	    public void run(){
	    	// Skipped when grinderBigPieno is no longer showing, such as after restart() during
	    	// the 500 ms wait, so a stale timer cannot reopen the board.
	    	if(grinderBigPieno.getVisibility() == View.VISIBLE){
	    		cartinaBig.setVisibility(cartinaBig.VISIBLE);
	    		grinderBigPieno.setVisibility(grinderBigPieno.GONE);
	    		grinderTritato.setVisibility(grinderTritato.VISIBLE);
	    		erbaTritata.setVisibility(erbaTritata.VISIBLE);
	    		// cartina is locked again so cartinaBig stays visible, since the erbaTritata and
	    		// filtriniBig drops both require it.
	    		cartina.setClickable(false);
	    		testo.setText(R.string.erbacart);
	    	}
	    }
	 };
	 
	    
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 1;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which follows below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
          getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
 			  ,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Hardware volume keys adjust the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.activity_joint);
        
        DisplayMetrics displaymetrics = new DisplayMetrics();
 	    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
 	    hheight = displaymetrics.heightPixels;
 	    wwidth = displaymetrics.widthPixels;
        // Ids 1 to 5 are the numbers each playSound call in this class uses: 1 for taps, 2 when
        // the grinder fills, 3 on lighter press, 4 on the spin and 5 on swipes and drops.
        soundManager.initSound(getBaseContext());
 	 	soundManager.addSound(1, R.raw.bap);
 	 	soundManager.addSound(2, R.raw.ding);
 	 	soundManager.addSound(3, R.raw.lighter);
 	 	soundManager.addSound(4, R.raw.grinder);
 	 	soundManager.addSound(5, R.raw.rolling);
        mSensor = new SoundMeter();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Created here but acquired only once polling starts, so the lock is tied to the
        // microphone loop.
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "NoiseAlert");
        
        testo = (TextView)findViewById(R.id.textView1);
		cartinaText = (TextView)findViewById(R.id.textView2);
		erbaText = (TextView)findViewById(R.id.textView3);
		grinderText = (TextView)findViewById(R.id.textView4);
		clipperText = (TextView)findViewById(R.id.textView5);
		filtroText = (TextView)findViewById(R.id.textView6);
		 
	        
		// Loaded from assets once and shared by the six text views.
		Typeface HobbyType = Typeface.createFromAsset(getAssets(), "fonts/CHEESEBU.TTF");
		testo.setTypeface(HobbyType);
		cartinaText.setTypeface(HobbyType);
		erbaText.setTypeface(HobbyType);
		grinderText.setTypeface(HobbyType);
		clipperText.setTypeface(HobbyType);
		filtroText.setTypeface(HobbyType);
		 
		 
        
        menufine = (LinearLayout)findViewById(R.id.linearLayout2);
        restartfine=(Button)findViewById(R.id.button3);
        quitfine=(Button)findViewById(R.id.button2);

        
        cartinaBig=(ImageView)findViewById(R.id.imageView8);
        cimettaBig=(ImageView)findViewById(R.id.imageView7);
        grinderBig=(ImageView)findViewById(R.id.imageView6);
        accendinoBig=(ImageView)findViewById(R.id.imageView10);
        filtriniBig=(ImageView)findViewById(R.id.imageView9);
        grinderBigClose=(ImageView)findViewById(R.id.imageView11);
        grinderBigPieno=(ImageView)findViewById(R.id.imageView12);
        grinderTritato=(ImageView)findViewById(R.id.imageView13);
        erbaTritata=(ImageView)findViewById(R.id.imageView14);
        tritatoBig=(ImageView)findViewById(R.id.imageView15);
        filtriniInCarta=(ImageView)findViewById(R.id.imageView16);
        tuttoBig=(ImageView)findViewById(R.id.imageView17);
        restart=(ImageView)findViewById(R.id.button1);
        
    	// Must follow the lookups above, since tuttoInvisibile hides menufine and the large views
    	// through these fields; the small icons it leaves alone are bound next.
    	tuttoInvisibile();

    	cartina=(ImageView)findViewById(R.id.imageView1);
    	cimetta=(ImageView)findViewById(R.id.imageView2);
    	grinder=(ImageView)findViewById(R.id.imageView3);
    	accendino=(ImageView)findViewById(R.id.imageView4);
    	filtrini=(ImageView)findViewById(R.id.imageView5);
    
       

    	
    	

    	// restart and restartfine share the same reset; quitfine below closes the activity.
    	restart.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				soundManager.playSound(1);
				restart();
			}
    		
    	});
    	
    	restartfine.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				soundManager.playSound(1);
				restart();
			}
    		
    	});
    	
    	quitfine.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				soundManager.playSound(1);
				finish();
			}
    		
    	});
        
	    // Ignored until the grinder spin sets tritato; afterwards it toggles cartinaBig.
	    cartina.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				if(tritato){
					soundManager.playSound(1);
				if(cartinaBig.getVisibility()==View.VISIBLE)
					cartinaBig.setVisibility(cartinaBig.GONE);
				else
					cartinaBig.setVisibility(cartinaBig.VISIBLE);
				}
			}
    		
    	});
	    
	    // The hint depends on whether grinderBig is already out, so opening cimettaBig and
	    // grinderBig in either order ends on the same erbagrin text.
	    cimetta.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				soundManager.playSound(1);
				if(cimettaBig.getVisibility()==View.VISIBLE)
					cimettaBig.setVisibility(cartinaBig.GONE);
				else {
					cimettaBig.setVisibility(cimettaBig.VISIBLE);
			    	if(grinderBig.getVisibility()==View.GONE)
			    		testo.setText(R.string.toccagrin);
			    	else
			    		testo.setText(R.string.erbagrin);
				}
			}
    		
    	});
	    
   	    grinder.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				soundManager.playSound(1);
				if(grinderBig.getVisibility()==View.VISIBLE)
					grinderBig.setVisibility(grinderBig.GONE);
				else {
					grinderBig.setVisibility(grinderBig.VISIBLE);
			    	if(cimettaBig.getVisibility()==View.GONE)
			    		testo.setText(R.string.tocca_erba);
			    	else
			    		testo.setText(R.string.erbagrin);
				}
			}
    		
    	});
   	    
   	    accendino.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				soundManager.playSound(1);
				if(accendinoBig.getVisibility()==View.VISIBLE)
					accendinoBig.setVisibility(accendinoBig.GONE);
				else {
					accendinoBig.setVisibility(accendinoBig.VISIBLE);
					// The lighting hint appears only after both swipes have rolled tuttoBig.
					if(swipeDown && swipeUp)
						testo.setText(R.string.accendi);
				}
			}
    		
    	});
   	    
   	    filtrini.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				soundManager.playSound(1);
				if(filtriniBig.getVisibility()==View.VISIBLE)
					filtriniBig.setVisibility(filtriniBig.GONE);
				else {
					filtriniBig.setVisibility(filtriniBig.VISIBLE);
					// The filter hint shows only when cartinaBig is already open as its drop
					// target.
					if(cartinaBig.getVisibility()==View.VISIBLE)
						testo.setText(R.string.posfiltro);
				}
			}
    		
    	});
   	    
   	    
   // Spins the closed grinder, then a Timer hands off to Timer_Tick 200 ms after the 5200 ms
   // animation ends.
   grinderBigClose.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				soundManager.playSound(4);
				RotateAnimation rotate = new RotateAnimation(
			            ROTATE_FROM, ROTATE_TO,
			            Animation.RELATIVE_TO_SELF, 0.5f,
			            Animation.RELATIVE_TO_SELF, 0.5f);
			    rotate.setDuration(5200L);
			    rotate.setRepeatCount(0);
			    grinderBigClose.startAnimation(rotate);
			   
			    // Each tap makes a new Timer; a second tap's later tick finds grinderBigClose
			    // already hidden by the first tick and returns early.
			    myTimer = new Timer();
			    myTimer.schedule(new TimerTask(){
			        public void run(){
			        	JointActivity.this.TimerMethod();
			        }
			      }, 5400);
			}
    		
    	});
   	    
   	    
    	    

    // These four views are dragged by onTouch, which tells them apart by id.
    cimettaBig.setOnTouchListener(this);
    filtriniBig.setOnTouchListener(this);
    accendinoBig.setOnTouchListener(this);
    erbaTritata.setOnTouchListener(this);
    
    // Swipe order is enforced with the flags: up plays rollup once, down plays rolldown only after
    // up, and the down swipe re-enables accendino, which the grinder drop locked.
    tuttoBig.setOnTouchListener(new OnSwipeTouchListener(this) {

        @Override
        public void onSwipeUp() {
        	System.out.println("Up");
        	if(!swipeUp){
        		soundManager.playSound(5);
        		tuttoBig.setBackgroundResource(R.drawable.rollup);
            	// The cast needs the rollup drawable to be an animation list; start() plays its
            	// frames as the view's background.
            	AnimationDrawable rocketAnimation = (AnimationDrawable) tuttoBig.getBackground();
        		rocketAnimation.start();
        		testo.setText(R.string.trascinasotto);
        		swipeUp=true;
        	}
        }

        @Override
        public void onSwipeDown() {
        	System.out.println("Down");
        	if(swipeUp && !swipeDown){
        		soundManager.playSound(5);
        		tuttoBig.setBackgroundResource(R.drawable.rolldown);
            	AnimationDrawable rocketAnimation = (AnimationDrawable) tuttoBig.getBackground();
        		rocketAnimation.start();
        		swipeDown=true;
        		testo.setText(R.string.complimenti);
        		accendino.setClickable(true);
        	}
        }

    });

    }

    /**
     * Returns the board to its opening state: the draggable views go back to zero left/top
     * margins, all large views hide, flags and frame index reset, and the five small icons and
     * restart accept clicks again. A timer already scheduled still fires, which is why Timer_Tick
     * and Timer_Tick2 check visibility before acting.
     */
    public void restart(){
    	
    	RelativeLayout.LayoutParams roundParams = (RelativeLayout.LayoutParams) accendinoBig.getLayoutParams();
		roundParams.leftMargin = 0;
		roundParams.topMargin = 0;
		roundParams.rightMargin = -250;
		roundParams.bottomMargin = -250;
		accendinoBig.setLayoutParams(roundParams);
		
		roundParams = (RelativeLayout.LayoutParams) cimettaBig.getLayoutParams();
		roundParams.leftMargin = 0;
		roundParams.topMargin = 0;
		roundParams.rightMargin = -250;
		roundParams.bottomMargin = -250;
		cimettaBig.setLayoutParams(roundParams);
		
		roundParams = (RelativeLayout.LayoutParams) filtriniBig.getLayoutParams();
		roundParams.leftMargin = 0;
		roundParams.topMargin = 0;
		roundParams.rightMargin = -250;
		roundParams.bottomMargin = -250;
		filtriniBig.setLayoutParams(roundParams);
		
		roundParams = (RelativeLayout.LayoutParams) erbaTritata.getLayoutParams();
		roundParams.leftMargin = 0;
		roundParams.topMargin = 0;
		roundParams.rightMargin = -250;
		roundParams.bottomMargin = -250;
		erbaTritata.setLayoutParams(roundParams);
		erbaTritata.setImageResource(R.drawable.erbatritata);
    	
    	menufine.setVisibility(menufine.GONE);
    	// Clears the burn frame and restores the starting background that the swipes replaced with
    	// animations.
    	tuttoBig.setImageDrawable(null);
        tuttoBig.setBackgroundResource(R.drawable.cartinabig1);
        testo.setText(R.string.toccagrin);
        tritato=false;
        swipeUp =false;
        swipeDown =false;
        acceso =false;
        agg =false;
        i=1;
        cartinaBig.setVisibility(cartinaBig.GONE);
        cimettaBig.setVisibility(cimettaBig.GONE);
        grinderBig.setVisibility(grinderBig.GONE);
        accendinoBig.setVisibility(accendinoBig.GONE);
        filtriniBig.setVisibility(filtriniBig.GONE);
        grinderBigClose.setVisibility(grinderBigClose.GONE);
        grinderBigPieno.setVisibility(grinderBigPieno.GONE);
        grinderTritato.setVisibility(grinderTritato.GONE);
        erbaTritata.setVisibility(erbaTritata.GONE);
        tritatoBig.setVisibility(tritatoBig.GONE);
        filtriniInCarta.setVisibility(filtriniInCarta.GONE);
        tuttoBig.setVisibility(tuttoBig.GONE);
        cartina.setClickable(true);
        cimetta.setClickable(true);
        grinder.setClickable(true);
        accendino.setClickable(true);
        filtrini.setClickable(true);
        restart.setClickable(true);
    }
    
    /**
     * Timer callbacks run off the UI thread; these two hand the ticks to it.
     */
    private void TimerMethod(){
    	runOnUiThread(Timer_Tick);
    }
    private void TimerMethod2(){
    	runOnUiThread(Timer_Tick2);
    }
    
    @Override
   	public boolean onTouch(View view, MotionEvent event) {
   		// Raw screen coordinates are used throughout, matching getLocationOnScreen in the drop
   		// tests.
   		final int X = (int) event.getRawX();
           final int Y = (int) event.getRawY();
           switch (event.getAction() & MotionEvent.ACTION_MASK) {
           case MotionEvent.ACTION_DOWN:
               RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
               // Example: a press at raw X 400 on a view with leftMargin 100 stores 300, so a move
               // to X 450 sets leftMargin 150 and the view stays under the same finger point.
               _xDelta = X - lParams.leftMargin;
               _yDelta = Y - lParams.topMargin;
               
               // Pressing accendinoBig starts its flame animation and sound; ACTION_UP swaps back
               // to the still image.
               if(view.getId() == accendinoBig.getId()){
		        soundManager.playSound(3);
		        accendinoBig.setBackgroundResource(R.drawable.lighter);
	            	AnimationDrawable rocketAnimation = (AnimationDrawable) accendinoBig.getBackground();
	        		rocketAnimation.start();
               }
               // erbaTritata shows the tritatosmall image while held; restart() restores
               // erbatritata.
               if(view.getId() == erbaTritata.getId()){
     		        erbaTritata.setImageResource(R.drawable.tritatosmall);
               }
               break;
           // A drop is tested by where the finger lifts, not by where the view's bounds end up.
           case MotionEvent.ACTION_UP:
        	   int posg[] = new int[2];
        	   grinderBig.getLocationOnScreen(posg);
	   			int gx = posg[0];
	   			int gy = posg[1];
	   			int gh = grinderBig.getHeight();
	   			int gw = grinderBig.getWidth();
	   			
	   			int posc[] = new int[2];
	       	   cartinaBig.getLocationOnScreen(posc);
		   			int cx = posc[0];
		   			int cy = posc[1];
		   			int ch = cartinaBig.getHeight();
	   			    int cw = cartinaBig.getWidth();
            System.out.println("x="+gx);
            System.out.println("y="+gy);
            System.out.println("h="+gh);
            System.out.println("w="+gw);
	   			
            
	   			// the bud was dropped onto the grinder
	   			if(view.getId() == cimettaBig.getId() && grinderBig.getVisibility()== View.VISIBLE){
	   				// Bounds are strict: with gx 100 and gw 200, X must be from 101 to 299 for the
	   				// drop to count.
	   				if((X > gx)  &&  (X < (gx + gw))  && (Y > gy) && (Y < (gy + gh))){
		   				System.out.println("uguale");
		   				System.out.println("messo nel grinder");
	   					testo.setText(R.string.trita);
	   					cartinaBig.setVisibility(cartinaBig.GONE);
		   				cimettaBig.setVisibility(cimettaBig.GONE);
		   				grinderBig.setVisibility(grinderBig.GONE);
		   				accendinoBig.setVisibility(accendinoBig.GONE);
		   				filtriniBig.setVisibility(filtriniBig.GONE);
		   				
		   				// All five small icons lock here; Timer_Tick unlocks cartina, the
		   				// erbaTritata drop unlocks filtrini and the down swipe unlocks accendino,
		   				// while cimetta and grinder stay locked until restart().
		   				cartina.setClickable(false);
		   		    	cimetta.setClickable(false);
		   		    	grinder.setClickable(false);
		   		    	accendino.setClickable(false);
		   		    	filtrini.setClickable(false);
		            	grinderBigClose.setVisibility(grinderBigClose.VISIBLE);
	   				}}
               

            // Needs cartinaBig visible, which Timer_Tick2 sets for this step; a miss leaves
            // erbaTritata where it was dropped.
            if(view.getId() == erbaTritata.getId() && cartinaBig.getVisibility()== View.VISIBLE){
            	   		if((X > cx)  &&  (X < (cx + cw))  && (Y > cy) && (Y < (cy + ch))){
            	   			soundManager.playSound(5);
            	   			tritatoBig.setVisibility(tritatoBig.VISIBLE);
            	   			erbaTritata.setVisibility(erbaTritata.GONE);
            			grinderTritato.setVisibility(grinderTritato.GONE);
            			cartina.setClickable(false);
            			testo.setText(R.string.toccafiltro);
            			filtrini.setClickable(true);
            	   		}}
            // The filter drop hides the paper pieces and shows tuttoBig, the view the swipe
            // listener watches.
            if(view.getId() == filtriniBig.getId() && cartinaBig.getVisibility()== View.VISIBLE){
   	   			if((X > cx)  &&  (X < (cx + cw))  && (Y > cy) && (Y < (cy + ch))){
       	   			soundManager.playSound(5);
   	   				filtrini.setClickable(false);
   					filtriniBig.setVisibility(filtriniBig.GONE);
   					testo.setText(R.string.trascinasopra);
   					filtriniInCarta.setVisibility(filtriniInCarta.GONE);
   					cartinaBig.setVisibility(cartinaBig.GONE);
   					tritatoBig.setVisibility(tritatoBig.GONE);
   					tuttoBig.setVisibility(tuttoBig.VISIBLE);
              	   		}}
            if(view.getId() == accendinoBig.getId()){
            	accendinoBig.setBackgroundResource(R.drawable.accendinobig);               
            }
               break;
           case MotionEvent.ACTION_POINTER_DOWN:
               break;
           case MotionEvent.ACTION_POINTER_UP:
               break;
           // Right and bottom get the same -250 that restart() applies, while left and top follow
           // the finger.
           case MotionEvent.ACTION_MOVE:
               RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
               layoutParams.leftMargin = X - _xDelta;
               layoutParams.topMargin = Y - _yDelta;
               layoutParams.rightMargin = -250;
               layoutParams.bottomMargin = -250;
               
               int posx[] = new int[2];
			   cartinaBig.getLocationOnScreen(posx);
				int xx = posx[0];
				int xy = posx[1];
				int xh = cartinaBig.getHeight();
				int xw = cartinaBig.getWidth();
               
               // lighting happens when the lighter is dragged over the lower-left part of the paper
               if(view.getId() == accendinoBig.getId()){
            	   // Lighting area is the left half and lower three quarters of cartinaBig, with
            	   // integer division: for xw 300 and xh 400 at (0,0), X must be 1 to 149 and Y
            	   // 101 to 399. It is tested on every move, so it can fire many times during one
            	   // drag.
            	   if((X > xx)  &&  (X < (xx + (xw/2)))  && (Y > (xy+(xh/4))) && (Y < (xy + xh))){
            		   acceso=true;
            		   testo.setText(R.string.acceso);
            		   // Clearing the background drops the roll animation so only the acceso frame
            		   // shows.
            		   tuttoBig.setBackgroundResource(0);
            		   Resources res = getResources();
            		   String resource="acceso"+String.valueOf(i);
            		   int resourceId = res.getIdentifier(resource,
            				   "drawable", getPackageName());
            		   Drawable img=res.getDrawable(resourceId);
            		   tuttoBig.setImageDrawable(img);
               }
            	   }
               
               view.setLayoutParams(layoutParams);
               break;
           }
           // Consuming each event keeps the view receiving the MOVE and UP events of its drag.
           return true;
       }
    
     public void onResume() {
 		super.onResume();
 		initializeApplicationConstants();
 		// onResume also runs after onStop, which cleared mRunning, so monitoring restarts; a
 		// resume without a prior stop does not start a second loop.
 		if (!mRunning) {
 		    mRunning = true;
 		    start();
 		}
 	    }

 	    /**
 	     * Polling, the wake lock and the microphone end whenever the activity leaves the screen.
 	     */
 	    public void onStop() {
		super.onStop();
		stop();
 	    }

 	    @Override
 	    protected void onDestroy() {
 		super.onDestroy();
 		// The grinder's timer is the last one scheduled; its pending tick ends with the screen.
 		if (myTimer != null) myTimer.cancel();
 	    }

 	    private void start() {
		
 	    	// API 23 and later grant RECORD_AUDIO at runtime, so it is checked first; earlier
 	    	// levels hold it from install.
 	    	if(Build.VERSION.SDK_INT >22){
	            	if (ContextCompat.checkSelfPermission(this,
	                    Manifest.permission.RECORD_AUDIO)
	                    == PackageManager.PERMISSION_GRANTED) {
             		mSensor.start();
        		// Wake locks count acquires by default, so the isHeld check keeps the single
        		// release in stop() enough.
        		if (!mWakeLock.isHeld()) {
	             	    mWakeLock.acquire();
             		}
        		mHandler.postDelayed(mPollTask, POLL_INTERVAL);
            	} else {
                	// The reply arrives in onRequestPermissionsResult.
                	ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.RECORD_AUDIO},
                        REQUEST_CODE);
            	}
       		}else{
        		mSensor.start();
        		if (!mWakeLock.isHeld()) {
             	    mWakeLock.acquire();
         		}
        		mHandler.postDelayed(mPollTask, POLL_INTERVAL);
        	}
            	 }

 	@Override
            public void onRequestPermissionsResult(int requestCode,
                    @NonNull String[] permissions, @NonNull int[] grantResults) {
                switch (requestCode) {
                    case REQUEST_CODE:
                    // An empty result, as when the request is interrupted, is handled like a
                    // denial: the activity shows a message and closes.
                    if (grantResults.length > 0
                    	&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    	mSensor.start();
			        	if (!mWakeLock.isHeld()) {
			            	    mWakeLock.acquire();
			         	}
			        	mHandler.postDelayed(mPollTask, POLL_INTERVAL);
                    } else {
                    	Toast.makeText(this, "MyWeed needs the microphone permission to smoke from the microphone!!", Toast.LENGTH_LONG).show();
			        	this.finish();
                    }
                return;
                }
            }


	private void stop() {
		Log.i("Noise", "==== Stop Noise Monitoring===");
		if (mWakeLock.isHeld()) {
		    mWakeLock.release();
		}
		mHandler.removeCallbacks(mSleepTask);
		mHandler.removeCallbacks(mPollTask);
		// A RuntimeException from mSensor.stop() is swallowed so mRunning is still cleared.
		try {
			mSensor.stop();
		} catch (RuntimeException e) {
		}
		mRunning = false;
    }

	/**
	 * Runs on every onResume before start(), so mThreshold is set before the first poll compares
	 * against it.
	 */
	private void initializeApplicationConstants() {
        // Set Noise Threshold
		mThreshold = 8;
	}

	// advances the burning frame every few loud polls; after the last frame shows the end menu
	private void callForHelp() {
		// Pacing trace from add 0: loud polls 1 to 5 only count, the 6th sets agg and the 7th
		// increments i, so each frame shows for seven loud polls, about 350 ms at POLL_INTERVAL.
		// Frames acceso1 to acceso31 are shown, and the first loud poll with i at 32 takes the end
		// branch.
		if(i<32){
		Resources res = getResources();
		String resource="acceso"+String.valueOf(i);
		int resourceId = res.getIdentifier(resource,
	          "drawable", getPackageName());
		Drawable img=res.getDrawable(resourceId);
    	tuttoBig.setImageDrawable(img);
    	if(agg){
    		i++;
    		agg=false;
    	} else 
    	{
    		add++;
    		if(add>5){
    			agg=true;
    			add=0;
    		}
    	}
		} else {
			// End of the burn: hides the board, locks restart and accendino and shows menufine,
			// whose buttons restart or quit. Polling continues, so later loud polls repeat this
			// branch.
			tuttoInvisibile();
			restart.setClickable(false);
			accendino.setClickable(false);
	    	menufine.setVisibility(menufine.VISIBLE);
			}
	}
	
	/**
	 * Hides menufine and the twelve large views; the five small icons and restart keep their
	 * state.
	 */
	public void tuttoInvisibile(){
		menufine.setVisibility(menufine.GONE);
    	cartinaBig.setVisibility(cartinaBig.GONE);
		cimettaBig.setVisibility(cimettaBig.GONE);
	   	 grinderBig.setVisibility(grinderBig.GONE);
		   	accendinoBig.setVisibility(accendinoBig.GONE);
		   	filtriniBig.setVisibility(filtriniBig.GONE);
		   	grinderBigClose.setVisibility(grinderBigClose.GONE);
		   	grinderBigPieno.setVisibility(grinderBigPieno.GONE);
		   	grinderTritato.setVisibility(grinderTritato.GONE);
		 	erbaTritata.setVisibility(erbaTritata.GONE);
		   	tritatoBig.setVisibility(tritatoBig.GONE);
		  	filtriniInCarta.setVisibility(filtriniInCarta.GONE);
		   	tuttoBig.setVisibility(tuttoBig.GONE);
	}
	
}
