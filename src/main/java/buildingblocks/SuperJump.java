package buildingblocks;

/**
 * Sprung-Item
 */
public class SuperJump extends Obstacle {

    /**
     * Konstruktor
     *
     * @param beginxcoord Startkoordinate der x-Achse
     * @param ycoord Startkoordinate der y-Achse
     */
    public SuperJump(int beginxcoord, int ycoord) {
        // Keeps the default image-sized border and is not walkable.
        super(beginxcoord, ycoord, "/images/Superjump.png");
    }

}
