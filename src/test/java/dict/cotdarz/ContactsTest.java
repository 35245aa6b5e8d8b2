/*
 * Robolectric tests of the contacts screen's page-turning book: page count, colours, taps that
 * turn pages, a two-page landscape view, keeping the page when the activity is recreated, and the
 * error box for a page past the end. Screens are reached through the home button or built
 * directly, and what is shown is checked by drawing the curl view into a bitmap and reading
 * pixels.
 */
package dict.cotdarz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The page-turn book of contacts, opened from home's Contacts button. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
	@After
	public void closeMessageBoxes() {
		// Closes any message box left open, so a later test does not read an old one as its latest
		// dialog.
		anywheresoftware.b4a.Msgbox.dismiss(false);
	}

	@Before
	public void newProcess() {
		// The saved page is static, so it is reset before each test; otherwise a page saved by an
		// earlier test would carry over.
		contacts._savedpage = 0;
	}

	static Bitmap shown(contacts c) {
		View view = c._curlview.getObject();
		// The bitmap takes the view's own size; with ARGB_8888, getPixel can be compared with
		// exact colour constants.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	static void tap(View view, float x) {
		// Down then up at the same point, with both times 0 and y fixed at 50, so only x decides
		// which side is tapped.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 50, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 50, 0));
	}

	@Test
	public void theBookShowsCoverTextPagesAndEndPageAndATapTurnsThePage() throws Exception {
		contacts c = HomeTest.open(2, contacts.class);
		int pages = c._textpaginator.getPageCount();
		assertTrue(pages > 1);
		// Two pages are added to the text pages, a cover and an end page; with 3 text pages there
		// are 5 pages, numbered 0 to 4.
		assertEquals(pages + 2, contacts._pageturner_getpages());
		Bitmap cover = shown(c);
		assertEquals(Color.BLUE, cover.getPixel(20, 20));
		int white = 0;
		for (int x = 10; x < cover.getWidth() - 10; x++)
			white += cover.getPixel(x, 95) == Color.WHITE ? 1 : 0;
		assertTrue("cover text", white > 0);
		// A tap 5 pixels from the right edge turns forward; a tap at x 5 turns back.
		tap(c._curlview.getObject(), c._curlview.getObject().getWidth() - 5);
		assertEquals(1, c._curlview.getCurrentPage());
		assertEquals(Color.YELLOW, shown(c).getPixel(150, 150));
		// Page pages + 1 is the last one, the end page, drawn dark grey.
		c._curlview.setCurrentPage(pages + 1);
		assertEquals(Color.DKGRAY, shown(c).getPixel(150, 150));
		tap(c._curlview.getObject(), c._curlview.getObject().getWidth() - 5);
		assertEquals("the last page stays", pages + 1, c._curlview.getCurrentPage());
		tap(c._curlview.getObject(), 5);
		assertEquals(pages, c._curlview.getCurrentPage());
	}

	@Test
	@Config(qualifiers = "land")
	public void widerThanHighShowsTwoPagesSideBySide() {
		contacts c = HomeTest.open(2, contacts.class);
		View view = c._curlview.getObject();
		assertTrue(view.getWidth() > view.getHeight());
		c._curlview.setCurrentPage(1);
		Bitmap both = shown(c);
		// In landscape, with page 1 current, the left half at a quarter of the width shows the
		// blue cover and the right half shows yellow page 1.
		assertEquals(Color.BLUE, both.getPixel(view.getWidth() / 4, 20));
		assertEquals(Color.YELLOW, both.getPixel(view.getWidth() * 3 / 4, view.getHeight() / 2));
	}

	@Test
	public void thePageIsKeptWhenTheActivityIsMadeAnew() {
		ActivityController<contacts> book = Robolectric.buildActivity(contacts.class).setup();
		book.get()._curlview.setCurrentPage(2);
		// The main looper is idled so the posted layout wait and resume run before the page is
		// read.
		book.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, contacts.mostCurrent._curlview.getCurrentPage());
	}

	@Test
	public void aPagePastTheEndShowsTheErrorInAMessageBox() throws Exception {
		contacts c = Robolectric.buildActivity(contacts.class).setup().get();
		// Two past the text page count: with 3 text pages, past is 5 and the expected title names
		// index 4.
		int past = c._textpaginator.getPageCount() + 2;
		assertTrue(contacts._pageturner_getbitmap(100, 100, past) != null);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(box).getTitle().toString().contains("Index " + (past - 1) + " out of bounds"));
		// The box's message is the third frame of the stack trace of the last exception kept by
		// processBA.
		assertEquals(contacts.processBA.getLastException().getStackTrace()[2].toString(), shadowOf(box).getMessage().toString());
	}
}
