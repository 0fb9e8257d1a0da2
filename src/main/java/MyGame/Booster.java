package MyGame;

/**
 * Picked up as an item: while it is ACTIVE the bricks scroll twice as fast. It goes idle by
 * itself after DURATION play updates.
 */
public final class Booster {
    public static final int IDLE = 0, ACTIVE = 1;
    public static int state = IDLE;

    private static final int DURATION = 50;
    private static int updatesLeft = 0;

    public static void start() {
        state = ACTIVE;
        updatesLeft = DURATION;
    }

    /**
     * Called on every play update.
     */
    public static void update() {
        if (state == ACTIVE && --updatesLeft <= 0) state = IDLE;
    }
}
