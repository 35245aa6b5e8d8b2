package dict.cotdarz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1 (the home screen) and jobs 10 and 11 (forum and electoral search), from main. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	static final String[] WORDS = {"Forum", "Contacts", "Electoral search", "Dictionary"};
	static final Class<?>[] OPENS = {forum.class, contacts.class, electoralsearch.class, dictionary.class};

	@Test
	public void homeShowsFourButtonsPlacedByItsScriptAndEachStartsItsScreen() {
		main home = Robolectric.buildActivity(main.class).setup().get();
		int width = home.layout.getWidth(), height = home.layout.getHeight();
		Button[] buttons = {home._button1.getObject(), home._button2.getObject(), home._button3.getObject(), home._button4.getObject()};
		for (int i = 0; i < 4; i++) {
			assertEquals(WORDS[i], buttons[i].getText().toString());
			assertEquals((int) (0.2d * (i + 1) * height), buttons[i].getTop());
			assertEquals((int) (width * 0.05d), buttons[i].getLeft());
			assertEquals((int) (width * 0.9d), buttons[i].getWidth());
			buttons[i].performClick();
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

	static <T extends Activity> T open(int button, Class<T> screen) {
		main home = Robolectric.buildActivity(main.class).setup().get();
		((Button) home.findViewById(home.getResources().getIdentifier("button" + button, "id", "dict.cotdarz"))).performClick();
		return Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	private <T extends Activity> void opensPageAndGoesBack(int button, Class<T> screen, String url) {
		T page = open(button, screen);
		int id = page.getResources().getIdentifier("webview1", "id", "dict.cotdarz");
		assertEquals(url, shadowOf((WebView) page.findViewById(id)).getLastLoadedUrl());
		page.findViewById(page.getResources().getIdentifier("button1", "id", "dict.cotdarz")).performClick();
		assertTrue(page.isFinishing());
	}
}
