/*
 * Plays one MIDI resource at a time through the Mobile Media API. Each playSound closes the
 * previous player first, and turning sound off closes the current one.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

final class SoundPlayer
{
    boolean soundOn;
    boolean musicOn;
    private Player player;

    final void setSoundEnabled(boolean on)
    {
        soundOn = on;
        if(!on) stop();
    }

    // Plays the resource sound<id>.mid, in place of whatever played before.
    final void playSound(int id)
    {
        if(!soundOn) return;
        stop();
        try
        {
            player = Manager.createPlayer(getClass().getResourceAsStream("/sound" + id + ".mid"), "audio/midi");
            player.start();
        }
        catch(Exception e)
        {
            GameState.logError("sound " + id + ": " + e);
        }
    }

    final void stop()
    {
        if(player != null) player.close();
        // Clearing the field lets stop be called again, or with nothing playing, without effect.
        player = null;
    }
}
