/*
 * Tests that Streamer plays a URL on Robolectric's shadow MediaPlayer without blocking its caller,
 * reports the duration and recovers from stops, restarts and load failures. Each test registers
 * fake media under a URL with stream(), starts it, then moves the main looper's clock with idle()
 * so that the shadow player's preparation delay passes and its prepared callback runs.
 */
package selsalin.xvs.Streamer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Streaming audio from an URL with Streamer, on the host's MediaPlayer. */
@RunWith(RobolectricTestRunner.class)
public class StreamerTest {
	/** A streamer whose player throws when it is called in a state that a device does not allow. */
	static Streamer streamer() {
		Streamer streamer = new Streamer();
		shadowOf(streamer.mPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
		return streamer;
	}

	static String stream(int duration, int preparation) {
		// The duration is part of the URL, so each length gets its own media entry; for example,
		// the three starts in the restart test use 1000.mp3, 2000.mp3 and 3000.mp3.
		String url = "http://radio.example/" + duration + ".mp3";
		// The second MediaInfo value is how many milliseconds the shadow player waits before it
		// reports the stream prepared.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(duration, preparation));
		return url;
	}

	static void idle(int ms) {
		// Runs every main-looper message due within ms; idle(0) runs only those already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void streamsFromAnUrlWithoutBlockingPausesAndStops() {
		Streamer streamer = streamer();
		assertEquals(-1, streamer.getAudioDuration());
		assertFalse(streamer.IsStreaming());
		long before = SystemClock.uptimeMillis();
		streamer.StartAudioStream(stream(180000, 2000));
		// The test's clock moves only when it idles the looper, so an unchanged value shows that
		// the start did not wait out the 2000 ms preparation.
		assertEquals("the caller is not held while the stream prepares", before, SystemClock.uptimeMillis());
		assertFalse(streamer.IsStreaming());
		idle(2000);
		assertTrue(streamer.IsStreaming());
		assertEquals(180000, streamer.getAudioDuration());
		streamer.PauseStream();
		assertFalse(streamer.IsStreaming());
		streamer.StopAudioStream();
		assertFalse(streamer.IsStreaming());
	}

	@Test
	public void startsAgainOnANewUrlAfterAStopOrWhileStreaming() {
		Streamer streamer = streamer();
		streamer.StartAudioStream(stream(1000, 0));
		idle(0);
		streamer.StopAudioStream();
		streamer.StartAudioStream(stream(2000, 0));
		idle(0);
		assertTrue(streamer.IsStreaming());
		assertEquals(2000, streamer.getAudioDuration());
		streamer.StartAudioStream(stream(3000, 0));
		idle(0);
		assertTrue(streamer.IsStreaming());
		assertEquals(3000, streamer.getAudioDuration());
	}

	@Test
	public void stopsWithoutAThrowBeforeAStartWhilePreparingAndAfterAFailure() {
		Streamer streamer = streamer();
		streamer.StopAudioStream();
		streamer.StartAudioStream(stream(4000, 500));
		streamer.StopAudioStream();
		// Lets the stopped player's preparation delay run out, so any late prepared callback would
		// fire here.
		idle(500);
		assertFalse("a stream stopped while preparing does not start", streamer.IsStreaming());
		String url = "http://radio.example/down.mp3";
		// With this entry, setting this URL as the data source throws the IOException.
		ShadowMediaPlayer.addException(DataSource.toDataSource(url), new IOException("unreachable"));
		streamer.StartAudioStream(url);
		idle(0);
		assertFalse(streamer.IsStreaming());
		assertEquals(-1, streamer.getAudioDuration());
		// A stop after the failed load must also pass, even under ASSERT.
		streamer.StopAudioStream();
	}
}
