/*
 * Tests the dictionary's online jobs, downloading the word list and submitting a word from the
 * update screen, against a local WordSite serving a temporary file. HTTP is routed to that site
 * through the proxy system properties set before the dictionary opens, and cleared again
 * afterwards. As the jobs finish on another thread, results are read from the next message box,
 * and the site's file shows what a submission sent.
 */
package dict.cotdarz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import sites.WordSite;

/** Downloading the word list and submitting a word, against the site stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
	/**
	 * One English line with its meaning followed by its Mizo line, in the word file's pair format.
	 */
	static final String SITE_WORDS = "apple,a round fruit\napple\n";
	File siteFile;
	WordSite site;
	dictionary dict;

	@Before
	public void startSite() throws Exception {
		dictionary.isFirst = true;
		siteFile = File.createTempFile("words", ".txt");
		Files.writeString(siteFile.toPath(), SITE_WORDS);
		site = new WordSite(siteFile);
		// site.start gives the port; nonProxyHosts is emptied so no host skips the proxy.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(site.start()));
		System.setProperty("http.nonProxyHosts", "");
		// Opened after the proxy is set, so the screen's requests go to the local site.
		dict = DictionaryTest.open();
	}

	@After
	public void stopSite() {
		anywheresoftware.b4a.Msgbox.dismiss(false);
		site.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		System.clearProperty("http.nonProxyHosts");
	}

	static String db() throws Exception {
		return Files.readString(new File(Environment.getExternalStorageDirectory(), "filesys/db.txt").toPath());
	}

	/** Waits for a new message box, as the job ends on another thread. */
	static String nextBox(AlertDialog before) throws Exception {
		// Up to 200 tries 50 ms apart, about 10 seconds, idling the main looper each time so
		// posted results reach the UI; a box equal to before is an older one and is skipped.
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
			if (box != null && box != before)
				return shadowOf(box).getMessage().toString();
			Thread.sleep(50);
		}
		fail("no message box");
		// fail throws, so this return is never reached; it is only there to satisfy the compiler.
		return null;
	}

	String download() throws Exception {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		dict._button3.getObject().performClick();
		return nextBox(before);
	}

	update openUpdate() {
		dict._button2.getObject().performClick();
		// The update screen is built from the intent the dictionary's button2 started.
		return Robolectric.buildActivity(update.class, shadowOf(dict).getNextStartedActivity()).setup().get();
	}

	static String submit(update u, String mizo, String mizoMeaning, String english, String englishMeaning) throws Exception {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		u._edittext1.setText(mizo);
		u._edittext2.setText(mizoMeaning);
		u._edittext3.setText(english);
		u._edittext4.setText(englishMeaning);
		HomeTest.view(u, "button1").performClick();
		String box = nextBox(before);
		// All four fields are empty after every submission, whether it succeeded or was refused.
		assertEquals("", u._edittext1.getText() + u._edittext2.getText() + u._edittext3.getText() + u._edittext4.getText());
		return box;
	}

	@Test
	public void downloadReplacesTheWordFile() throws Exception {
		assertEquals("Database successfull updated", download());
		assertEquals(SITE_WORDS, db());
	}

	@Test
	public void aSubmittedWordReachesTheSiteAndComesBackWithTheNextDownload() throws Exception {
		update u = openUpdate();
		assertEquals("a word inside a longer one (earth) is new", "success", submit(u, "beng", "", "ear", ""));
		assertEquals("success", submit(u, "sakhi", "sa, ramsa", "deer", "a wild animal, with antlers"));
		// Each submission adds an English line then a Mizo line; commas typed in a meaning arrive
		// as semicolons.
		String pair = "ear\nbeng\ndeer,a wild animal; with antlers\nsakhi,sa; ramsa\n";
		assertEquals(SITE_WORDS + pair, Files.readString(siteFile.toPath()));
		assertEquals("Database successfull updated", download());
		// The downloaded copy ends with the submitted pairs, so the word file is replaced by the
		// site's list.
		assertTrue(db().endsWith(pair));
	}

	@Test
	public void withTheSiteDownBothJobsSaySoAndTheWordFileStays() throws Exception {
		String before = db();
		update u = openUpdate();
		// Stopped after the update screen opens, so both jobs run with nothing listening on the
		// port.
		site.stop();
		assertEquals("Could not connect to avonhost", submit(u, "sakhi", "", "deer", ""));
		assertEquals("Could not connect to update site", download());
		// A failed download leaves the local word file as it was.
		assertEquals(before, db());
		site.start();
	}

	@Test
	public void emptyFieldsAndKnownWordsAreRefusedNothingIsSentAndButton2GoesBack() throws Exception {
		update u = openUpdate();
		assertEquals("Enter all the textfields", submit(u, "", "", "deer", ""));
		assertEquals("Enter all the textfields", submit(u, "sakhi", "", "", ""));
		// Water is refused as already present although the list holds it as water, so the check
		// ignores case.
		assertEquals("Water already exist", submit(u, "tui", "", "Water", ""));
		assertEquals("Database successfull updated", download());
		// The site's file still holds only its first words, so no refused submission reached it.
		assertEquals(SITE_WORDS, Files.readString(siteFile.toPath()));
		HomeTest.view(u, "button2").performClick();
		assertTrue(u.isFinishing());
	}
}
