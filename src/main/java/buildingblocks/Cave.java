package buildingblocks;

/**
 * Hoehlendach
 */
public class Cave extends Obstacle {

    /**
     * Konstruktor
     *
     * @param beginxcoord Startkoordinate der x-Achse
     * @param ycoord Startkoordinate der y-Achse
     */
    public Cave(int beginxcoord, int ycoord) {
        // No top border is set, so the cave stays non-walkable.
        super(beginxcoord, ycoord, "/images/Cave.png");

    }

}
