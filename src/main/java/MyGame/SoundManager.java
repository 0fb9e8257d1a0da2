/*
 * Creates and prefetches one Player per sound resource in the constructor; playSound then starts
 * the chosen one only while Globals.soundOn is set. Once started, the music loops without end
 * until stopSound halts it. Players are created inside one try and prefetched inside another, so a
 * failure skips every later step in that block, not just that one sound.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * Owns one prefetched Player per sound; one that fails to load stays null and silent. playSound
 * ids: 1 music, 2 coin, 3 enemy hit, 4 bullet, 5 mushroom.
 */
public final class SoundManager {
    // Players for different sound types
    private Player musicPlayer;        // music.mid
    private Player coinSound;          // goodie.wav
    private Player enemyHitSound;      // enemyhit.WAV
    private Player bulletSound;        // misle.wav
    private Player mushroomSound;      // mashroom.wav


    public SoundManager(midMain parent) {
        try {


            musicPlayer = Manager.createPlayer(getClass().getResourceAsStream("/music.mid"), "audio/midi");
            coinSound = Manager.createPlayer(getClass().getResourceAsStream("/goodie.wav"), "audio/x-wav");
            enemyHitSound = Manager.createPlayer(getClass().getResourceAsStream("/enemyhit.WAV"), "audio/x-wav");

            bulletSound = Manager.createPlayer(getClass().getResourceAsStream("/misle.wav"), "audio/x-wav");
            mushroomSound = Manager.createPlayer(getClass().getResourceAsStream("/mashroom.wav"), "audio/x-wav");
        } catch (IOException ioe) {

        } catch (MediaException me) {

        }

        // Prefetching here acquires the media resources up front, so start has less to do during
        // play.
        try {
            if (musicPlayer != null) musicPlayer.prefetch();
            if (enemyHitSound != null) enemyHitSound.prefetch();
            if (coinSound != null) coinSound.prefetch();

            if (bulletSound != null) bulletSound.prefetch();
            if (mushroomSound != null) mushroomSound.prefetch();
        } catch (MediaException me) {

        }

        // A loop count of -1 makes the music repeat indefinitely.
        if (musicPlayer != null) musicPlayer.setLoopCount(-1);
    }


    public final void playSound(int soundId) {
        if (Globals.soundOn) {
            // An id other than 1 to 5 plays nothing.
            if (soundId == 1) {
                try {
                    if (musicPlayer != null) musicPlayer.start();
                } catch (MediaException me) {
                }
            } else if (soundId == 3) {
                try {
                    if (enemyHitSound != null) enemyHitSound.start();
                } catch (MediaException me) {
                }
            } else if (soundId == 2) {
                try {
                    if (coinSound != null) coinSound.start();
                } catch (MediaException me) {
                }
            } else if (soundId == 4) {
                try {
                    bulletSound.start();
                } catch (Exception e) {
                }
            } else if (soundId == 5) {
                try {
                    mushroomSound.start();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Only the music player is stopped; soundId is not consulted, so any id stops the music.
     */
    public final void stopSound(int soundId) {
        try {
            if (musicPlayer != null) musicPlayer.stop();
        } catch (MediaException me) {
        }
    }
}
