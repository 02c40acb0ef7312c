package buildingblocks;

import java.awt.Color;

/**
 * Ziegelblock, auf dem der Spieler laufen kann
 */
public class Brick extends Obstacle {

    /**
     * Konstruktor
     *
     * @param beginxcoord Startkoordinate der x-Achse
     * @param ycoord Startkoordinate der y-Achse
     */
    public Brick(int beginxcoord, int ycoord) {
        super(beginxcoord, ycoord, "/images/Brick.png");
        getStandardborder().setYcoord(ycoord);
        getStandardborder().setHeight(getHeight());

        // The top border starts one pixel above the brick and is 10 pixels high, so it overlaps
        // the upper edge. updatexborders and updateyborders rely on it being set.
        setTop(new Border(getXcoord(), ycoord - 1, getWidth(), 10, Color.green));
        setWalkable(true);
    }

    /**
     * setzt x-Koordinate fuer alle Raender
     *
     * @param xcoord neue x-Koordinate
     */
    @Override
    public void updatexborders(double xcoord) {
        getStandardborder().setXcoord(xcoord);
        getTop().setXcoord(xcoord);
    }

    /**
     * setzt y-Koordinate fuer alle Raender
     *
     * @param ycoord neue y-Koordinate
     */
    public void updateyborders(int ycoord) {
        // This overload takes an int; a call with a double goes to Obstacle.updateyborders and
        // leaves the top border where it was.
        getStandardborder().setYcoord(ycoord);
        getTop().setYcoord(ycoord - 1);
    }

}
