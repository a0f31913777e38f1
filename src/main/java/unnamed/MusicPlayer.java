/*
 * Plays looping background music through two static MediaPlayer slots shared by all callers: one
 * for a file on storage and one for a bundled raw resource. play first releases whatever is
 * loaded, returns if music is disabled in Prefs, then picks a source. stop releases both slots.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.cytera.Prefs;
import com.cytera.R;

import java.io.File;

public class MusicPlayer
{

private static MediaPlayer player = null;
private static MediaPlayer filePlayer = null;

public static void play(final Context context, final String filePathName)
  {
  // Stopping before the preference check means that disabling music also silences a track that is
  // already playing.
  stop(context);
  if (!Prefs.isMusicEnabled(context))
    return;
  stop(context);
  File file = new File(filePathName);
  // A path naming an existing regular file is played directly; if setting it up throws, bach2ndmin
  // plays instead.
  if (file.isFile())
    {
    try
      {
      Uri uri = Uri.parse(filePathName);
      filePlayer = new MediaPlayer();
      filePlayer.setDataSource(context, uri);
      filePlayer.prepare();
      filePlayer.setLooping(true);
      filePlayer.start();
      }
    catch (Exception e)
      {
      e.printStackTrace();
      player = MediaPlayer.create(context, R.raw.bach2ndmin);
      player.setLooping(true); // Set looping
      player.start();
      }
    return;
    }
  boolean found = false;
  // Other names pick a resource by prefix: "ZOO..." gives ffstrngs, "GAME..." gives joy, and
  // anything else gives bach2ndmin.
  if (filePathName.startsWith("ZOO"))
    {
    found = true;
    player = MediaPlayer.create(context, R.raw.ffstrngs);
    }
  if (filePathName.startsWith("GAME"))
    {
    found = true;
    player = MediaPlayer.create(context, R.raw.joy);
    }
  if (!found)
    {
    player = MediaPlayer.create(context, R.raw.bach2ndmin);
    }
  player.setLooping(true); // Set looping
  player.start();
  }

public static void stop(final Context context)
  {
  // Each player is stopped, released and set to null, so a repeated stop call does nothing.
  if (player != null)
    {
    player.stop();
    player.release();
    player = null;
    }
  if (filePlayer != null)
    {
    filePlayer.stop();
    filePlayer.release();
    filePlayer = null;
    }
  }

}
