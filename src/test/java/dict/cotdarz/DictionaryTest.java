/*
 * Robolectric tests of the dictionary screen: which words are listed and in what order, switching
 * language, searching, the meaning box shown for a clicked word, the other buttons, and the layout
 * script run at another scale. Helpers read the list adapter's items in order and click a word by
 * its index, returning the message of the box it opens after checking its title.
 */
package dict.cotdarz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.view.animation.AlphaAnimation;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import anywheresoftware.b4a.objects.ViewWrapper;
import dict.cotdarz.designerscripts.LS_dictionary;

/** The dictionary screen, opened from home's Dictionary button. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
	/**
	 * The bundled English words in sorted order; MIZO below is the sorted list of their Mizo
	 * pairs.
	 */
	static final List<String> ENGLISH = Arrays.asList("book", "cat", "chicken", "dog", "eye", "father", "fire", "hand",
			"house", "moon", "mother", "mountain", "river", "sun", "tree", "water");
	static final List<String> MIZO = Arrays.asList("ar", "in", "kut", "lehkhabu", "lui", "mei", "mit", "ni", "nu", "pa",
			"thing", "thla", "tlang", "tui", "ui", "zawhte");

	@After
	public void closeMessageBoxes() {
		anywheresoftware.b4a.Msgbox.dismiss(false);
	}

	@Before
	public void newProcess() {
		// Reset so each test's screen goes through the first-time create path, building its
		// process state again.
		dictionary.isFirst = true;
	}

	static dictionary open() {
		return HomeTest.open(4, dictionary.class);
	}

	static List<String> words(dictionary d) {
		ListView list = d._listview1.getObject();
		List<String> words = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			words.add((String) list.getAdapter().getItem(i));
		return words;
	}

	static String click(dictionary d, String word) {
		// The position is the word's index in the list as shown now, so it follows any search or
		// switch.
		d._listview1.getObject().performItemClick(null, words(d).indexOf(word), 0);
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Hrilhfiahna", shadowOf(box).getTitle().toString());
		return shadowOf(box).getMessage().toString();
	}

	@Test
	public void listsTheBundledEnglishWordsSortedFromACopyOfTheAssets() throws Exception {
		dictionary d = open();
		assertEquals(ENGLISH, words(d));
		File copy = new File(Environment.getExternalStorageDirectory(), "filesys/db.txt");
		// The screen copies the word file to filesys/db.txt on external storage; the copy starts
		// with the water line, while the list is shown sorted.
		assertTrue(Files.readString(copy.toPath()).startsWith("water,a clear liquid"));
	}

	@Test
	public void anExistingWordFileIsReadAsItIsAndNotReplaced() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "filesys");
		dir.mkdirs();
		// Lines come in pairs, an English line then its Mizo line, each optionally with a meaning
		// after a comma; this file holds two pairs, so the English list is apple and zebra,
		// sorted.
		Files.writeString(new File(dir, "db.txt").toPath(), "zebra,a striped horse\nzebra\napple\napple\n");
		assertEquals(Arrays.asList("apple", "zebra"), words(open()));
	}

	@Test
	public void switchTogglesBetweenTheSortedListsAndTheButtonText() {
		dictionary d = open();
		assertEquals("Switch to English", d._button1.getText());
		d._button1.getObject().performClick();
		assertEquals(MIZO, words(d));
		assertEquals("Switch to Mizo", d._button1.getText());
		// The blink is checked by the kind of animation set on the button.
		assertTrue("the clicked button blinks", d._button1.getObject().getAnimation() instanceof AlphaAnimation);
		d._button1.getObject().performClick();
		assertEquals(ENGLISH, words(d));
		assertEquals("Switch to English", d._button1.getText());
	}

	@Test
	public void searchKeepsWordsWhoseEntryHoldsEveryTypedWord() {
		dictionary d = open();
		// Matching ignores case: Pet keeps cat and dog, and adding guard leaves only dog, as every
		// typed word must appear in the entry.
		d._edittext1.setText("Pet");
		assertEquals(Arrays.asList("cat", "dog"), words(d));
		d._edittext1.setText("pet guard");
		assertEquals(Arrays.asList("dog"), words(d));
		d._edittext1.setText("the body see");
		assertEquals(Arrays.asList("eye"), words(d));
		d._edittext1.setText("xyz");
		assertEquals(Arrays.asList(), words(d));
		// Empty text shows the full list again.
		d._edittext1.setText("");
		assertEquals(ENGLISH, words(d));
	}

	@Test
	public void typingAfterASwitchSearchesTheMizoWords() {
		dictionary d = open();
		d._button1.getObject().performClick();
		d._edittext1.setText("t");
		// After the switch the search runs over the Mizo words; each Mizo word containing t is
		// kept, in sorted order.
		assertEquals(Arrays.asList("kut", "mit", "thing", "thla", "tlang", "tui", "zawhte"), words(d));
	}

	@Test
	public void aWordClickShowsBothWordsAndMeaningsInEachLanguageMode() {
		dictionary d = open();
		// The box shows the word in capitals, its meaning, a dashed line, then the paired word in
		// capitals and its meaning; in Mizo mode an empty meaning shows as a single space.
		assertEquals("WATER\na clear liquid that people and animals drink\n-------------\nTUI\n", click(d, "water"));
		d._button1.getObject().performClick();
		assertEquals("TUI\n \n-------------\nWATER\na clear liquid that people and animals drink", click(d, "tui"));
		assertEquals("NU\n \n-------------\nMOTHER\n ", click(d, "nu"));
	}

	@Test
	public void exitClosesTheScreenAndButton2OpensUpdate() {
		dictionary d = open();
		d._button2.getObject().performClick();
		// Button2 asks for the update screen; button4 finishes the dictionary.
		assertEquals(update.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
		d._button4.getObject().performClick();
		assertTrue(d.isFinishing());
	}

	/** The layout's places are stored at scale 1; its script runs here at scale 2. */
	@Test
	public void theScriptFitsTheListBetweenTheSearchAndTheBottomButtonsAtAScaleOtherThanTheLayouts() {
		dictionary d = open();
		HashMap<String, ViewWrapper<?>> views = new HashMap<String, ViewWrapper<?>>();
		ViewWrapper<?>[] wrappers = {d._edittext1, d._listview1, d._button1, d._button2, d._button3, d._button4};
		for (ViewWrapper<?> view : wrappers)
			views.put(d.getResources().getResourceEntryName(view.getObject().getId()), view);
		int height = d.layout.getHeight();
		// Afterwards the search box sits 10 from the top with the list directly below it, buttons
		// 1, 3 and 4 reach the bottom, and the list ends 10 above button1.
		LS_dictionary.LS_general(views, d.layout.getWidth(), height, 2f);
		assertEquals(10, d._edittext1.getTop());
		assertEquals(d._edittext1.getTop() + d._edittext1.getHeight(), d._listview1.getTop());
		for (ViewWrapper<?> button : new ViewWrapper<?>[] {d._button1, d._button3, d._button4})
			assertEquals(height, button.getTop() + button.getHeight());
		assertEquals(d._button1.getTop() - 10, d._listview1.getTop() + d._listview1.getHeight());
	}
}
