package MyGame;

/**
 * One thread updates the current screen, sleeping frameDelay between ticks.
 */
public final class GameLoop implements Runnable {
    private HomeScreen aboutScreen;
    private PlayScreen menuScreen;
    private LoadingCanvas M_GameCanvas;

    public GameLoop(final HomeScreen aboutScreen, final PlayScreen menuScreen, final LoadingCanvas gameCanvas) {
        this.aboutScreen = aboutScreen;
        this.menuScreen = menuScreen;
        this.M_GameCanvas = gameCanvas;

        // Starts at 100 ms, about 10 updates per second. ScoreBoard lowers it as the score rises.
        Globals.frameDelay = 100;

        final Thread loopThread = new Thread(this);
        loopThread.start();
    }

    public final void run() {
        while (true) {
            if (Globals.currentScreen == 0) {
                aboutScreen.update();
            } else if (Globals.currentScreen == Globals.SCREEN_PLAY) {
                menuScreen.update();
            } else if (Globals.currentScreen == Globals.SCREEN_LOADING) {

                // first load the target screen, then start it
                if (M_GameCanvas.progress == Globals.screenWidth / 4) {
                    // Progress values act as stage markers: a quarter width means load, width - 20
                    // means start, and 10 means done.
                    M_GameCanvas.progress = Globals.screenWidth / 2;                     if (LoadingCanvas.target == 0) M_GameCanvas.midlet.homeScreen.load();                       else if (LoadingCanvas.target == Globals.SCREEN_PLAY) M_GameCanvas.midlet.playScreen.load();
                    M_GameCanvas.progress = Globals.screenWidth - 20;
                }


                // This check follows the load in the same pass, so load and start happen in one
                // tick.
                if (M_GameCanvas.progress == Globals.screenWidth - 20) {
                    if (LoadingCanvas.target == 0) M_GameCanvas.midlet.homeScreen.start(LoadingCanvas.screenArg);   else if (LoadingCanvas.target == Globals.SCREEN_PLAY) M_GameCanvas.midlet.playScreen.start(LoadingCanvas.screenArg);
                    // 10 matches neither stage, so nothing repeats until progress is set to a
                    // quarter width again.
                    M_GameCanvas.progress = 10;
                }
            }

            try {
                Thread.sleep(Globals.frameDelay);
            } catch (Exception e) {

            }
        }
    }
}
