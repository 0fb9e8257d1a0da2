package MyGame;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.media.Player;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertTrue;

/**
 * Starts midMain once per test JVM as the host does, and drives it.
 */
final class Phone {
    private static midMain midlet;

    static synchronized midMain start() throws InterruptedException {
        if (midlet == null) {
            Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "MyGame.midMain"});
            midlet = (midMain) MIDletBridge.getCurrentMIDlet();
            // After the start the home screen is shown.
            waitFor(() -> shown(midlet.homeScreen, 0));
        }
        return midlet;
    }

    static void home() throws InterruptedException {
        start().loadingCanvas.show(0, 0);
        waitFor(() -> shown(midlet.homeScreen, 0));
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The screen is shown and GameLoop is done loading it: a request before then is lost.
     */
    static boolean shown(Object screen, int current) {
        return Display.getDisplay(midlet).getCurrent() == screen && Globals.currentScreen == current && midlet.loadingCanvas.progress == 10;
    }

    /**
     * Home, then FIRE for a new game. GameLoop is then left idle, so that the test runs the
     * play updates itself.
     */
    static PlayScreen newGame() throws Exception {
        home();
        midlet.homeScreen.keyPressed(midlet.homeScreen.getKeyCode(Canvas.FIRE));
        waitFor(() -> shown(midlet.playScreen, Globals.SCREEN_PLAY));
        Globals.currentScreen = -1;
        Thread.sleep(300);
        return midlet.playScreen;
    }

    /**
     * Moves all bricks but the lowest, the doodle's, off the screen.
     */
    static void alone(PlayScreen play) {
        for (int i = 1; i < play.items.length; i++) play.items[i].platform.x = -1000;
    }

    static int score() throws Exception {
        return field(ScoreBoard.class, null, "score");
    }

    static int highScore() throws Exception {
        return field(ScoreBoard.class, null, "highScore");
    }

    static Player music() throws Exception {
        return field(SoundManager.class, start().sound, "musicPlayer");
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }
}
