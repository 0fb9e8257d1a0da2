package MyGame;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

/**
 * The game: the doodle, the bricks with their items, and the score.
 */
public final class PlayScreen extends javax.microedition.lcdui.Canvas {
    /** False once the doodle falls off the bottom or hits an enemy. */
    public static boolean playing = false;
    /** The level's colour, set by LevelManager. */
    public static int background = 0;

    public midMain midlet;
    public Item[] items = new Item[6];
    public DoodleCanvas doodle;
    public ScoreBoard scoreBoard;

    public PlayScreen(midMain midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);
        for (int i = 0; i < items.length; i++) items[i] = new Item(this);
        doodle = new DoodleCanvas(items[0].platform);
        scoreBoard = new ScoreBoard(this);
    }

    public final void load() {
        doodle.loadImages();
        for (int i = 0; i < items.length; i++) items[i].loadImages();
    }

    /**
     * A new game.
     */
    public final void start(int arg) {
        scoreBoard.loadHighScore();
        Globals.frameDelay = 100;
        LevelManager.setLevel(-1);
        Booster.state = Booster.IDLE;

        // Spread evenly over the height a brick travels before it recycles, e.g. 320 high -> 64 px
        // apart, less than one jump. The lowest brick is centred, under the doodle.
        int brickWidth = items[0].platform.brickSprite.getWidth();
        int gap = (Globals.screenHeight + Globals.screenHeight / 5) / items.length;
        for (int i = 0; i < items.length; i++) {
            Item item = items[i];
            item.typeZeroActive = item.typeOneActive = item.typeTwoActive = item.typeThreeActive = false;
            item.effectSprite.setVisible(false);
            int x = i == 0 ? (Globals.screenWidth - brickWidth) / 2 : Globals.random(brickWidth, Globals.screenWidth - brickWidth);
            item.platform.reset(x, Globals.screenHeight - item.platform.brickSprite.getHeight() - i * gap);
        }
        doodle.reset(items[0].platform.x, items[0].platform.y);

        playing = true;
        midlet.sound.playSound(1);
        Globals.currentScreen = Globals.SCREEN_PLAY;
        Display.getDisplay(midlet).setCurrent(this);
    }

    public final void update() {
        if (!playing) {
            midlet.loadingCanvas.show(0, 0);
            return;
        }
        doodle.update();
        doodle.doodleSprite.setPosition(doodle.x, doodle.y);
        Booster.update();
        for (int i = 0; i < items.length; i++) {
            items[i].platform.update();
            items[i].update(doodle);
        }
        land();
        repaint();
    }

    /**
     * A falling doodle whose feet reach the top of a shown brick under it stands on it and jumps
     * again.
     */
    private void land() {
        if (DoodleCanvas.jumpState != DoodleCanvas.STATE_DOWN) return;
        int width = doodle.doodleSprite.getWidth(), height = doodle.doodleSprite.getHeight();
        for (int i = 0; i < items.length; i++) {
            Platform platform = items[i].platform;
            // The three kinds of brick sprite are one size.
            int top = platform.y, brickWidth = platform.brickSprite.getWidth();
            if (platform.shown && doodle.y + height >= top && doodle.y + height <= top + platform.brickSprite.getHeight()
                    && doodle.x < platform.x + brickWidth && doodle.x + width > platform.x) {
                doodle.y = top - height;
                DoodleCanvas.jumpState = DoodleCanvas.STATE_UP;
                DoodleCanvas.jumpDistance = 0;
                scoreBoard.addScore(10);
                // A two-frame brick cracks and then hides.
                if (platform.brickTypes[platform.brickTypeIndex] == 3) platform.steady = false;
                return;
            }
        }
    }

    protected final void paint(Graphics g) {
        g.setColor(background);
        g.fillRect(0, 0, getWidth(), getHeight());
        for (int i = 0; i < items.length; i++) items[i].platform.paint(g);
        for (int i = 0; i < items.length; i++) items[i].paint(g);
        doodle.paint(g);
        scoreBoard.draw(g);
    }

    protected final void keyPressed(int key) {
        doodle.keyPressed(key);
    }

    protected final void keyReleased(int key) {
        doodle.keyReleased(key);
    }

    protected final void pointerPressed(int x, int y) {
        doodle.setTouchX(x);
    }

    protected final void pointerReleased(int x, int y) {
        DoodleCanvas.resetMoveMode();
    }
}
