/*
 * An obstacle at the given coordinates drawn with the Superspeed image.
 */
package buildingblocks;

public class SuperSpeed extends Obstacle {

    public SuperSpeed(int beginxcoord, int ycoord) {
        super(beginxcoord, ycoord, "/images/Superspeed.png");
    }
}
