package MyGame;

import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * State and helpers shared by all screens. midMain fills in the screen size, fonts and score box
 * at start.
 */
public final class Globals {
    public static int screenWidth = 0, screenHeight = 0;

    /** Milliseconds GameLoop sleeps between updates. */
    public static int frameDelay = 100;

    /** 0 is the home screen. */
    public static int currentScreen = 0;
    public static final int SCREEN_PLAY = 1, SCREEN_LOADING = 2;

    public static boolean soundOn = true;

    public static Font font = null, scoreFont = null;
    public static Image scoreBox = null;
    public static int scoreBoxY = 0;

    private static final Random generator = new Random();

    /**
     * A whole number from min to max, both included.
     */
    public static int random(int min, int max) {
        return min + generator.nextInt(max - min + 1);
    }

    /**
     * Resamples the image to w x h, nearest pixel, keeping its transparency.
     */
    public static Image scaleImage(Image source, int w, int h) {
        int sourceWidth = source.getWidth(), sourceHeight = source.getHeight();
        int[] sourcePixels = new int[sourceWidth * sourceHeight];
        source.getRGB(sourcePixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);

        int[] pixels = new int[w * h];
        for (int row = 0; row < h; row++) {
            for (int column = 0; column < w; column++) {
                pixels[row * w + column] = sourcePixels[(row * sourceHeight / h) * sourceWidth + column * sourceWidth / w];
            }
        }
        return Image.createRGBImage(pixels, w, h, true);
    }

    /**
     * Draws the text in the current font, centred on centreX, its top at y.
     */
    public static void drawText(String text, Graphics g, int centreX, int y) {
        g.drawString(text, centreX, y, Graphics.TOP | Graphics.HCENTER);
    }
}
