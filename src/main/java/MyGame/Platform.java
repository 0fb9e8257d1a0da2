package MyGame;

/**
 * One brick carrying its owner Item. It can slide sideways, scroll down and recycle above the
 * screen.
 */
public final class Platform {
    private javax.microedition.lcdui.Image brickImage = null;
    private javax.microedition.lcdui.Image brickImage1 = null;
    private javax.microedition.lcdui.Image brickImage0 = null;


    public javax.microedition.lcdui.game.Sprite brickSprite = null;
    public javax.microedition.lcdui.game.Sprite brickSpriteFrames = null;
    public javax.microedition.lcdui.game.Sprite brickSpriteFlat = null;

    public int x = 0, y = 0;
    private int moving_platform, DIR_RIGHT_PLATFORM = 2, DIR_LEFT_PLATFORM = 1;


    /**
     * Brick kind per step: 1 sliding flat brick, 2 plain, 3 two-frame brick. reset uses index 2, a
     * plain brick.
     */
    int brickTypes[] = new int[]{2,1,2,2,2,2,2,2,2,2,2,2,2,2,3,3};
    int stepCount=0;
    private int waitFrame=0;

    /**
     * This is static, so all platforms scroll together. DoodleCanvas sets it from the doodle's
     * height.
     */
    public static int STATE_ACTIVE = 0;

    public static int STATE_FALLING = 1, STATE_STATIC = 2;
    private static int XTRIMBS = 3, YTRIMBS = 5;
    public Item owner;

    private int  frameMaxWidth = 2, frameMaxHeight = 1;

    public boolean visibleA = true;
    public boolean visibleB = true;

    public Platform(Item a_owner) {
        this.owner = a_owner;
    }


    public final void loadImages() {

        try {
            // Each brick is a fifth of the screen width by a fifteenth, e.g. 240 wide -> 48x16.
            this.brickImage = Globals.scaleImage(javax.microedition.lcdui.Image.createImage("/page3/play/brick.png"), (int) Globals.screenWidth / 5, (int) Globals.screenWidth / 15);
            this.brickSprite = new javax.microedition.lcdui.game.Sprite(this.brickImage, this.brickImage.getWidth(), this.brickImage.getHeight());

            // The sheet is twice as wide, holding two frames side by side.
            this.brickImage1 = Globals.scaleImage(javax.microedition.lcdui.Image.createImage("/page3/play/brick1.png"), (int) Globals.screenWidth / 5 * frameMaxWidth, (int) Globals.screenWidth / 15 * frameMaxHeight);
            this.brickSpriteFrames = new javax.microedition.lcdui.game.Sprite(this.brickImage1, this.brickImage1.getWidth() / frameMaxWidth, this.brickImage1.getHeight() / frameMaxHeight);

            this.brickImage0 = Globals.scaleImage(javax.microedition.lcdui.Image.createImage("/page3/play/brick0.png"), (int) Globals.screenWidth / 5, (int) Globals.screenWidth / 15);
            this.brickSpriteFlat = new javax.microedition.lcdui.game.Sprite(this.brickImage0, this.brickImage0.getWidth(), this.brickImage0.getHeight());
        } catch (Exception e) {
        }
    }

    public final void reset(int initialX, int initialY) {
        this.x = initialX;
        this.y = initialY;


        moving_platform = DIR_RIGHT_PLATFORM;


        STATE_ACTIVE = STATE_STATIC;
        stepCount=2;
        visibleA = true;
        waitFrame=0;
        visibleB = true;
    }


    public final void paint(javax.microedition.lcdui.Graphics g1) {

        if(brickTypes[stepCount]==2){
            this.brickSprite.setPosition(x, y);
            this.brickSprite.paint(g1);
        }
        if(brickTypes[stepCount]==3) {
            this.brickSpriteFrames.setPosition(x, y);
            this.brickSpriteFrames.paint(g1);
            // Reset after painting, so frame 1 shows only on frames where update sets it.
            this.brickSpriteFrames.setFrame(0);
            this.brickSpriteFrames.setVisible(visibleB);
        }
        if(brickTypes[stepCount]==1) {
            this.brickSpriteFlat.setPosition(x, y);
            this.brickSpriteFlat.paint(g1);
        }

    }



    public final void update() {

        // Only type-1 bricks slide, bouncing between the screen edges 3 px per update and carrying
        // the owner item.
        if(brickTypes[stepCount]==1) {
            if (x > Globals.screenWidth - this.brickSpriteFlat.getWidth())
                moving_platform = DIR_LEFT_PLATFORM;


            if (x < 0) moving_platform = DIR_RIGHT_PLATFORM;


            if (moving_platform == DIR_RIGHT_PLATFORM) {
                x += XTRIMBS;
                owner.x = x + owner.sprite.getWidth() / 2;
            }


            if (moving_platform == DIR_LEFT_PLATFORM) {
                x -= XTRIMBS;
                owner.x = x + owner.sprite.getWidth() / 2;
            }
        }




        // Scrolls 5 px per update, or 10 with the booster active.
        if (STATE_ACTIVE == STATE_FALLING) {
            if(Booster.state == Booster.ACTIVE) this.y += 2* YTRIMBS;
            else this.y += YTRIMBS;
            owner.y = this.y - owner.sprite.getHeight() / 2;
        }
         else {
            STATE_ACTIVE = STATE_STATIC;
        }


        // Recycles once past the bottom, e.g. 320 high with 16 px bricks at y >= 352. It reappears
        // two brick heights above the top.
        if (y >= Globals.screenHeight+Globals.screenHeight/5-2*this.brickSpriteFlat.getHeight()) {

            y = -2*this.brickSpriteFlat.getHeight();
            visibleB = true;
            owner.typeIndex = Globals.random(0, owner.types.length - 1);


            // Only the matching flag is set. Flags already set are not cleared here.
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

            // The lower bound 1 skips the entry at index 0.
            stepCount = Globals.random(1, brickTypes.length-1);


            // Keeps the brick at least one brick width from either edge.
            x = Globals.random(this.brickSprite.getWidth(), Globals.screenWidth - this.brickSprite.getWidth()); //PICK RANDOMLY LEFT AND RIGHT.
            owner.x = x + owner.sprite.getWidth() / 2;
            owner.y = y - owner.sprite.getHeight() / 2;
            owner.effectSprite.setFrame(0);
        }
        // Once visibleA is cleared, frame 1 shows for about frameDelay/2 updates. Then the brick
        // is hidden until it recycles.
        if(!visibleA){
            if(waitFrame>Globals.frameDelay/2){
                visibleA = true;
                this.brickSpriteFrames.setFrame(0);
                visibleB=false;
            }
            waitFrame++;
            this.brickSpriteFrames.setFrame(1);
        }
        else waitFrame = 0;

    }
}
