/*
 * Runs story mode: ten planets, each with its own step, fuel and coin targets, ground color and
 * speed, stored in order in the level list. It fills the obstacle list ahead of the player. Once
 * the level is completed it trims anything past the screen edge and places a single rocket. Dying
 * or running out of fuel returns to the level choice panel. Finding the rocket unlocks levels and
 * shows either the end panel or the choice panel.
 */
package levels;

import basics.EndPanel;
import basics.LevelchoicePanel;
import basics.MyProject;

import buildingblocks.Obstacle;
import buildingblocks.Rocket;

import java.awt.Color;
import java.util.ArrayList;

public class StoryMode extends GeneralLevel {

    /**
     * Its own flag, read by this class's generate; the base class keeps a separate private one.
     */
    private boolean rocketadded = false;

    public StoryMode(int custom) {
        super(100, Color.MAGENTA);
        this.setCustom(custom);
        this.setLevellist(new ArrayList<>());
        // Arguments are steps, fuel bags, coins, color, speed and name; here 100 steps means a
        // progress of 10,000.
        this.getLevellist().add(new Objectives(100, 0, 0, Color.magenta, 9, "Pinky Planet with queen Zorvanna"));
        this.getLevellist().add(new Objectives(0, 5, 20, Color.cyan, 9, "Egrneron"));
        this.getLevellist().add(new Objectives(200, 5, 0, Color.gray, 10, "Fucarro"));
        this.getLevellist().add(new Objectives(0, 0, 40, Color.red, 10, "Iaflilia"));
        this.getLevellist().add(new Objectives(0, 10, 50, Color.getHSBColor(180 / 360f, 0.83f, 0.56f), 11, "Ubdrion"));
        this.getLevellist().add(new Objectives(500, 0, 0, Color.pink, 11, "Theuatis"));
        this.getLevellist().add(new Objectives(0, 20, 75, Color.green, 12, "Eosnao"));
        this.getLevellist().add(new Objectives(500, 10, 50, Color.white, 12, "Exsteron"));
        this.getLevellist().add(new Objectives(0, 30, 100, Color.orange, 13, "Xoria"));
        this.getLevellist().add(new Objectives(700, 50, 150, Color.lightGray, 13, "Proyatera"));
    }

    public void generate() {
        if (!isLevelcompleted()) {
            // Tops the list up to 20 obstacles, each placed 1500 further along than the last.
            while (obstacleorder.size() < 20) {
                ArrayList<ArrayList<Obstacle>> factoryoutcome = getObstaclefactory().getObstacle(obstacleorder, coinlist, fuellist, getrandomobstacletype(), groundheight, beginxcoord);
                this.obstacleorder = factoryoutcome.get(0);
                this.coinlist = factoryoutcome.get(1);

                this.fuellist = factoryoutcome.get(2);

                beginxcoord += 1500;
            }
        } else { // When levelcompleted = true
            // Want to remove everything that is beyond the screen so player is only
            // able to walk until rocket is reached

            if (obstacleorder.size() == 0 || rocketadded || obstacleorder.get(obstacleorder.size() - 1).getClass().getName().equals("buildingblocks.Rocket")) {
                return;
            }

            // Items beyond x 1000 are dropped so nothing remains between the player and the
            // rocket.
            obstacleorder = rocketclean(obstacleorder);

            coinlist = rocketclean(coinlist);
            fuellist = rocketclean(fuellist);

            // The rocket starts at screen x 1050, just past the right edge, and with ground height
            // 100 its y is 1.
            obstacleorder.add(new Rocket(1050 + getPlayer().progress, 700 - this.groundheight - 599));
            rocketadded = true;

        }
    }

    void switchbackdead(MyProject mainframe) {
        MyProject.clip.stop();
        // Passing the level list keeps unlock progress in the new choice panel.
        mainframe.switchPanel(new LevelchoicePanel(mainframe, this.getLevellist()));
    }

    void switchbackfuel(MyProject mainframe) {
        switchbackdead(mainframe);
    }

    void foundrocket(MyProject mainframe) {
        // Create a new LevelchoicePanel
        LevelchoicePanel choicepanel = new LevelchoicePanel(mainframe, this.getLevellist());
        // Unlocking is updated first so the last-level check and the enabled buttons see the new
        // state.
        choicepanel.updateunlockedlevels();

        if (choicepanel.isLastlevel()) { // Player completed the last level
            MyProject.clip.stop();
            mainframe.switchPanel(new EndPanel(mainframe));
        } else { // Player can choose the next level from levelchoicepanel
            choicepanel.setenabled();
            MyProject.clip.stop();
            mainframe.switchPanel(choicepanel);
        }
    }
}
