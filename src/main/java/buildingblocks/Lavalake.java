package buildingblocks;

/**
 * Lavasee
 */
public class Lavalake extends Obstacle {

    /**
     * Konstruktor
     *
     * @param beginxcoord Startkoordinate der x-Achse
     * @param ycoord Startkoordinate der y-Achse
     */
    public Lavalake(int beginxcoord, int ycoord) {
        // Not walkable; overlap is decided by the image's opaque pixels.
        super(beginxcoord, ycoord, "/images/Lavalake.png");

    }

}
