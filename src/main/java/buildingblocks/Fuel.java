package buildingblocks;

/**
 * Treibstoff
 */
public class Fuel extends Obstacle {

    /**
     * Konstruktor
     *
     * @param beginxcoord Startkoordinate der x-Achse
     * @param ycoord Startkoordinate der y-Achse
     */
    public Fuel(int beginxcoord, int ycoord) {
        // Keeps the default image-sized border and is not walkable.
        super(beginxcoord, ycoord, "/images/Fuel.png");

    }
}
