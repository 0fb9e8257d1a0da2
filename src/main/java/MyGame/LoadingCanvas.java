package MyGame;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

/**
 * Shown while GameLoop loads and starts the screen asked for. progress is the width of the bar.
 */
public final class LoadingCanvas extends javax.microedition.lcdui.Canvas {
    /** The screen to load: 0 home, Globals.SCREEN_PLAY. */
    public static int target = 0;
    /** Handed to the target's start. */
    public static int screenArg = 0;

    public int progress = 0;
    public midMain midlet;

    public LoadingCanvas(midMain midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);
    }

    /**
     * Asks for a screen: GameLoop loads and starts it on its next pass.
     */
    public final void show(int screen, int arg) {
        // Shown first, so that the target's own setCurrent comes after it.
        Display.getDisplay(midlet).setCurrent(this);
        target = screen;
        screenArg = arg;
        progress = Globals.screenWidth / 4;
        Globals.currentScreen = Globals.SCREEN_LOADING;
    }

    protected final void paint(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0xffffff);
        g.fillRect(0, getHeight() / 2 - 5, progress, 10);
    }
}
