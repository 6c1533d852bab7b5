package com.valmerex.travel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvibex.mob.task.Task;
import com.valmerex.travel.Frame.SplashFrame;
import com.valmerex.travel.Frame.TravelMainFrame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StandIn;

/**
 * The start command (README): runs the app in Robolectric against the backend stand-in, from the
 * launcher screen on to the main screen, prints what that screen shows and saves a screenshot.
 * Not part of the test run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

	@Test
	public void start() throws Exception {
		StandIn server = StandIn.start(0);
		System.setProperty("travel.server.url", server.baseUrl());
		TravelApplication app = (TravelApplication) RuntimeEnvironment.getApplication();

		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(app, SplashFrame.class);
		SplashFrame splash = Robolectric.buildActivity(SplashFrame.class, launcher).setup().get();
		// a first start shows the guide; its skip button goes on
		splash.findViewById(R.id.guide_skip_btn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent main = shadowOf(splash).getNextStartedActivity();
		TravelMainFrame frame = Robolectric.buildActivity(TravelMainFrame.class, main).setup().get();
		do {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		} while (Task.exists(app.getTaskMarkPool().getTutwoTravelTaskMark()));

		View screen = frame.getWindow().getDecorView();
		print(screen);
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/start-screen.png");
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screenshot: " + png.getAbsolutePath());
		server.stop();
	}

	/** the texts the screen shows, top to bottom */
	private static void print(View view) {
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
