/*
 * Holds the current and best score in statics shared by every instance and draws them in two
 * boxes, best on the left and current on the right. Each addScore raises and saves the high score
 * and can speed up or level the game.
 */
package MyGame;

import javax.microedition.lcdui.Graphics;

public final class ScoreBoard {

    private static int score = 0;
    private static int highScore = 0;


    public ScoreBoard(PlayScreen parentScreen) {
    }


    public final void loadHighScore() {
        score = 0;
        String savedHighScore;


        if ((savedHighScore = Storage.load("highScore").trim()) != null && savedHighScore.length() > 0) {
            highScore = Integer.parseInt(savedHighScore);
        } else {
            highScore = 0;
        }
    }

    public final void draw(Graphics g) {

        g.setColor(255, 0, 255);
        g.setFont(Globals.font);

        g.drawImage(Globals.scoreBox, 0, Globals.scoreBoxY, 0);
        Globals.drawText("" + highScore, g, Globals.scoreBox.getWidth() / 2, Globals.scoreBoxY + (Globals.scoreBox.getHeight() - Globals.scoreFont.getHeight()) / 2);


        g.drawImage(Globals.scoreBox, Globals.screenWidth - Globals.scoreBox.getWidth(), Globals.scoreBoxY, 0);
        Globals.drawText("" + score, g, Globals.screenWidth - (Globals.scoreBox.getWidth() / 2), Globals.scoreBoxY + (Globals.scoreBox.getHeight() - Globals.scoreFont.getHeight()) / 2);
    }

    public final void addScore(int points) {
        score += points;


        if (score > highScore) {
            highScore = score;
            Storage.save("highScore", "" + highScore);
        }


        // Only exact multiples trigger these: each hundred cuts frameDelay by 10 down to a floor
        // of 10 (100, 90 and so on), and each 500 sets level score/500 minus 1, so 500 gives 0 and
        // 1000 gives 1.
        if (score % 100 == 0) {
            if (Globals.frameDelay >= 20) {
                Globals.frameDelay -= 10;
            }
        }


        if (score % 500 == 0) {
            LevelManager.setLevel((score / 500) - 1);
        }
    }
}
