/*
 * Moves one brick and keeps the Item it carries (owner) positioned on it.
 * brickTypes[brickTypeIndex] gives the kind: 1 draws the flat sprite and slides side to side, 2
 * draws the plain sprite, 3 draws a two-frame sprite that cracks and vanishes once steady is
 * cleared. The static scrollState, set by DoodleCanvas, moves bricks down while FALLING; a brick
 * passing below the screen wraps to the top with a new kind, x and item type. loadImages must run
 * before paint or update.
 */
package MyGame;

public final class Platform {
    private javax.microedition.lcdui.Image brickImage = null;
    private javax.microedition.lcdui.Image brickImage1 = null;
    private javax.microedition.lcdui.Image brickImage0 = null;


    public javax.microedition.lcdui.game.Sprite brickSprite = null;
    public javax.microedition.lcdui.game.Sprite brickSpriteFrames = null;
    public javax.microedition.lcdui.game.Sprite brickSpriteFlat = null;

    public int x = 0, y = 0;
    private int slideDirection, DIR_RIGHT_PLATFORM = 2, DIR_LEFT_PLATFORM = 1;


    /**
     * One entry is 1, two are 3 and the rest 2; reset picks index 2, a plain brick.
     */
    int brickTypes[] = new int[]{2,1,2,2,2,2,2,2,2,2,2,2,2,2,3,3};
    int brickTypeIndex=0;
    private int waitFrame=0;

    public static int scrollState = 0;

    public static int STATE_FALLING = 1, STATE_STATIC = 2;
    private static int SLIDE_STEP = 3, SCROLL_STEP = 5;
    public Item owner;

    private int  frameColumns = 2, frameRows = 1;

    /** False while a two-frame brick cracks under the doodle. */
    public boolean steady = true;
    /** False once a cracked brick is hidden, until it recycles. */
    public boolean shown = true;

    public Platform(Item owner) {
        this.owner = owner;
    }


    public final void loadImages() {

        try {
            this.brickImage = Globals.scaleImage(javax.microedition.lcdui.Image.createImage("/page3/play/brick.png"), Globals.screenWidth / 5, Globals.screenWidth / 15);
            this.brickSprite = new javax.microedition.lcdui.game.Sprite(this.brickImage, this.brickImage.getWidth(), this.brickImage.getHeight());

            this.brickImage1 = Globals.scaleImage(javax.microedition.lcdui.Image.createImage("/page3/play/brick1.png"), Globals.screenWidth / 5 * frameColumns, Globals.screenWidth / 15 * frameRows);
            this.brickSpriteFrames = new javax.microedition.lcdui.game.Sprite(this.brickImage1, this.brickImage1.getWidth() / frameColumns, this.brickImage1.getHeight() / frameRows);

            this.brickImage0 = Globals.scaleImage(javax.microedition.lcdui.Image.createImage("/page3/play/brick0.png"), Globals.screenWidth / 5, Globals.screenWidth / 15);
            this.brickSpriteFlat = new javax.microedition.lcdui.game.Sprite(this.brickImage0, this.brickImage0.getWidth(), this.brickImage0.getHeight());
        } catch (Exception e) {
        }
    }

    public final void reset(int initialX, int initialY) {
        this.x = initialX;
        this.y = initialY;


        slideDirection = DIR_RIGHT_PLATFORM;


        // scrollState is static, so resetting any brick stops scrolling for all of them.
        scrollState = STATE_STATIC;
        brickTypeIndex=2;
        steady = true;
        waitFrame=0;
        shown = true;
    }


    public final void paint(javax.microedition.lcdui.Graphics g) {

        if(brickTypes[brickTypeIndex]==2){
            this.brickSprite.setPosition(x, y);
            this.brickSprite.paint(g);
        }
        if(brickTypes[brickTypeIndex]==3) {
            this.brickSpriteFrames.setPosition(x, y);
            this.brickSpriteFrames.paint(g);
            // After drawing, the frame returns to 0 and visibility follows shown, so both take
            // effect on the next paint; update sets frame 1 again while the brick cracks.
            this.brickSpriteFrames.setFrame(0);
            this.brickSpriteFrames.setVisible(shown);
        }
        if(brickTypes[brickTypeIndex]==1) {
            this.brickSpriteFlat.setPosition(x, y);
            this.brickSpriteFlat.paint(g);
        }

    }



    public final void update() {

        // Flat bricks bounce between the screen edges at SLIDE_STEP pixels per update and carry
        // the item's centre along.
        if(brickTypes[brickTypeIndex]==1) {
            if (x > Globals.screenWidth - this.brickSpriteFlat.getWidth())
                slideDirection = DIR_LEFT_PLATFORM;


            if (x < 0) slideDirection = DIR_RIGHT_PLATFORM;


            if (slideDirection == DIR_RIGHT_PLATFORM) {
                x += SLIDE_STEP;
                owner.x = x + owner.sprite.getWidth() / 2;
            }


            if (slideDirection == DIR_LEFT_PLATFORM) {
                x -= SLIDE_STEP;
                owner.x = x + owner.sprite.getWidth() / 2;
            }
        }




        // Any other state, including the initial 0, becomes STATIC; while a Booster is active the
        // scroll doubles to 10 pixels per update.
        if (scrollState == STATE_FALLING) {
            if(Booster.state == Booster.ACTIVE) this.y += 2* SCROLL_STEP;
            else this.y += SCROLL_STEP;
            owner.y = this.y - owner.sprite.getHeight() / 2;
        }
         else {
            scrollState = STATE_STATIC;
        }


        // For a 320-high, 240-wide screen bricks are 16 high, so a brick at y 352 or more jumps to
        // y -32.
        if (y >= Globals.screenHeight+Globals.screenHeight/5-2*this.brickSpriteFlat.getHeight()) {

            y = -2*this.brickSpriteFlat.getHeight();
            shown = true;
            // Rerolls the item type and raises the flag that matches the chosen types entry; this
            // method only sets these flags.
            owner.typeIndex = Globals.random(0, owner.types.length - 1);


            if (owner.types[owner.typeIndex] == 1) {
                owner.typeOneActive = true;
            }
            else if (owner.types[owner.typeIndex] == 2) {
                owner.typeTwoActive = true;
            }
            else if (owner.types[owner.typeIndex] == 3) {
                owner.typeThreeActive = true;
            }
            else if(owner.types[owner.typeIndex] == 0){
                owner.typeZeroActive   = true;
            }

            // The lower bound of 1 keeps index 0 out of every recycle draw.
            brickTypeIndex = Globals.random(1, brickTypes.length-1);


            // The new x lies at least one brick width in from each edge; the item is recentred on
            // it and its effect animation restarts.
            x = Globals.random(this.brickSprite.getWidth(), Globals.screenWidth - this.brickSprite.getWidth()); //PICK RANDOMLY LEFT AND RIGHT.
            owner.x = x + owner.sprite.getWidth() / 2;
            owner.y = y - owner.sprite.getHeight() / 2;
            owner.effectSprite.setFrame(0);
        }
        // Once steady is cleared, frame 1 shows for about frameDelay/2 updates. Then the brick
        // is hidden until it recycles.
        if(!steady){
            if(waitFrame>Globals.frameDelay/2){
                steady = true;
                this.brickSpriteFrames.setFrame(0);
                shown=false;
            }
            waitFrame++;
            this.brickSpriteFrames.setFrame(1);
        }
        else waitFrame = 0;

    }
}
