package buildingblocks;

/**
 * Rakete
 */
public class Rocket extends Obstacle {

    /**
     * Konstruktor
     *
     * @param beginxcoord Startkoordinate der x-Achse
     * @param ycoord Startkoordinate der y-Achse
     */
    public Rocket(int beginxcoord, int ycoord) {
        // Keeps the default image-sized border and is not walkable.
        super(beginxcoord, ycoord, "/images/Rocket.png");
    }
}
