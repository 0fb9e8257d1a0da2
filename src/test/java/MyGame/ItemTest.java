/*
 * Checks what picking up each item kind does, and what a brick draws when it recycles. Each test
 * starts a new game through Phone and runs the play updates by hand. pickUp finds a types entry of
 * the wanted kind, sets only that kind's flag and puts the item on the doodle. One update then
 * sets off the collision in Item.update.
 */
package MyGame;

import javax.microedition.media.Player;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class ItemTest {

    /** A new game with an item of the kind shown where the doodle is, then one play update. */
    private static Item pickUp(int kind) throws Exception {
        PlayScreen play = Phone.newGame();
        Phone.alone(play);
        Item item = play.items[0];
        // The loop has an empty body and stops at the first entry of the kind: kind 0 stops at 0,
        // kind 3 at 4, kind 2 at 6 and kind 1 at 7.
        for (item.typeIndex = 0; item.types[item.typeIndex] != kind; item.typeIndex++) ;
        item.typeZeroActive = kind == 0;
        item.typeOneActive = kind == 1;
        item.typeTwoActive = kind == 2;
        item.typeThreeActive = kind == 3;
        // The item is placed at the doodle's own position, so the box check in Item.update finds
        // the two touching.
        item.x = play.doodle.x;
        item.y = play.doodle.y;
        play.update();
        // The effect sprite is made visible only on a pick-up, so this assertion proves that the
        // collision happened.
        assertTrue(item.effectSprite.isVisible());
        return item;
    }

    @Test
    public void aCoinGivesFiftyPoints() throws Exception {
        Item item = pickUp(0);
        assertEquals(50, Phone.score());
        assertFalse(item.typeZeroActive);
    }

    @Test
    public void anEnemyEndsTheGame() throws Exception {
        Item item = pickUp(1);
        assertFalse(PlayScreen.playing);
        // Item stops sound 1, the music that PlayScreen.start plays, which is the player
        // Phone.music reads.
        assertNotEquals(Player.STARTED, Phone.music().getState());
        assertFalse(item.typeOneActive);
    }

    @Test
    public void aBoosterRunsForAWhile() throws Exception {
        Item item = pickUp(2);
        assertEquals(Booster.ACTIVE, Booster.state);
        assertFalse(item.typeTwoActive);
        // Sixty updates are more than the booster's DURATION of 50, so the booster must have gone
        // idle by itself.
        for (int i = 0; i < 60; i++) item.screen.update();
        assertEquals(Booster.IDLE, Booster.state);
    }

    @Test
    public void aMushroomGivesAHundredPoints() throws Exception {
        Item item = pickUp(3);
        assertEquals(100, Phone.score());
        assertFalse(item.typeThreeActive);
    }

    @Test
    public void bricksScrollTwiceAsFastWithTheBooster() throws Exception {
        PlayScreen play = Phone.newGame();
        Platform brick = play.items[3].platform;
        // With the doodle held near the top, the bricks scroll on each update.
        play.doodle.y = 10;
        play.update();
        int y = brick.y;
        Booster.start();
        play.update();
        // Without the booster the step is 5, as PlayTest shows, so 10 shows the doubled speed.
        assertEquals(y + 10, brick.y);
    }

    @Test
    public void aRecycledBrickDrawsOneOfTheItemKinds() throws Exception {
        Item item = Phone.newGame().items[1];
        boolean[] drawn = new boolean[item.types.length];
        // Three hundred draws over the eight entries give every entry many chances to come up.
        for (int i = 0; i < 300; i++) {
            item.typeZeroActive = item.typeOneActive = item.typeTwoActive = item.typeThreeActive = false;
            // Twice the screen height is past the height at which Platform recycles a brick, so
            // update draws a new typeIndex and sets that kind's flag.
            item.platform.y = Globals.screenHeight * 2;
            item.platform.update();
            int kind = item.types[item.typeIndex];
            assertTrue(new boolean[]{item.typeZeroActive, item.typeOneActive, item.typeTwoActive, item.typeThreeActive}[kind]);
            drawn[item.typeIndex] = true;
        }
        // Each entry, the last one too, comes up.
        assertArrayEquals(new boolean[]{true, true, true, true, true, true, true, true}, drawn);
    }
}
