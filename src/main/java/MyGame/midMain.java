package MyGame;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet. Its first start sets up Globals, the sound, the screens and the GameLoop, then asks
 * the loading canvas for the home screen.
 */
public final class midMain extends MIDlet {
    public SoundManager sound = null;
    public HomeScreen homeScreen = null;
    public PlayScreen playScreen = null;
    public LoadingCanvas loadingCanvas = null;

    protected final void startApp() {
        // A start after a pause goes on where the game was.
        if (loadingCanvas != null) return;

        loadingCanvas = new LoadingCanvas(this);
        Globals.screenWidth = loadingCanvas.getWidth();
        Globals.screenHeight = loadingCanvas.getHeight();
        Globals.font = Globals.scoreFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
        try {
            Globals.scoreBox = Globals.scaleImage(Image.createImage("/page3/play/scorebox.png"), Globals.screenWidth / 3, Globals.screenWidth / 8);
        } catch (Exception e) {
        }
        Globals.scoreBoxY = 2;

        sound = new SoundManager(this);
        homeScreen = new HomeScreen(this);
        playScreen = new PlayScreen(this);
        new GameLoop(homeScreen, playScreen, loadingCanvas);
        loadingCanvas.show(0, 0);
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
    }
}
