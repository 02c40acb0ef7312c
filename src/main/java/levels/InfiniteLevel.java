/*
 * Runs the endless level: a magenta ground and the theme music set up on creation. On death it
 * stops the music and offers a high-score message before returning to the main panel. Running out
 * of fuel returns to that panel directly, and reaching a rocket does nothing.
 */
package levels;

import basics.Database;
import basics.MyProject;

import java.awt.Color;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.LineUnavailableException;
import javax.swing.JOptionPane;

public class InfiniteLevel extends GeneralLevel {

    public InfiniteLevel() {
        super(100, Color.magenta);
        custom = 3;
        try {
            MyProject.clip = AudioSystem.getClip();
            MyProject.playSound("SpaceHarrierTheme.wav");
        }
        catch (LineUnavailableException e1) {
            e1.printStackTrace();
        }
    }

    public void switchbackdead(MyProject mainframe) {
        MyProject.clip.stop();
        // Progress is divided by 100 to get steps, as in the step objective; a progress of 25,000
        // submits 250.
        if (Database.checkhighscore(getPlayer().progress / 100)) {
            int optionType = JOptionPane.DEFAULT_OPTION;
            int messageType = JOptionPane.PLAIN_MESSAGE;
            Object[] selValues = {"OK"};
            JOptionPane.showOptionDialog(null,
                    "Congratulations, you were able to improve your highscore", "New high score", optionType, messageType, null, selValues, selValues[0]);
        }
        // The panel switch happens whether or not a new high score was set.
        mainframe.switchPanel();

    }

    public void switchbackfuel(MyProject mainframe) {
        mainframe.switchPanel();
    }

    /**
     * Left empty, so reaching a rocket has no effect in this mode.
     */
    void foundrocket(MyProject mainframe) {
    }
}
