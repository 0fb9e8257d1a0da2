/*
 * Tests the path from the start to the play screen, the two ways of flipping the sound, and
 * Storage on the emulator's in-memory record stores.
 */
package MyGame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class StartTest {

    @Test
    public void startShowsHomeAndPlayLoadsAndStartsThePlayScreen() throws Exception {
        final midMain m = Phone.start();
        Phone.home();
        // A tap at a quarter of the height is in the upper half, which starts a game.
        m.homeScreen.pointerPressed(Globals.screenWidth / 2, Globals.screenHeight / 4);
        Phone.waitFor(() -> Phone.shown(m.playScreen, Globals.SCREEN_PLAY));
        assertTrue(PlayScreen.playing);
        assertEquals(Player.STARTED, Phone.music().getState());
    }

    @Test
    public void poundAndTheSoundLineFlipTheSoundAndSoundOffIsSilent() throws Exception {
        midMain m = Phone.newGame().midlet;
        // The music is stopped first, so the later check is not passed by the music still running
        // from the game.
        m.sound.stopSound(1);
        Phone.home();

        // KEY_POUND is passed as the key code itself, the value keyPressed compares with.
        m.homeScreen.keyPressed(Canvas.KEY_POUND);
        assertFalse(Globals.soundOn);
        m.sound.playSound(1);
        assertNotEquals(Player.STARTED, Phone.music().getState());

        // A tap at three quarters of the height is in the lower half, so it turns the sound back
        // on for the tests that follow.
        m.homeScreen.pointerPressed(Globals.screenWidth / 2, Globals.screenHeight * 3 / 4);
        assertTrue(Globals.soundOn);
    }

    @Test
    public void storageGivesBackWhatItSaved() throws Exception {
        Phone.start();
        // A key that was never saved opens an empty store, so load returns "".
        assertEquals("", Storage.load("neverSaved"));
        Storage.save("key", "first");
        // The second save finds record 1 and overwrites it instead of adding a new record.
        Storage.save("key", "second");
        assertEquals("second", Storage.load("key"));
    }
}
