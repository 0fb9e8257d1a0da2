package MyGame;

/**
 * Each level gives the play screen another background colour.
 */
public final class LevelManager {
    private static final int[] backgrounds = new int[]{0x87ceeb, 0xffe4b5, 0x98fb98, 0xdda0dd};

    /**
     * Level -1, a new game, takes the first colour and level n colour n + 1, wrapping round.
     */
    public static void setLevel(int level) {
        PlayScreen.background = backgrounds[(level + 1) % backgrounds.length];
    }
}
