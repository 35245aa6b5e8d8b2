package selsalin.xvs.Streamer;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;

import anywheresoftware.b4a.BA;

/**
 * Streamer Class
 */
@BA.Author("ExampleAuthor")
@BA.ShortName("Streamer")
public class Streamer {
	
	/**
	 * The Recorder object
	 */
	  MediaRecorder mRecorder = null;
	/**
	 * The Player object
	 */
	 MediaPlayer mPlayer = new MediaPlayer();
	 /**
	 * Whether the player has been prepared.
	 */
	 private boolean mIsPrepared;

    
	 /**
	  * Start streaming from an URL (without any prior knowledge)
	  * @param URL the address of the stream
	  */
	  public void StartAudioStream(String URL){
	  	 // mIsPrepared stays false until prepare() returns, so the status methods do not query a
	  	 // player that is not ready.
	  	 try {
	  		 mIsPrepared = false;
	  		 mPlayer.setDataSource(URL);
	         mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
	         // prepare() blocks the calling thread until the stream can play.
	         mPlayer.prepare();// might take long!
	         mIsPrepared = true;
	         mPlayer.start();
	   } catch(Exception e) {
	        // Any failure is only logged; the method returns normally with mIsPrepared possibly
	        // false.
	        Log.i("Exception","Exception in streaming mediaplayer e = " + e);
	   }
	 }
      /**
       * Stops the current streaming.
       */
      public void StopAudioStream() {
    	  // Unguarded, unlike the other methods; the prepared flag stays true after stopping.
    	  mPlayer.stop();
      }
      /**
       * Returns if the media is still playing.
       * @return true while the prepared player is playing
       */
      public boolean IsStreaming() {
    	  // Returns false when unprepared rather than calling isPlaying().
    	  return (mPlayer != null && mIsPrepared) ? mPlayer.isPlaying() : false;
      }
      /**
       * Pauses the current stream.
       */
      public void PauseStream() {
    	  if ((mPlayer != null && mIsPrepared)) {
    		  if(mPlayer.isPlaying()) {
    			 mPlayer.pause();
  	  			}
  	  		}
      }
      /**
       * Returns total duration of audio streamed.
       * @return the duration, or -1 if the player is not prepared
       */
      public int getAudioDuration() {
    	  // getDuration() is reported as given by the player; -1 marks an unprepared player.
    	  return (mPlayer != null && mIsPrepared) ? mPlayer.getDuration() : -1 ;
      }
      public boolean canSeekForward() {
    	 return true;
      }
      public boolean canSeekBackward() {
    	  return true;
      }
      public boolean canPause() {
    	  return true;
      }
}
