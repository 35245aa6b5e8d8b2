package dict.cotdarz;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches main in its host and saves the home screen as
 * target/home.png; with -Dbutton=N it also presses home button N and saves that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		// setup() takes the activity through create, start, resume and visible, so its decor view
		// has a size before save draws it.
		main home = Robolectric.buildActivity(main.class).setup().get();
		save(home, "home");
		// Without -Dbutton only the home screen is saved; a value that is not a number makes
		// parseInt throw NumberFormatException.
		String button = System.getProperty("button", "");
		if (!button.isEmpty()) {
			Activity screen = HomeTest.open(home, Integer.parseInt(button));
			save(screen, screen.getClass().getSimpleName());
		}
	}

	private static void save(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and the target folder must already exist,
		// or FileOutputStream throws FileNotFoundException.
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved target/" + name + ".png");
	}
}
