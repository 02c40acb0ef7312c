package buildingblocks;

/**
 * Felsen
 */
public class Rock extends Obstacle {

    /**
     * Konstruktor
     *
     * @param beginxcoord Startkoordinate der x-Achse
     * @param ycoord Startkoordinate der y-Achse
     */
    public Rock(int beginxcoord, int ycoord) {
        // Keeps the default image-sized border and is not walkable.
        super(beginxcoord, ycoord, "/images/Rock.png");

    }
}
