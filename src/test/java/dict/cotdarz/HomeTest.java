/*
 * Tests the home screen's four buttons, their placement and the screens they start, and that the
 * forum and electoral search screens load their pages and close. The static open helpers press a
 * home button and build the activity from the intent it starts; the other test classes use them to
 * reach their screens the way a user would.
 */
package dict.cotdarz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen, and the forum and electoral search screens it opens, from main. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * Parallel arrays: index i holds the text of button i + 1 and the class it starts.
	 */
	static final String[] WORDS = {"Forum", "Contacts", "Electoral search", "Dictionary"};
	static final Class<?>[] OPENS = {forum.class, contacts.class, electoralsearch.class, dictionary.class};

	@Test
	public void homeShowsFourButtonsPlacedByItsScriptAndEachStartsItsScreen() {
		main home = Robolectric.buildActivity(main.class).setup().get();
		int width = home.layout.getWidth(), height = home.layout.getHeight();
		Button[] buttons = {home._button1.getObject(), home._button2.getObject(), home._button3.getObject(), home._button4.getObject()};
		for (int i = 0; i < 4; i++) {
			assertEquals(WORDS[i], buttons[i].getText().toString());
			// Each button's top is 0.2 × (i + 1) of the height, truncated: with a height of 1000
			// the tops are 200, 400, 600 and 800; each is 90% of the width, starting 5% in.
			assertEquals((int) (0.2d * (i + 1) * height), buttons[i].getTop());
			assertEquals((int) (width * 0.05d), buttons[i].getLeft());
			assertEquals((int) (width * 0.9d), buttons[i].getWidth());
			buttons[i].performClick();
			// getNextStartedActivity takes the intent off the queue, so each pass sees only its
			// own button's intent.
			Intent started = shadowOf(home).getNextStartedActivity();
			assertEquals(OPENS[i].getName(), started.getComponent().getClassName());
		}
	}

	@Test
	public void forumShowsItsPageAndGoesBack() {
		opensPageAndGoesBack(1, forum.class, "http://dictionary-host.example/forum");
	}

	@Test
	public void electoralSearchShowsItsPageAndGoesBack() {
		opensPageAndGoesBack(3, electoralsearch.class, "http://dictionary-host.example/electoralsearch");
	}

	/** The activity's view whose id is named so in the layout. */
	static View view(Activity activity, String id) {
		// The id is looked up by name in the app package's resources, so tests need not know the
		// generated id constants.
		return activity.findViewById(activity.getResources().getIdentifier(id, "id", "dict.cotdarz"));
	}

	/** Presses home button N and starts the screen that it asks for. */
	static Activity open(main home, int button) {
		view(home, "button" + button).performClick();
		Intent started = shadowOf(home).getNextStartedActivity();
		try {
			// The screen is built from the class named in the started intent, so a button that
			// starts the wrong class fails the cast in the second open.
			return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class),
					started).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static <T extends Activity> T open(int button, Class<T> screen) {
		// Each call builds a new home screen before pressing its button.
		return screen.cast(open(Robolectric.buildActivity(main.class).setup().get(), button));
	}

	private <T extends Activity> void opensPageAndGoesBack(int button, Class<T> screen, String url) {
		T page = open(button, screen);
		// The WebView's last loaded URL shows which page the screen opened.
		assertEquals(url, shadowOf((WebView) view(page, "webview1")).getLastLoadedUrl());
		view(page, "button1").performClick();
		assertTrue(page.isFinishing());
	}
}
