package selsalin.xvs.Streamer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * An example of Streamer used as an app would, run in its host by the README command
 * (mvn -q test -Dtest=StreamerExample). The host's MediaPlayer is told what the stream at the URL
 * holds: three minutes of audio.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamerExample {
	@Test
	public void run() {
		String url = "http://radio.example/live.mp3";
		// 180000 ms is the three minutes of audio, and a preparation time of 0 lets one run of the
		// main looper finish it. It is registered before StartAudioStream gives the player this
		// URL.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(180000, 0));
		Streamer streamer = new Streamer();
		streamer.StartAudioStream(url);
		System.out.println("started, streaming: " + streamer.IsStreaming());
		// The host's main loop runs on: the stream is prepared and starts.
		shadowOf(Looper.getMainLooper()).idle();
		// The duration comes from the media info registered above, so this prints 180000 ms.
		System.out.println("streaming: " + streamer.IsStreaming() + ", duration: " + streamer.getAudioDuration() + " ms");
		streamer.PauseStream();
		System.out.println("after pause, streaming: " + streamer.IsStreaming());
		streamer.StopAudioStream();
		System.out.println("after stop, streaming: " + streamer.IsStreaming());
	}
}
