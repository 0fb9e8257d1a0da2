/*
 * Draws and moves the player character: loadImages builds the sprite sheet and start message,
 * reset sets it on a brick, update advances one frame and paint draws it. update runs a fixed
 * rise-then-fall jump and steering from touch or keys. While the sprite is above scrollY, update
 * sets the shared Platform.scrollState so the bricks scroll down. loadImages must succeed before
 * reset, paint or update, since all three use doodleSprite.
 */
package MyGame;

import javax.microedition.lcdui.Image;

public final class DoodleCanvas extends javax.microedition.lcdui.Canvas {
    private javax.microedition.lcdui.Image doodleImage = null;
    private javax.microedition.lcdui.Image messageImage = null;

    private static int jumpHeight = 0;
    // counts frames while the start message is shown
    private int messageFrame = 0;
    public javax.microedition.lcdui.game.Sprite doodleSprite = null;

    public int[][] frameMap = new int[][]{{0, 1, 2, 3}, {4, 5, 6, 7}, {8, 9, 10, 11}};

    public static int jumpState = 0, STATE_UP = 1, STATE_DOWN = 2;
    public static int jumpDistance = 0;





    private static int scrollY = 0;

    public int x = 0;
    private int frameTick = 0, frameColumns = 4, frameRows = 3, speed = 5, STEERING = 1;
    public int y = 0;
    private Platform platform = null;



    private static int moveMode = 0, IDLE = 2;
    private static int startY;
    private static int touchX = 0;
    private static int DIR_RIGHT = 1, DIR_LEFT = 2, keyDir;


    public DoodleCanvas(Platform platform) {
        this.platform = platform;
    }



    public final void loadImages() {
        try {
            // A result above 2 drops by one, so a 3 maps to 2; the same index picks both the
            // doodle sheet and its matching message image.
            int imageRandom = Globals.random(0, 3);   if (imageRandom > 2) imageRandom--;

            // Landscape frames are 0.15 by 0.2 of the width and portrait frames 0.2 of the height
            // square, times 4 columns by 3 rows; a 320-high portrait screen gives 64x64 frames in
            // a 256x192 sheet.
            if (Globals.screenHeight < Globals.screenWidth)
                this.doodleImage = Globals.scaleImage(javax.microedition.lcdui.Image.createImage("/page3/play/doodle" + imageRandom + ".png"), (int) (Globals.screenWidth * .15) * frameColumns, (int) (Globals.screenWidth * .2) * frameRows);
            else
                this.doodleImage = Globals.scaleImage(javax.microedition.lcdui.Image.createImage("/page3/play/doodle" + imageRandom + ".png"), (int) (Globals.screenHeight * .2) * frameColumns, (int) (Globals.screenHeight * .2) * frameRows);

            this.messageImage = Globals.scaleImage(Image.createImage("/page3/play/message" + imageRandom + ".png"), Globals.screenWidth, Globals.screenWidth/4);

            this.doodleSprite = new javax.microedition.lcdui.game.Sprite(this.doodleImage, this.doodleImage.getWidth() / frameColumns, this.doodleImage.getHeight() / frameRows);
            this.doodleSprite.setFrameSequence(frameMap[0]);
        } catch (Exception e) {

        }
    }



    public final void reset(int brickX, int brickY) {
        x = brickX + this.doodleSprite.getWidth() / 2;
        startY = y = brickY - this.doodleSprite.getHeight();


        // With a 320 screen and a 64 sprite this is 96, so at speed 5 the jump turns on the 20th
        // update, when jumpDistance reaches 100.
        jumpHeight = Globals.screenHeight / 5 + this.doodleSprite.getHeight() / 2;
        jumpState = DoodleCanvas.STATE_UP;
        jumpDistance = 0;


        moveMode = IDLE;


        touchX = 0;


        // When the sprite's top is above this line, update makes the bricks scroll; 320 high with
        // a 64 sprite gives 96.
        scrollY = Globals.screenHeight / 2 - this.doodleSprite.getHeight();



        frameTick = 0;

        messageFrame = 0;
    }



    public final void paint(javax.microedition.lcdui.Graphics g) {

        this.doodleSprite.setPosition(x, y);

        this.doodleSprite.paint(g);
        // About two seconds' worth of frames, for example 20 at the initial 100 ms delay; it
        // follows the current frameDelay, which shrinks as the score rises.
        int showMessageTime = 2000/Globals.frameDelay;
        if(messageFrame<showMessageTime){
            g.drawImage(this.messageImage, 0, 0,0);
        }

    }

    /**
     * On an exact centre touch neither the facing nor, in update, the position changes; clearing
     * keyDir stops key-driven motion.
     */
    public final void setTouchX(int pointerX) {
        touchX = pointerX;
        keyDir = 0;
        moveMode = STEERING;

        if (touchX < Globals.screenWidth / 2) {
            doodleSprite.setTransform(javax.microedition.lcdui.game.Sprite.TRANS_MIRROR);
        } else if (touchX > Globals.screenWidth / 2)
            doodleSprite.setTransform(javax.microedition.lcdui.game.Sprite.TRANS_NONE);
    }

    public final static void resetMoveMode() {
        moveMode = IDLE;
    }

    public final void update() {
        int showMessageTime = 2000/Globals.frameDelay;
        // Counts one past the limit and then stops, so paint's strict comparison keeps the message
        // hidden afterwards.
        if(messageFrame<=showMessageTime)
            messageFrame++;
        // frameTick counts 0 to 5, so the animation advances every sixth update.
        if (frameTick > 4) {
            this.doodleSprite.nextFrame();
            frameTick = 0;
        } else frameTick++;



        if (moveMode == STEERING) {
            // A touchX of 0 means keys are steering (keyPressed zeroes it), so this branch acts
            // only on touch input.
            if (touchX < Globals.screenWidth / 2 && touchX > 0 && this.x > 0)
                this.x -= speed;
             else if (touchX > Globals.screenWidth / 2 && this.x < Globals.screenWidth - this.doodleSprite.getHeight() / 2)
                this.x += speed;
        }



        if (jumpState == STATE_UP) {
            this.y -= speed;
            jumpDistance += speed;
        }



        // The fall step below runs in the same update, so on the turning update the sprite goes up
        // and back down by speed.
        if (jumpHeight < jumpDistance) {
            jumpState = STATE_DOWN;
            jumpDistance = 0;
        }



        if (jumpState == STATE_DOWN)  this.y += speed;



        // Exactly at scrollY the platform state is left unchanged.
        if (this.y < scrollY) Platform.scrollState = Platform.STATE_FALLING;

        if (this.y > scrollY) Platform.scrollState = Platform.STATE_STATIC;


        if (moveMode == STEERING) {
            if (keyDir == DIR_RIGHT && (this.x < Globals.screenWidth - this.doodleSprite.getWidth())) this.x += speed;

            if (keyDir == DIR_LEFT && (this.x > this.doodleSprite.getWidth() / 2))   this.x -= speed;
        }
        // The game ends once the sprite's bottom is more than an eighth of its height below the
        // screen, and the music stops.
        if(this.y + this.doodleSprite.getHeight() > Globals.screenHeight+this.doodleSprite.getHeight()/8) {
                PlayScreen.playing = false;
                platform.owner.screen.midlet.sound.stopSound(1);

        }
    }


    protected final void keyPressed(int key) {

        int action = this.getGameAction(key);
        // Zeroing touchX disables touch steering; any other game action still sets STEERING but
        // keeps the previous keyDir.
        touchX = 0;
        moveMode = STEERING;

        switch (action) {
            case javax.microedition.lcdui.Canvas.RIGHT:
                doodleSprite.setTransform(javax.microedition.lcdui.game.Sprite.TRANS_NONE);
                keyDir = DIR_RIGHT;
                break;

            case javax.microedition.lcdui.Canvas.LEFT:
                doodleSprite.setTransform(javax.microedition.lcdui.game.Sprite.TRANS_MIRROR);
                keyDir = DIR_LEFT;
            break;

            default:
            break;
        }
    }


    public final void keyReleased(int key) {
        moveMode = IDLE;
    }
}
