package com.welrinia.myweedfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** The host's setup: the app's data folder where a device has it, empty, and the app's start. */
public final class Host {
	public static final File DATA = new File("/data/data/com.welrinia.myweedfree");

	private Host() {
	}

	/** Points the package's dataDir at DATA and empties it; the host plays the app's sounds. */
	public static void emptyData() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.dataDir = DATA.getPath();
		// The host plays any sound it is given, as a device plays the app's raw sounds.
		org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
		DATA.mkdirs();
		for (File f : DATA.listFiles()) {
			f.delete();
		}
	}

	public static String read(String name) {
		try {
			return new String(Files.readAllBytes(new File(DATA, name).toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return null;
		}
	}

	public static void write(String name, String value) {
		try {
			Files.write(new File(DATA, name).toPath(), value.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** Opens a part of the app through the main screen's button. */
	public static Activity openFromMain(int button) throws ClassNotFoundException {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(button).performClick();
		return next(main);
	}

	/** Starts the activity that another one started last, as Android does. */
	public static Activity next(Activity from) throws ClassNotFoundException {
		return start(shadowOf(from).getNextStartedActivity());
	}

	private static Activity start(Intent intent) throws ClassNotFoundException {
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	/**
	 * Sends a game panel back to its menu, as its menu button does: the games keep their state in
	 * statics, which outlive one test.
	 */
	public static void toMenu(Object panel) throws Exception {
		java.lang.reflect.Method nullify = panel.getClass().getDeclaredMethod("nullify");
		nullify.setAccessible(true);
		nullify.invoke(panel);
	}

	/** The view an activity shows as its content. */
	public static android.view.View content(Activity activity) {
		return ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** A touch on a view at a point of its own. */
	public static void touch(android.view.View view, int action, float x, float y) {
		android.view.MotionEvent e = android.view.MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	/** Starts the app as the launcher does and follows the splash on to the main screen. */
	public static MainActivity start() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = start(launch);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splashScreen.SPLASH_MS));
		Intent next = shadowOf(splash).getNextStartedActivity();
		return Robolectric.buildActivity(MainActivity.class, next).setup().get();
	}
}
