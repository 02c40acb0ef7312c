package buildingblocks;

import java.awt.Color;

/**
 * Ebener, obendrauf stehbarer Block
 */
public class Platform extends Obstacle {

    /**
     * Konstruktor
     *
     * @param beginxcoord Startkoordinate der x-Achse
     * @param ycoord Startkoordinate der y-Achse
     */
    public Platform(int beginxcoord, int ycoord) {
        super(beginxcoord, ycoord, "/images/Platform.png");
        // The border starts 8 pixels lower and is 8 shorter, so its bottom edge matches the image
        // and the top 8 pixels belong to the top border.
        getStandardborder().setYcoord(ycoord + 8);
        getStandardborder().setHeight(getHeight() - 8);

        // The top border begins one pixel above the platform and is 10 high.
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
        // Keeps the +8 and -1 offsets from the constructor.
        getStandardborder().setYcoord(ycoord + 8);
        getTop().setYcoord(ycoord - 1);
    }

}
