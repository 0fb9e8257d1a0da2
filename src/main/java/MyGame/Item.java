package MyGame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * What a brick carries, by kind: 0 coin, 1 enemy, 2 booster, 3 mushroom. The kind
 * types[typeIndex] sits on the brick while its flag is set; Platform draws it at each recycle.
 */
public final class Item {
    public int x = 0, y = 0;
    /** One frame per kind. */
    public Sprite sprite = null;
    /** Played once where an item is picked up. */
    public Sprite effectSprite = null;

    /** The kinds to draw from: coins most often, enemies least. */
    public int[] types = new int[]{0, 0, 0, 0, 3, 3, 2, 1};
    public int typeIndex = 0;
    public boolean typeZeroActive = false, typeOneActive = false, typeTwoActive = false, typeThreeActive = false;

    public PlayScreen screen;
    public Platform platform;

    public Item(PlayScreen screen) {
        this.screen = screen;
        this.platform = new Platform(this);
    }

    public final void loadImages() {
        try {
            // Half a brick wide, e.g. 240 wide -> 24x24.
            int size = Globals.screenWidth / 10;
            Image itemImage = Globals.scaleImage(Image.createImage("/page3/play/items.png"), size * 4, size);
            this.sprite = new Sprite(itemImage, size, size);
            Image effectImage = Globals.scaleImage(Image.createImage("/page3/play/pickup.png"), size * 3, size);
            this.effectSprite = new Sprite(effectImage, size, size);
            this.effectSprite.setVisible(false);
        } catch (Exception e) {
        }
        platform.loadImages();
    }

    private boolean shown() {
        int kind = types[typeIndex];
        return kind == 0 ? typeZeroActive : kind == 1 ? typeOneActive : kind == 2 ? typeTwoActive : typeThreeActive;
    }

    public final void update(DoodleCanvas doodle) {
        if (effectSprite.isVisible()) {
            if (effectSprite.getFrame() < effectSprite.getFrameSequenceLength() - 1) effectSprite.nextFrame();
            else effectSprite.setVisible(false);
        }
        if (!shown()) return;

        sprite.setFrame(types[typeIndex]);
        sprite.setPosition(x, y);
        if (!doodle.doodleSprite.collidesWith(sprite, false)) return;

        effectSprite.setFrame(0);
        effectSprite.setPosition(x, y);
        effectSprite.setVisible(true);
        SoundManager sound = screen.midlet.sound;
        switch (types[typeIndex]) {
            case 0:
                typeZeroActive = false;
                screen.scoreBoard.addScore(50);
                sound.playSound(2);
                break;
            case 1:
                // An enemy ends the game as a fall does.
                typeOneActive = false;
                sound.playSound(3);
                PlayScreen.playing = false;
                sound.stopSound(1);
                break;
            case 2:
                typeTwoActive = false;
                sound.playSound(4);
                Booster.start();
                break;
            default:
                typeThreeActive = false;
                screen.scoreBoard.addScore(100);
                sound.playSound(5);
        }
    }

    public final void paint(Graphics g) {
        if (shown()) sprite.paint(g);
        effectSprite.paint(g);
    }
}
