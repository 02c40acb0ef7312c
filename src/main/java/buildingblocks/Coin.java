package buildingblocks;

/**
 * Muenze
 */
public class Coin extends Obstacle {

    /**
     * Konstruktor
     *
     * @param beginxcoord Startkoordinate der x-Achse
     * @param ycoord Startkoordinate der y-Achse
     */
    public Coin(int beginxcoord, int ycoord) {
        // Keeps the default image-sized border and is not walkable.
        super(beginxcoord, ycoord, "/images/Coin.png");
    }
}
