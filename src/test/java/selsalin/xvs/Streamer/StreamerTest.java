package selsalin.xvs.Streamer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Job 12: stream audio from an URL with Streamer, on the host's MediaPlayer. */
@RunWith(RobolectricTestRunner.class)
public class StreamerTest {
	@Test
	public void streamsFromAnUrlPausesAndStops() {
		String url = "http://radio.example/live.mp3";
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(180000, 0));
		Streamer streamer = new Streamer();
		assertEquals(-1, streamer.getAudioDuration());
		assertFalse(streamer.IsStreaming());
		streamer.StartAudioStream(url);
		assertTrue(streamer.IsStreaming());
		assertEquals(180000, streamer.getAudioDuration());
		streamer.PauseStream();
		assertFalse(streamer.IsStreaming());
		streamer.StopAudioStream();
		assertFalse(streamer.IsStreaming());
	}

	@Test
	public void aStreamThatFailsToPrepareStaysUnpreparedWithoutAThrow() {
		String url = "http://radio.example/down.mp3";
		ShadowMediaPlayer.addException(DataSource.toDataSource(url), new IOException("unreachable"));
		Streamer streamer = new Streamer();
		streamer.StartAudioStream(url);
		assertFalse(streamer.IsStreaming());
		assertEquals(-1, streamer.getAudioDuration());
	}
}
