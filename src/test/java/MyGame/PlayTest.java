/*
 * Drives the play screen by hand after Phone.newGame. The tests cover landing and bouncing,
 * steering by keys and touch, scrolling, losing by a fall, the reset at a new game, the score
 * board's speed, level and record, and a cracking brick. The private score fields are read through
 * Phone. The rest of the state is read from statics of DoodleCanvas and PlayScreen.
 */
package MyGame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class PlayTest {

    /** Runs play updates until the score rises, at most limit of them. */
    private static void updateUntilLanding(PlayScreen play, int limit) throws Exception {
        // In the tests that call this, the first rise is the landing's 10 points. The limit ends
        // the loop if no landing ever comes.
        int score = Phone.score();
        for (int i = 0; i < limit && Phone.score() == score; i++) play.update();
    }

    @Test
    public void theDoodleLandsOnABrickAndBounces() throws Exception {
        PlayScreen play = Phone.newGame();
        // Only the lowest brick stays on the screen, so the landing can only be on items[0].
        Phone.alone(play);
        updateUntilLanding(play, 100);

        assertEquals(10, Phone.score());
        assertEquals(DoodleCanvas.STATE_UP, DoodleCanvas.jumpState);
        // land sets doodle.y to the brick's top less the doodle's height, so the feet rest exactly
        // on the top.
        assertEquals(play.items[0].platform.y, play.doodle.y + play.doodle.doodleSprite.getHeight());
    }

    @Test
    public void keysAndTouchSteerTheDoodleAndAReleaseStopsIt() throws Exception {
        PlayScreen play = Phone.newGame();
        int x = play.doodle.x;
        play.keyPressed(play.getKeyCode(Canvas.RIGHT));
        play.update();
        assertTrue(play.doodle.x > x);
        // Once the key is released, the next update must leave x where it was.
        play.keyReleased(play.getKeyCode(Canvas.RIGHT));
        x = play.doodle.x;
        play.update();
        assertEquals(x, play.doodle.x);

        play.keyPressed(play.getKeyCode(Canvas.LEFT));
        play.update();
        assertTrue(play.doodle.x < x);
        play.keyReleased(play.getKeyCode(Canvas.LEFT));

        x = play.doodle.x;
        // A touch at the right edge moves the doodle right, and one at x 1 moves it left.
        // pointerReleased calls DoodleCanvas.resetMoveMode, which stops the doodle as a key
        // release does.
        play.pointerPressed(Globals.screenWidth - 1, 10);
        play.update();
        assertTrue(play.doodle.x > x);
        play.pointerReleased(Globals.screenWidth - 1, 10);
        x = play.doodle.x;
        play.update();
        assertEquals(x, play.doodle.x);

        play.pointerPressed(1, 10);
        play.update();
        assertTrue(play.doodle.x < x);
        play.pointerReleased(1, 10);
    }

    @Test
    public void bricksScrollDownWhileTheDoodleIsAboveItsLandingLine() throws Exception {
        PlayScreen play = Phone.newGame();
        int y = play.items[3].platform.y;
        // With the doodle at y 10, above its landing line, one update scrolls each brick down by 5
        // pixels.
        play.doodle.y = 10;
        play.update();
        assertEquals(y + 5, play.items[3].platform.y);
    }

    @Test
    public void fallingOffTheBottomEndsTheGameStopsTheMusicAndGoesHome() throws Exception {
        final PlayScreen play = Phone.newGame();
        assertEquals(Player.STARTED, Phone.music().getState());
        // Putting the doodle at the bottom edge ends the game on this update and stops the music.
        play.doodle.y = Globals.screenHeight;
        play.update();
        assertFalse(PlayScreen.playing);
        assertNotEquals(Player.STARTED, Phone.music().getState());

        // This second update sees playing false and asks the loading canvas for the home screen,
        // which GameLoop then loads and shows.
        play.update();
        Phone.waitFor(() -> Phone.shown(play.midlet.homeScreen, 0));
    }

    @Test
    public void aNewGameStartsAtScoreZeroAndFullDelayKeepingTheHighScore() throws Exception {
        PlayScreen play = Phone.newGame();
        // Going past the record raises the high score and lowers frameDelay below 100. The next
        // new game must put the score and the delay back while keeping the high score.
        play.scoreBoard.addScore(Phone.highScore() + 100);
        int highScore = Phone.highScore();
        assertTrue(Globals.frameDelay < 100);

        Phone.newGame();
        assertEquals(0, Phone.score());
        assertEquals(100, Globals.frameDelay);
        assertEquals(highScore, Phone.highScore());
    }

    @Test
    public void scoreBoardSpeedsUpChangesLevelAndSavesTheRecord() throws Exception {
        PlayScreen play = Phone.newGame();
        int firstBackground = PlayScreen.background;
        // The asserts pin the rule down by example. A score of 100 gives a delay of 90, a score of
        // 150 keeps 90, and a score of 200 with the delay forced to 10 leaves it at 10.
        play.scoreBoard.addScore(100);
        assertEquals(90, Globals.frameDelay);
        play.scoreBoard.addScore(50);
        assertEquals(90, Globals.frameDelay);
        Globals.frameDelay = 10;
        play.scoreBoard.addScore(50);
        assertEquals(10, Globals.frameDelay);

        // Three hundred more points, 500 in all, must move the level on and change the background
        // colour.
        play.scoreBoard.addScore(300);
        assertNotEquals(firstBackground, PlayScreen.background);

        int record = Phone.highScore() + 10;
        // This lifts the score to the record plus ten. Reloading must then read that value back
        // from storage, which shows that addScore saved it.
        play.scoreBoard.addScore(record - Phone.score());
        play.scoreBoard.loadHighScore();
        assertEquals(record, Phone.highScore());
    }

    @Test
    public void aCrackingBrickVanishesAndIsNotLandedOnAgain() throws Exception {
        PlayScreen play = Phone.newGame();
        Platform brick = play.items[0].platform;
        // Landing clears steady only for a type 3 brick, so index 14 must pick a cracking,
        // two-frame brick.
        brick.brickTypeIndex = 14;
        Phone.alone(play);
        updateUntilLanding(play, 100);
        assertFalse(brick.steady);
        play.update();
        // One update after the landing, the brick shows its second, cracked frame.
        assertEquals(1, brick.brickSpriteFrames.getFrame());

        for (int i = 0; i < 100 && brick.shown; i++) play.update();
        assertFalse(brick.shown);
        int score = Phone.score();
        // With the brick hidden the doodle falls through it, so the game ends with no new landing
        // points.
        for (int i = 0; i < 100 && PlayScreen.playing; i++) play.update();
        assertFalse(PlayScreen.playing);
        assertEquals(score, Phone.score());
    }
}
