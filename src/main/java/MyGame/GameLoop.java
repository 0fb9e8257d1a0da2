/*
 * Runs the game on its own thread, started by the constructor: every frameDelay milliseconds it
 * updates whichever screen Globals.currentScreen names, with 0 as the home screen. On the loading
 * screen loadingCanvas.progress acts as a handshake: only an exact quarter screen width triggers
 * loading the target, then progress moves to the start marker. The next check sees that marker in
 * the same pass, starts the target with screenArg and sets progress to 10.
 */
package MyGame;

public final class GameLoop implements Runnable {
    private HomeScreen homeScreen;
    private PlayScreen playScreen;
    private LoadingCanvas loadingCanvas;

    public GameLoop(final HomeScreen homeScreen, final PlayScreen playScreen, final LoadingCanvas loadingCanvas) {
        this.homeScreen = homeScreen;
        this.playScreen = playScreen;
        this.loadingCanvas = loadingCanvas;

        // The tick length is set before the thread starts; ScoreBoard later shortens it as the
        // score rises.
        Globals.frameDelay = 100;

        new Thread(this).start();
    }

    public final void run() {
        while (true) {
            if (Globals.currentScreen == 0) {
                homeScreen.update();
            } else if (Globals.currentScreen == Globals.SCREEN_PLAY) {
                playScreen.update();
            } else if (Globals.currentScreen == Globals.SCREEN_LOADING) {

                // first load the target screen, then start it
                if (loadingCanvas.progress == Globals.screenWidth / 4) {
                    loadingCanvas.progress = Globals.screenWidth / 2;                     if (LoadingCanvas.target == 0) loadingCanvas.midlet.homeScreen.load();                       else if (LoadingCanvas.target == Globals.SCREEN_PLAY) loadingCanvas.midlet.playScreen.load();
                    loadingCanvas.progress = Globals.screenWidth - 20;
                }


                if (loadingCanvas.progress == Globals.screenWidth - 20) {
                    if (LoadingCanvas.target == 0) loadingCanvas.midlet.homeScreen.start(LoadingCanvas.screenArg);   else if (LoadingCanvas.target == Globals.SCREEN_PLAY) loadingCanvas.midlet.playScreen.start(LoadingCanvas.screenArg);
                    loadingCanvas.progress = 10;
                }
            }

            try {
                Thread.sleep(Globals.frameDelay);
            } catch (Exception e) {

            }
        }
    }
}
