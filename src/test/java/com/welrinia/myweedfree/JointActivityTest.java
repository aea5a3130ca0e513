/*
 * Drives the joint screen end to end under Robolectric. setUp empties the data folder, grants
 * RECORD_AUDIO, installs an AudioRecord source that fills every read with the static level, and
 * opens JointActivity through the main screen's button. The main test clicks and drags the
 * screen's images in a fixed order, idles the main looper with run, and changes level between
 * idles so the frames shown follow what the microphone reads. The touch helpers turn view centres
 * into screen-coordinate events on the shared joint field, and a second test checks the swipe
 * listener on a bare view.
 */
package com.welrinia.myweedfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.time.Duration;
import java.util.Arrays;

/** Rolling, lighting and smoking the joint, the microphone fed through the host's AudioRecord. */
@RunWith(RobolectricTestRunner.class)
public class JointActivityTest {
	/** What the microphone hears, as a 16-bit sample level. */
	private static volatile short level = 0;
	/**
	 * The activity under test, rebuilt by setUp for each test; view, frame and drawable all read
	 * through it.
	 */
	private JointActivity joint;

	@Before
	public void setUp() {
		Host.emptyData();
		// Granted before the activity is built, so any permission check it makes while starting
		// finds RECORD_AUDIO held.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
		// The source reads level at each call, so a value the test sets between run calls is what
		// the next reads return; each read reports the full requested size as read.
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
				Arrays.fill(data, offset, offset + size, level);
				return size;
			}
		});
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.buttonjoint).performClick();
		// The activity is built from the intent the click started, so it gets the same component
		// and extras as when the main screen opens it.
		Intent intent = shadowOf(main).getNextStartedActivity();
		joint = Robolectric.buildActivity(JointActivity.class, intent).setup().get();
	}

	@After
	public void tearDown() {
		// Removes the source so it does not carry into later tests.
		ShadowAudioRecord.clearSource();
	}

	/**
	 * Advances the paused main looper's clock by ms, running every posted or delayed task that
	 * falls due inside that span.
	 */
	private static void run(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private View view(int id) {
		return joint.findViewById(id);
	}

	/**
	 * Screen coordinates of the view's middle: a 100x60 view at (20, 40) gives (70, 70).
	 */
	private static int[] centre(View v) {
		int[] at = new int[2];
		v.getLocationOnScreen(at);
		return new int[] {at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2};
	}

	private static void touch(View v, int action, int x, int y, long time) {
		MotionEvent e = MotionEvent.obtain(0, time, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	/**
	 * Idles before and after so layout and posted work settle; the down lands on the view's own
	 * centre and the second event, 10 ms later, goes to (x, y). Passing ACTION_MOVE leaves the
	 * gesture open with no up.
	 */
	private void drag(int id, int x, int y, int action) {
		run(20);
		int[] from = centre(view(id));
		touch(view(id), MotionEvent.ACTION_DOWN, from[0], from[1], 0);
		touch(view(id), action, x, y, 10);
		run(20);
	}

	private void dragOnto(int id, int target) {
		run(20);
		// The target's centre is read after an idle, so it reflects the current layout.
		int[] to = centre(view(target));
		drag(id, to[0], to[1], MotionEvent.ACTION_UP);
	}

	/**
	 * An upward swipe starts at y 200 and a downward one at 0, so both stay on the view: dy -150
	 * moves 200, 125, 50 over 100 ms. Times come from uptimeMillis so the gesture spans a real 100
	 * ms.
	 */
	private void swipe(View v, int dy) {
		long t = SystemClock.uptimeMillis();
		int y = dy < 0 ? 200 : 0;
		touch(v, MotionEvent.ACTION_DOWN, 50, y, t);
		touch(v, MotionEvent.ACTION_MOVE, 50, y + dy / 2, t + 50);
		touch(v, MotionEvent.ACTION_UP, 50, y + dy, t + 100);
	}

	/**
	 * The resource id the image's current drawable was created from, compared against ids looked
	 * up by name.
	 */
	private int frame() {
		return shadowOf(((ImageView) view(R.id.imageView17)).getDrawable()).getCreatedFromResId();
	}

	private int drawable(String name) {
		return joint.getResources().getIdentifier(name, "drawable", joint.getPackageName());
	}

	@Test
	public void rollLightAndSmokeWithTheMicrophoneToTheEndMenu() throws InterruptedException {
		view(R.id.imageView3).performClick();
		view(R.id.imageView2).performClick();
		dragOnto(R.id.imageView7, R.id.imageView6);
		assertEquals(View.VISIBLE, view(R.id.imageView11).getVisibility());

		// Each real sleep lets wall-clock timing elapse, and the short idle after it runs whatever
		// that work posted to the main thread.
		view(R.id.imageView11).performClick();
		Thread.sleep(5700);
		run(10);
		Thread.sleep(800);
		run(10);
		assertEquals(View.VISIBLE, view(R.id.imageView8).getVisibility());

		dragOnto(R.id.imageView14, R.id.imageView8);
		assertEquals(View.VISIBLE, view(R.id.imageView15).getVisibility());
		view(R.id.imageView5).performClick();
		dragOnto(R.id.imageView9, R.id.imageView8);
		assertEquals(View.VISIBLE, view(R.id.imageView17).getVisibility());
		assertEquals(joint.getString(R.string.trascinasopra), ((TextView) view(R.id.textView1)).getText().toString());

		swipe(view(R.id.imageView17), -150);
		swipe(view(R.id.imageView17), 150);
		assertEquals(joint.getString(R.string.complimenti), ((TextView) view(R.id.textView1)).getText().toString());

		view(R.id.imageView4).performClick();
		run(20);
		int[] paper = new int[2];
		view(R.id.imageView8).getLocationOnScreen(paper);
		// Holds the lighter near the paper's bottom-left corner, 10 px in from each edge, with a
		// move and no up.
		drag(R.id.imageView10, paper[0] + 10, paper[1] + view(R.id.imageView8).getHeight() - 10, MotionEvent.ACTION_MOVE);
		assertEquals(joint.getString(R.string.acceso), ((TextView) view(R.id.textView1)).getText().toString());

		// Silence shows spento1, a 32000 level shows a lit frame other than acceso1, and a quiet
		// 100 turns back to the spento frame of the same suffix, acceso3 to spento3 say; 15 s of
		// loud input then reaches the end menu.
		level = 0;
		run(1000);
		assertEquals(drawable("spento1"), frame());
		level = 32000;
		run(1000);
		int lit = frame();
		assertTrue(lit != drawable("acceso1"));
		level = 100;
		run(1000);
		assertEquals(drawable(joint.getResources().getResourceEntryName(lit).replace("acceso", "spento")), frame());
		assertFalse(view(R.id.linearLayout2).getVisibility() == View.VISIBLE);
		level = 32000;
		run(15000);
		assertEquals(View.VISIBLE, view(R.id.linearLayout2).getVisibility());
	}

	@Test
	public void swipeListenerTellsUpFromDown() {
		final StringBuilder seen = new StringBuilder();
		View v = new View(joint);
		v.setOnTouchListener(new OnSwipeTouchListener(joint) {
			@Override
			public void onSwipeUp() {
				seen.append("up ");
			}

			@Override
			public void onSwipeDown() {
				seen.append("down ");
			}
		});
		swipe(v, -150);
		swipe(v, 150);
		// A 20 px move is counted as neither swipe, so only the first two append.
		swipe(v, 20);
		assertEquals("up down ", seen.toString());
	}
}
