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

	/** Points the package's dataDir at DATA and empties it. */
	public static void emptyData() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.dataDir = DATA.getPath();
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

	/** Starts the app as the launcher does and follows the splash on to the main screen. */
	public static MainActivity start() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splashScreen.SPLASH_MS));
		Intent next = shadowOf(splash).getNextStartedActivity();
		return Robolectric.buildActivity(MainActivity.class, next).setup().get();
	}
}
