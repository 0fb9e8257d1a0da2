package MyGame;

import javax.microedition.lcdui.Image;

/**
 * Player character. It moves sideways by touch or keys, rises a fixed height, then falls.
 */
public final class DoodleCanvas extends javax.microedition.lcdui.Canvas {
    private javax.microedition.lcdui.Image doodleImage = null;
    private javax.microedition.lcdui.Image messageImage = null;

    private static int jumpHeight = 0;
    // counts frames while the start message is shown
    private int animationFrame = 0;
    public javax.microedition.lcdui.game.Sprite doodleSprite = null;

    /**
     * Each row is a four-frame sequence of the 4x3 sheet. Only row 0 is used here.
     */
    public int[][] frameMap = new int[][]{{0, 1, 2, 3}, {4, 5, 6, 7}, {8, 9, 10, 11}};

    public static int jumpState = 0, STATE_UP = 1, STATE_DOWN = 2;
    public static int jumpDistance = 0;





    private static int landingY = 0;

    public int x = 0;
    private int frameTick = 0, maxFrameWidth = 4, maxFrameHeight = 3, speed = 5, DIR_NONE = 1;
    public int y = 0;
    private Platform platform = null;



    private static int moveMode = 0, KEY_IDLE = 2;
    private static int moveState;
    private static int touchX = 0;
    // in update() DIR_LEFT pushes the doodle right and DIR_RIGHT pushes it left
    private static int DIR_LEFT = 1, DIR_RIGHT = 2, keyDir;


    public DoodleCanvas(Platform platform) {
        this.platform = platform;
    }



    public final void loadImages() {
        try {
            // A value of 3 is folded to 2, so the index names one of three doodle/message image
            // pairs.
            int imageRandom = Globals.random(0, 3);   if (imageRandom > 2) imageRandom--;

            // Landscape sizes frames from the width (15% wide, 20% tall). Otherwise frames are 20%
            // of the height, e.g. 320 high -> 64x64 frames, a 256x192 sheet.
            if (Globals.screenHeight < Globals.screenWidth)
                this.doodleImage = Globals.scaleImage(javax.microedition.lcdui.Image.createImage("/page3/play/doodle" + imageRandom + ".png"), (int) (Globals.screenWidth * .15) * maxFrameWidth, (int) (Globals.screenWidth * .2) * maxFrameHeight);
            else
                this.doodleImage = Globals.scaleImage(javax.microedition.lcdui.Image.createImage("/page3/play/doodle" + imageRandom + ".png"), (int) (Globals.screenHeight * .2) * maxFrameWidth, (int) (Globals.screenHeight * .2) * maxFrameHeight);

            this.messageImage = Globals.scaleImage(Image.createImage("/page3/play/message" + imageRandom + ".png"), Globals.screenWidth, Globals.screenWidth/4);

            this.doodleSprite = new javax.microedition.lcdui.game.Sprite(this.doodleImage, this.doodleImage.getWidth() / maxFrameWidth, this.doodleImage.getHeight() / maxFrameHeight);
            this.doodleSprite.setFrameSequence(frameMap[0]);
        } catch (Exception e) {

        }
    }



    /**
     * Stands the doodle on the given point and starts a fresh upward jump.
     */
    public final void reset(int prevX, int prevY) {
        x = prevX + this.doodleSprite.getWidth() / 2;
        moveState = y = prevY - this.doodleSprite.getHeight();


        // E.g. 320 high with a 64 px sprite gives a 96 px jump.
        jumpHeight = Globals.screenHeight / 5 + this.doodleSprite.getHeight() / 2;
        jumpState = DoodleCanvas.STATE_UP;
        jumpDistance = 0;


        moveMode = KEY_IDLE;


        touchX = 0;


        // Above this line the platforms scroll down instead of the doodle rising further.
        landingY = Globals.screenHeight / 2 - this.doodleSprite.getHeight();



        frameTick = 0;

        animationFrame = 0;
    }



    public final void paint(javax.microedition.lcdui.Graphics g1) {

        this.doodleSprite.setPosition(x, y);

        this.doodleSprite.paint(g1);
        // The message shows for about 2 seconds: 2000 ms / frameDelay frames, e.g. 20 frames at
        // 100 ms. It is recomputed because frameDelay shrinks as the score rises.
        int showMessageTime = 2000/Globals.frameDelay;
        if(animationFrame<showMessageTime){
            g1.drawImage(this.messageImage, 0, 0,0);
        }

    }

    /**
     * A touch exactly at mid-screen keeps the current facing, and update() does not move the
     * doodle.
     */
    public final void setTouchX(int x1) {
        touchX = x1;
        keyDir = 0;
        moveMode = DIR_NONE;

        if (touchX < Globals.screenWidth / 2) {
            doodleSprite.setTransform(javax.microedition.lcdui.game.Sprite.TRANS_MIRROR);
        } else if (touchX > Globals.screenWidth / 2)
            doodleSprite.setTransform(javax.microedition.lcdui.game.Sprite.TRANS_NONE);
    }

    public final static void resetMoveMode() {
        moveMode = KEY_IDLE;
    }

    public final void update() {
        int showMessageTime = 2000/Globals.frameDelay;
        // Counting stops just past the limit, so the counter stays bounded.
        if(animationFrame<=showMessageTime)
            animationFrame++;
        // The animation advances on every sixth update.
        if (frameTick > 4) {
            this.doodleSprite.nextFrame();
            frameTick = 0;
        } else frameTick++;



        if (moveMode == DIR_NONE) {
            // touchX > 0 keeps the reset value 0 from moving the doodle.
            if (touchX < Globals.screenWidth / 2 && touchX > 0 && this.x > 0)
                this.x -= speed;
             else if (touchX > Globals.screenWidth / 2 && this.x < Globals.screenWidth - this.doodleSprite.getHeight() / 2)
                this.x += speed;
        }



        if (jumpState == STATE_UP) {
            this.y -= speed;
            jumpDistance += speed;
        }



        // The test is strictly greater, so the rise overshoots by up to one step, e.g. 96 -> 100
        // at speed 5.
        if (jumpHeight < jumpDistance) {
            jumpState = STATE_DOWN;
            jumpDistance = 0;
        }



        if (jumpState == STATE_DOWN)  this.y += speed;



        // Exactly at landingY the platform state is left unchanged.
        if (this.y < landingY) Platform.STATE_ACTIVE = Platform.STATE_FALLING;

        if (this.y > landingY) Platform.STATE_ACTIVE = Platform.STATE_STATIC;


        if (moveMode == DIR_NONE) {
            if (keyDir == DIR_LEFT && (this.x < Globals.screenWidth - this.doodleSprite.getWidth())) this.x += speed;

            if (keyDir == DIR_RIGHT && (this.x > this.doodleSprite.getWidth() / 2))   this.x -= speed;
        }
        // Game over once the sprite bottom passes the screen bottom by more than an eighth of its
        // height.
        if(this.y + this.doodleSprite.getHeight() > Globals.screenHeight+this.doodleSprite.getHeight()/8) {
                PlayScreen.playing = false;
                platform.owner.screen.midlet.sound.stopSound(1);

        }
    }


    protected final void keyPressed(int key) {

        // Game actions map device keys, so arrow and keypad equivalents both work.
        int keyCode = this.getGameAction(key);
        touchX = 0;
        moveMode = DIR_NONE;

        switch (keyCode) {
            case javax.microedition.lcdui.Canvas.RIGHT:
                doodleSprite.setTransform(javax.microedition.lcdui.game.Sprite.TRANS_NONE);
                keyDir = DIR_LEFT;
                break;

            case javax.microedition.lcdui.Canvas.LEFT:
                doodleSprite.setTransform(javax.microedition.lcdui.game.Sprite.TRANS_MIRROR);
                keyDir = DIR_RIGHT;
            break;

            default:
            break;
        }
    }


    /**
     * Any key release also stops touch movement, because both share moveMode.
     */
    public final void keyReleased(int key) {
        moveMode = KEY_IDLE;
    }
}
