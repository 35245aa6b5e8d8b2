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
	  	 // mIsPrepared stays false until the player is prepared, so the status methods do not query a
	  	 // player that is not ready.
	  	 try {
	  		 mIsPrepared = false;
	  		 mPlayer.reset();
	  		 mPlayer.setDataSource(URL);
	         mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
	         mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
	        	 public void onPrepared(MediaPlayer mp) {
	        		 mIsPrepared = true;
	        		 mPlayer.start();
	        	 }
	         });
	         // prepareAsync() returns at once; the stream starts when it can play.
	         mPlayer.prepareAsync();
	   } catch(Exception e) {
	        // A failure to set the stream up is only logged; the method returns with mIsPrepared false.
	        Log.i("Exception","Exception in streaming mediaplayer e = " + e);
	   }
	 }
      /**
       * Stops the current streaming.
       */
      public void StopAudioStream() {
    	  // A player that is not prepared can't stop: reset it, which also ends a preparation. The
    	  // prepared flag stays true after stopping.
    	  if (mIsPrepared) mPlayer.stop(); else mPlayer.reset();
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
