/*
 * Runs a level built from a given Objectives object, playing the hover sound when it is created.
 * Death, running out of fuel and reaching the rocket all stop the clip and return to the
 * custom-level play panel.
 */
package levels;

import basics.MyProject;
import basics.PlayCustomLevelPanel;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.LineUnavailableException;

public class CustomLevel extends GeneralLevel {

    public CustomLevel(Objectives obj) {
        // Ground height is fixed at 100; only its color comes from the objectives.
        super(100, obj.groundcolor);
        try {
            MyProject.clip = AudioSystem.getClip();
            MyProject.playSound("Hover.wav");
        }
        catch (LineUnavailableException e1) {
            e1.printStackTrace();
        }
    }

    void switchbackdead(MyProject mainframe) {
        MyProject.clip.stop();
        mainframe.switchPanel(new PlayCustomLevelPanel(mainframe));
    }

    /**
     * Running out of fuel ends the level the same way as dying.
     */
    void switchbackfuel(MyProject mainframe) {
        switchbackdead(mainframe);
    }

    void foundrocket(MyProject mainframe) {
        switchbackdead(mainframe);
    }
}
