package buildingblocks;

import java.awt.Color;

/**
 * Gelaender, auf dem der Spieler stehen kann.
 */
public class Railing extends Obstacle {

    /**
     * Konstruktor
     *
     * @param beginxcoord Startkoordinate der x-Achse
     * @param ycoord Startkoordinate der y-Achse
     */
    public Railing(int beginxcoord, int ycoord) {
        super(beginxcoord, ycoord, "/images/Railing.png");

        setWalkable(true);
        // The caller passes the ground line, so the railing moves up by its image height. For
        // example, ground 600 and a 30-pixel image give y 570.
        setYcoord(ycoord - getimg().getHeight(null));
        // The border begins one pixel below the image top and is one pixel shorter.
        getStandardborder().setYcoord(ycoord - getimg().getHeight(null) + 1);
        getStandardborder().setHeight(getHeight() - 1);
        // Unlike Brick and Platform, this top border begins exactly at the image top.
        setTop(new Border(beginxcoord, getYcoord(), getWidth(), 10, Color.green));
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
        getStandardborder().setYcoord(ycoord);
        getTop().setYcoord(ycoord);
    }

}
