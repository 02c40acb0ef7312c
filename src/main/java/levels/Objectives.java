/*
 * Holds one level's targets for steps, fuel bags and coins, along with its ground color, name and
 * speed. GeneralLevel compares its counters with the targets each frame and sets the matching
 * met-flags. It reads the current speed to move the player and the ground texture, and uses the
 * original speed to burn fuel. Power-ups change only the current speed and later reset it to the
 * original.
 */
package levels;

import java.awt.Color;

public class Objectives {

    private int objsteps;
    private int objfuel;
    private int objcoins;

    /**
     * Base speed set once by the constructor; power-ups read it to compute or restore the current
     * speed.
     */
    private int originalspeed;
    /**
     * Current speed; with Superspeed it becomes the original speed times 1.66666, so 9 becomes
     * about 15.0.
     */
    private double speed;

    /**
     * The met-flags start false and are only ever set to true by the score checks, so a target,
     * once reached, stays met.
     */
    private boolean stepsmet;
    private boolean fuelmet;
    private boolean coinsmet;

    /**
     * Public so the level can copy it into its own ground color on every frame.
     */
    public Color groundcolor;
    private String name;

    /**
     * Objectives class contains all the objectives for a level.
     *
     * @param objsteps   Steps to complete the level.
     * @param objfuel    Fuel obj.
     * @param objcoins   Coins obj.
     * @param groundcolor Color of ground.
     * @param speed  Speed of level.
     * @param name   Name of level.
     */
    public Objectives(int objsteps, int objfuel, int objcoins, Color groundcolor, int speed, String name) {
        this.objsteps = objsteps;
        this.objfuel = objfuel;
        this.objcoins = objcoins;

        // Both speeds start equal, so a level begins at its normal pace.
        this.setOriginalspeed(speed);
        this.setSpeed(speed);

        stepsmet = false;
        fuelmet = false;
        coinsmet = false;
        this.groundcolor = groundcolor;
        this.name = name;
    }

    // Getters and setters
    public int getObjsteps() {
        return objsteps;
    }

    public void setObjsteps(int objsteps) {
        this.objsteps = objsteps;
    }

    public int getObjcoins() {
        return objcoins;
    }

    public void setObjcoins(int objcoins) {
        this.objcoins = objcoins;
    }

    public int getObjfuel() {
        return objfuel;
    }

    public void setObjfuel(int objfuel) {
        this.objfuel = objfuel;
    }

    public boolean isCoinsmet() {
        return coinsmet;
    }

    public void setCoinsmet(boolean coinsmet) {
        this.coinsmet = coinsmet;
    }

    public boolean isFuelmet() {
        return fuelmet;
    }

    public void setFuelmet(boolean fuelmet) {
        this.fuelmet = fuelmet;
    }

    public boolean isStepsmet() {
        return stepsmet;
    }

    public void setStepsmet(boolean stepsmet) {
        this.stepsmet = stepsmet;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public int getOriginalspeed() {
        return originalspeed;
    }

    public void setOriginalspeed(int originalspeed) {
        this.originalspeed = originalspeed;
    }
}
