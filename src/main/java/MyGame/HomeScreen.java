/*
 * Runs the home screen. A tap in the upper half or the FIRE action asks the loading canvas for a
 * new game. A tap in the lower half or the pound key flips Globals.soundOn and redraws. start
 * marks screen 0 as current and shows this canvas, update only repaints, and paint reads the sound
 * flag, so the second line follows each flip.
 */
package MyGame;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

/**
 * Two lines: Play in the upper half of the screen, the sound setting in the lower half.
 */
public final class HomeScreen extends javax.microedition.lcdui.Canvas {
    private midMain midlet;

    public HomeScreen(midMain midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);
    }

    /**
     * Nothing to load: the home screen draws text only.
     */
    public final void load() {
    }

    public final void start(int arg) {
        Globals.currentScreen = 0;
        Display.getDisplay(midlet).setCurrent(this);
    }

    public final void update() {
        repaint();
    }

    protected final void paint(Graphics g) {
        g.setColor(0x87ceeb);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0x000000);
        g.setFont(Globals.font);
        Globals.drawText("Play", g, Globals.screenWidth / 2, Globals.screenHeight / 4);
        Globals.drawText(Globals.soundOn ? "Sound on" : "Sound off", g, Globals.screenWidth / 2, Globals.screenHeight * 3 / 4);
    }

    protected final void keyPressed(int key) {
        // The pound key is checked before the game action, so it only flips the sound and never
        // starts a game.
        if (key == KEY_POUND) flipSound();
        else if (getGameAction(key) == FIRE) midlet.loadingCanvas.show(Globals.SCREEN_PLAY, 0);
    }

    protected final void pointerPressed(int x, int y) {
        // The split at half the height falls between the two lines, which are drawn at a quarter
        // and at three quarters of the height.
        if (y < Globals.screenHeight / 2) midlet.loadingCanvas.show(Globals.SCREEN_PLAY, 0);
        else flipSound();
    }

    private void flipSound() {
        Globals.soundOn = !Globals.soundOn;
        repaint();
    }
}
