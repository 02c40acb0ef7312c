package levels;

import basics.Database;
import basics.MyProject;
import basics.PlayPanel;

import buildingblocks.Buildingblock;
import buildingblocks.Coin;
import buildingblocks.Obstacle;
import buildingblocks.Obstaclefactory;
import buildingblocks.Rocket;
import buildingblocks.SuperJump;
import buildingblocks.SuperSpeed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.util.ArrayList;
import java.util.Random;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import player.Player;

/**
 * Shared game loop for all levels. Subclasses only decide where to go after death, running out of
 * fuel or reaching the rocket.
 */
public abstract class GeneralLevel {


    public ArrayList<Obstacle> obstacleorder;
    public ArrayList<Obstacle> fuellist;
    public ArrayList<Obstacle> coinlist;
    private boolean levelcompleted; // all objectives of the level are met
    private boolean dialogshown; // dialogbox is shown once
    private boolean dead; // level is finished or dead
    private boolean jumping; // if the player is jumping
    private boolean superjump; // if the player has the superjump effect on activated
    private boolean rocketadded; // if the rocket is added to 'obstacleorder'
    public int groundheight, fuelcount, coincount;
    public int jumptimer, beginxcoord, custom;
    private Player player;
    private Color groundcolor;
    private ArrayList<Objectives> levellist; // list of levels
    private double backgroundx = 0;
    /**
     * The speed used when Playlevel gets null objectives; originalinfspeed is the value powerups
     * reset it to.
     */
    private double infspeed = 12, originalinfspeed = 12;

    private float poweruptimer;
    private float fuelamount;
    private Image texture;


    private String currentpowerup;

    private Obstaclefactory obstaclefactory;

    /**
     * generalLevel contains all the generic methods and attributes necessary to play a level.
     * The class contains abstract methods that defer in different level subclasses.
     * <p>
     * The class is composed of various sections:
     * - Constructor with instant variables
     * - Drawing and generating obstacles
     * - Updating position of player, coins, fuel, obstacles
     * - Collision detection between player and obstacles/fuel
     * - Score related methods
     * - Dead method that shows dialog and switches back to specific page depending on subclass.
     * - Playlevel is the main playing method
     * - Jump, cleanup and powerup methods.
     *
     * @param groundheight Height of the ground.
     * @param groundcolor  Color of ground.
     */
    GeneralLevel(int groundheight, Color groundcolor) {
        // Playlevel attributes
        this.groundheight = groundheight;
        this.groundcolor = groundcolor;
        setObstaclefactory(new Obstaclefactory());
        // Obstacles are spaced 1500 apart, so with this start the first lands at 800, the second
        // at 2300, the third at 3800.
        beginxcoord = 800; // beginxcoord is increased with 1500 for every obstacle that 'generate()' adds


        dialogshown = false;
        dead = false;

        // play score attributes
        fuelcount = 0;
        coincount = 0;

        // Set other attributes
        fuelamount = 350;
        levelcompleted = false;

        // Initialize list for powerup
        coinlist = new ArrayList<>(); // list with coins
        fuellist = new ArrayList<>(); // list with fuel bags

        obstacleorder = new ArrayList<>();


        texture = new ImageIcon(getClass().getResource("/images/Groundtexture.png")).getImage();
        currentpowerup = "";

        // Set player attributes
        Database gen = Database.getInstance("general");
        String currentprofile = gen.get("currentprofile");
        Database db = Database.getInstance(currentprofile);
        // Player y is 700 - 100 - 90 - 1 = 509 for the default ground height of 100.
        if (db.get("gender").equalsIgnoreCase("girl")) {
            player = new Player(50, 100, 700 - this.groundheight - 90 - 1, "/images/Player2.png");
        } else {
            player = new Player(50, 100, 700 - this.groundheight - 90 - 1, "/images/Boy.png");
        }
        setSuperjump(false);

        setPoweruptimer(0);
    }

    /**
     * Draws all the necessary images on graphics
     *
     * @param g            Graphics class
     * @param height       Height of panel
     * @param width        Width of panel
     * @param objectives   Objectives of the level (necessary for levels selected in levelchoicepanel)
     */
    public void draw(Graphics g, int height, int width, Objectives objectives) {
        // Draw the ground
        g.setColor(groundcolor);
        // The ground top is at y = 700 - groundheight, so 600 for height 100; everything else is
        // placed against this line.
        g.drawRect(-1, 700 - groundheight, 1000, groundheight);
        g.fillRect(-1, 700 - groundheight, 1000, groundheight);

        drawtexture(g, objectives);

        // Positions are refreshed here from player progress, so draw also moves the world, not
        // only paints it.
        for (int i = 0; i < obstacleorder.size(); i++) {
            updateposition(obstacleorder.get(i));
            obstacleorder.get(i).draw(g);
        }

        for (int i = 0; i < coinlist.size(); i++) {
            updateposition(coinlist.get(i));
            coinlist.get(i).draw(g);
        }
        for (int i = 0; i < fuellist.size(); i++) {
            updateposition(fuellist.get(i));
            fuellist.get(i).draw(g);
        }
        // Draw player
        getPlayer().draw(g);
    }

    /**
     * Updates the xcoordinate of every obstacle depending on the players' progress.
     *
     * @param i Obstacle to update.
     */
    public void updateposition(Obstacle i) {
        // Screen x is world x minus progress: an obstacle at 2300 with progress 1500 is drawn at
        // 800.
        i.setXcoord(i.getBeginxcoord() - getPlayer().progress);
        i.updatexborders(i.getBeginxcoord() - getPlayer().progress);

    }

    /**
     * Draws the ground texture image.
     *
     * @param g          Graphics.
     * @param objectives Objectives of the level.
     */
    public void drawtexture(Graphics g, Objectives objectives) {

        // Ground texture
        g.drawImage(texture, -(int) backgroundx, 700 - groundheight, 1000, groundheight, null);
        // Two copies 1000 apart cover the screen while backgroundx runs 0..1000, so the texture
        // seems endless when it wraps.
        g.drawImage(texture, 1000 - (int) backgroundx, 700 - groundheight, 1000, groundheight, null);
    }

    /**
     * Generates new obstacles if needed
     * If <levelcompleted> is true, call all necessary methods to add the rocket obstacle.
     */
    public void generate() {
        if (!isLevelcompleted()) { // Only generate obstacles if level is not completed yet

            // Keeps 20 obstacles queued ahead. The factory returns obstacles, coins and fuel in
            // that order and may add to all three lists.
            while (obstacleorder.size() < 20) {
                ArrayList<ArrayList<Obstacle>> factoryoutcome = getObstaclefactory().getObstacle(obstacleorder, coinlist, fuellist, getrandomobstacletype(), groundheight, beginxcoord);
                obstacleorder = factoryoutcome.get(0);
                coinlist = factoryoutcome.get(1);
                fuellist = factoryoutcome.get(2);
                beginxcoord += 1500; // Increase beginx after each obstacle to add
            }
        } else { // If levelcompleted = true.
            // Remove all obstacles so only rocket is left that player can possibly reach.
            if (obstacleorder.size() == 0 || rocketadded || obstacleorder.get(obstacleorder.size() - 1).getClass().getName().equals("buildingblocks.Rocket")) {
                return;
            }
            // Only what is already on screen survives, so nothing but the rocket lies past the
            // right edge. The rocket goes at world x 1050 + progress, which is screen x 1050, just
            // beyond the 1000-wide view.
            obstacleorder = rocketclean(obstacleorder);

            coinlist = rocketclean(coinlist);
            fuellist = rocketclean(fuellist);

            // Add rocket object
            obstacleorder.add(new Rocket(1050 + getPlayer().progress, 700 - this.groundheight - 599));
            rocketadded = true;
        }
    }

    /**
     * Method to remove all elements that lie beyond the right edge of the screen
     * Makes sure the player can't die before reaching the rocket.
     *
     * @param list List from which elements should be cleaned up.
     * @return Copy list without the elements beyond the right edge of the screen.
     */
    public ArrayList<Obstacle> rocketclean(ArrayList<Obstacle> list) {
        ArrayList<Obstacle> copy = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            // Elements past x 1000 are dropped. Those already scrolled off to the left are kept
            // here; cleanup removes them.
            if (list.get(i).getXcoord() > 1000) {
            } else {
                copy.add(list.get(i)); // Only keep the elements that are not beyond the screen.
            }
        }
        return copy;
    }

    /**
     * Collision detection between obstacles and player.
     *
     * @return True if collision occured.
     */
    public boolean detectcollision() {
        // loop through obstaclelist and check if tops/sides of rectangles intersect
        for (int i = 0; i < obstacleorder.size(); i++) {
            // Touching the rocket ends the level and is not a death.
            if ((obstacleorder.get(i).preciseCollision(player)) && obstacleorder.get(i).getClass() != Rocket.class) {
                return true;
            }
        }
        return false;

    }

    /**
     * Collision with coins or powerups.
     * Distinguishes between superjump/superspeed and coin.
     * Removes coin from list.
     *
     * @param obj Objective of level (may be null)
     */
    public void coincollision(Objectives obj) {
        // Add to coincount if collision occurs
        for (int i = 0; i < coinlist.size(); i++) {
            if (coinlist.get(i).preciseCollision(player)) {
                // Use the classes to distinguish between powerups and coins.
                if (coinlist.get(i).getClass().equals(Coin.class)) {
                    coincount++;
                } else if (coinlist.get(i).getClass().equals(SuperSpeed.class)) {
                    // Both powerups restart the timer at 10000, so picking one up again extends it
                    // instead of stacking.
                    setPoweruptimer(10000);
                    setCurrentpowerup("Superspeed ");
                    // Only one powerup is active at a time: superspeed turns superjump off, and
                    // superjump puts the speed back to normal.
                    this.superjump = false;
                    if (obj != null) {
                        obj.setSpeed((obj.getOriginalspeed() * 1.66666));
                    } else {
                        // 12 * 1.66666 is about 20; a story level with speed 9 runs at about 15.
                        infspeed = (originalinfspeed * 1.66666);
                        getPlayer().setSpeed(infspeed);
                    }
                } else if (coinlist.get(i).getClass().equals(SuperJump.class)) {
                    // Add superjump if collision detected with SuperJump powerup.
                    setPoweruptimer(10000);
                    setSuperjump(true);
                    if (obj != null) {
                        obj.setSpeed(obj.getOriginalspeed());
                    } else {
                        infspeed = originalinfspeed;
                        getPlayer().setSpeed(originalinfspeed);
                    }
                    setCurrentpowerup("Superjump ");
                }
                coinlist.remove(i); // Remove coin/powerup from coinlist
            }
        }
    }

    /**
     * Detects collision between player and fuel bag
     * Fuel bag is removed from fuellist.
     */
    public void fuelcollision() {
        // Add to fuelcount if collision occurs
        for (int i = 0; i < fuellist.size(); i++) {
            if (fuellist.get(i).preciseCollision(player)) {
                fuellist.remove(i);
                fuelcount++;
                fuelamount += 30;
            }
        }
    }

    /**
     * Checks if step objective is met.
     *
     * @param objectives Objectives to be compared to.
     */
    public void stepsscore(Objectives objectives) {
        // A step is 100 progress units; objsteps 100 needs progress 10000. An objective of 0 is
        // met at once.
        if ((getPlayer().progress / 100) >= objectives.getObjsteps()) {
            objectives.setStepsmet(true);
        }
    }

    /**
     * Checks if fuel objective is met.
     *
     * @param objectives Objectives to be compared to.
     */
    public void fuelscore(Objectives objectives) {
        // With objfuel 0 this is met on the first tick; the same holds for coins.
        if (fuelcount >= objectives.getObjfuel()) objectives.setFuelmet(true);
    }

    /**
     * Checks if coin objective has been met.
     *
     * @param objectives Objectives to be compared to.
     */
    public void coinscore(Objectives objectives) {
        if (coincount >= objectives.getObjcoins()) objectives.setCoinsmet(true);
    }

    /**
     * Call all play-related score methods.
     *
     * @param objectives Objectives to be compared to.
     */
    public void playscore(Objectives objectives) {
        stepsscore(objectives);
        fuelscore(objectives);
        coinscore(objectives);
    }

    /**
     * Checks if all objectives have been met.
     *
     * @param objectives Objectives to be compared to.
     */
    public void completedcheck(Objectives objectives) {
        // The met flags are only set to true here, so once an objective is met it stays met for
        // the level.
        if (objectives.isStepsmet() && objectives.isCoinsmet() && objectives.isFuelmet()) {
            setLevelcompleted(true);
        }
    }

    /**
     * Handles landing on the ground or on obstacles and starts a jump when requested.
     */
    public void Jump() {
        // Landing on an obstacle top ends midair before the ground checks run.
        if (detectwalkable()) {
            getPlayer().setMidair(false);
        }
        // Keep the player from sinking into the ground
        if (player.getFeet().getYcoord() > 700 - groundheight) {
            // Snap the player back above the ground line so the ground check below holds.
            player.setYcoord(700 - groundheight - 91);
        }
        // A new jump starts only when the player stands on the ground or on an obstacle top, never
        // in midair.
        if (!detectwalkable() && !(player.getFeet().getYcoord() >= 700 - groundheight)) {
            player.setMidair(true);
        } else {
            player.setMidair(false);
            if (player.isJumped()) {
                player.setMidair(true);
                // Superjump takes off at 20 instead of 15.
                if (superjump) {
                    player.setVelocity(20);
                } else {
                    player.setVelocity(15);
                }
                player.setJumped(false);
            }
        }
    }

    /**
     * Shows a dialog and switches back when the player hits an obstacle.
     *
     * @param mainframe MyProject mainframe.
     */
    public void Dead(MyProject mainframe) {
        // The dead flag makes the dialog and the page switch happen once, even though this runs
        // every tick.
        if (detectcollision() && !isDead()) {
            setDead(true);
            int optionType = JOptionPane.DEFAULT_OPTION;
            int messageType = JOptionPane.PLAIN_MESSAGE;
            Object[] selValues = {"OK"};
            JOptionPane.showOptionDialog(null, "Ooooops, that was pretty painful...", "You are dead", optionType,
                    messageType, null, selValues, selValues[0]);
            switchbackdead(mainframe);
        }
    }

    /**
     * Methods used to switch pages when a player is dead
     *
     * @param mainframe MyProject mainframe.
     */

    abstract void switchbackdead(MyProject mainframe);

    /**
     * Main playing step of a level: updates fuel, speed, obstacles, collisions and objectives.
     *
     * @param objectives Objectives for current level.
     * @param mainframe  Mainframe of MyProject.
     */
    public void Playlevel(Objectives objectives, MyProject mainframe) {

        // Update fuelamount.
        if (objectives != null) {
            getPlayer().setSpeed(objectives.getSpeed());

            // Fuel drains by the original speed, not the boosted one, so superspeed costs no extra
            // fuel. Speed 9 drains 0.12 per tick, so the starting 350 lasts about 2917 ticks
            // without refills.
            fuelamount = (float) (fuelamount - (objectives.getOriginalspeed() / 75.0));
        } else {
            getPlayer().setSpeed(infspeed);

            fuelamount -= (originalinfspeed / 75);


        }

        // Update backgroundx to make texture move.
        if (objectives != null) {
            backgroundx += objectives.getSpeed();
        } else {
            backgroundx += infspeed;
        }
        // Wraps at one texture width, matching the 1000-wide copies in drawtexture.
        if (backgroundx > 1000) {
            backgroundx = 0;
        }

        // Runs before movement; once the timer hits 0 it resets the speed on every tick, which
        // also undoes a speed set elsewhere.
        powerup(objectives);


        // Cleanup and generate obstacles
        cleanup();
        // Cleanup runs first, so refilling to 20 counts only obstacles still on or ahead of the
        // screen.
        generate();

        // Cap the fuel at its maximum.
        if (fuelamount >= 400) {
            // Fuel bags add 30 each, but the tank never holds more than 400.
            fuelamount = 400;
        }
        // The isDead check keeps this dialog from appearing after another ending has already fired
        // in the same run.
        if ((fuelamount <= 0) && isDead() == false) {
            fuelamount = 0;
            dead = true;
            int optionType = JOptionPane.DEFAULT_OPTION;
            int messageType = JOptionPane.PLAIN_MESSAGE;
            Object[] selValues = {"OK"};
            JOptionPane.showOptionDialog(null, "Oooh no, you ran out of fuel!" +
                    " You'd better go to the shop and get some...", "You ran out of fuel", optionType, messageType, null, selValues, selValues[0]);
            switchbackfuel(mainframe);
        }

        // Check if player is dead.
        Dead(mainframe);

        // Landing and jump start are decided before player.update moves the player.
        Jump();

        player.update();

        // Pickups are checked after the move, against the player's new position.
        fuelcollision();
        coincollision(objectives);
        if (objectives != null) {
            // Objectives own the ground color, so a change to them shows on the next frame.
            groundcolor = objectives.groundcolor;
            playscore(objectives);
            completedcheck(objectives);
        }

        // Completion needs the objectives met and a touch of the last obstacle, which after
        // generate is the rocket; dialogshown keeps this to a single dialog.
        if (!dialogshown && levelcompleted) {
            // Player needs to reach the end before level is completed
            if ((obstacleorder.size() == 0) || obstacleorder.get(obstacleorder.size() - 1).preciseCollision(player) == false) {
            } else {
                dead = true;
                dialogshown = true;
                int optionType = JOptionPane.DEFAULT_OPTION;
                int messageType = JOptionPane.PLAIN_MESSAGE;
                Object[] selValues = {"OK"};
                JOptionPane.showOptionDialog(null,
                        "Congratulations," + " you found the rocket and completed the level!", "Level completed", optionType, messageType, null, selValues, selValues[0]);
                foundrocket(mainframe);
            }
        }

    }

    abstract void foundrocket(MyProject mainframe);

    abstract void switchbackfuel(MyProject mainframe);

    /**
     * Method that checks if player is on a rectangle top
     *
     * @return boolean, true if player is on top of object
     */
    public boolean detectwalkable() {
        for (int i = 0; i < obstacleorder.size(); i++) {
            if (obstacleorder.get(i).getTop() == null) {
            } else {
                // Obstacles without a top are never walkable.
                if (obstacleorder.get(i).getTop().rectanglecollision(player.getFeet())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Method to decrease poweruptimer and switching back to normal mode when finished.
     *
     * @param obj Objectives of the level (may be null)
     */
    public void powerup(Objectives obj) {
        // Counts down by the panel timer step each tick; 10000 lasts 10000 / timerspeed ticks.
        if (poweruptimer > 0) {
            poweruptimer -= PlayPanel.timerspeed;
        } else {
            poweruptimer = 0;
            superjump = false;
            // Either the objectives or infspeed carries the speed, never both, matching Playlevel.
            if (obj != null) {
                obj.setSpeed(obj.getOriginalspeed());
            } else {
                infspeed = originalinfspeed;
                getPlayer().setSpeed(originalinfspeed);
            }
            currentpowerup = "";
        }
    }

    /**
     * Gets random obstacle type for obstaclelist.
     *
     * @return Random obstacle type (Buildingblock)
     */
    protected Buildingblock getrandomobstacletype() {
        // Every Buildingblock value is equally likely.
        int rNumber = (new Random()).nextInt(Buildingblock.values().length);
        return Buildingblock.values()[rNumber];
    }

    /**
     * Removes obstacles that aren't on screen
     */
    public void cleanup() {
        // Obstacles only removed if it is completely to the left of screen.
        ArrayList<Obstacle> obstacleordercopy = new ArrayList<>();
        for (int i = 0; i < obstacleorder.size(); i++) {
            // An obstacle is dropped only when its right edge has passed x 0, so one partly on
            // screen stays drawable and collidable.
            if ((obstacleorder.get(i).getXcoord() + obstacleorder.get(i).getWidth()) < 0) {
            } else {
                obstacleordercopy.add(obstacleorder.get(i));
            }
        }
        obstacleorder = obstacleordercopy;
    }


    /**
     * ------------------------------------
     * Getters and setters of all the variables
     *  -------------------------------------
     */

    public Obstaclefactory getObstaclefactory() {
        return obstaclefactory;
    }

    public void setObstaclefactory(Obstaclefactory obstaclefactory) {
        this.obstaclefactory = obstaclefactory;
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public ArrayList<Objectives> getLevellist() {
        return levellist;
    }

    public void setLevellist(ArrayList<Objectives> levellist) {
        this.levellist = levellist;
    }

    public boolean isLevelcompleted() {
        return levelcompleted;
    }

    public void setLevelcompleted(boolean levelcompleted) {
        this.levelcompleted = levelcompleted;
    }

    public boolean isDead() {
        return dead;
    }

    public void setDead(boolean dead) {
        this.dead = dead;
    }

    public boolean isJumping() {
        return jumping;
    }

    public void setJumping(boolean jumping) {
        this.jumping = jumping;
    }

    public int getCustom() {
        return custom;
    }

    public void setCustom(int custom) {
        this.custom = custom;
    }

    public float getFuelamount() {
        return fuelamount;
    }

    public void setFuelamount(float fuelamount) {
        this.fuelamount = fuelamount;
    }

    public boolean isSuperjump() {
        return superjump;
    }

    public void setSuperjump(boolean superjump) {
        this.superjump = superjump;
    }

    public float getPoweruptimer() {
        return poweruptimer;
    }

    public void setPoweruptimer(float poweruptimer) {
        this.poweruptimer = poweruptimer;
    }

    public String getCurrentpowerup() {
        return currentpowerup;
    }

    public void setCurrentpowerup(String currentpowerup) {
        this.currentpowerup = currentpowerup;
    }
}
