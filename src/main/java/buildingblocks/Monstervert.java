package buildingblocks;

import java.awt.Color;
import java.awt.Image;

/**
 * Vertikal bewegendes Monster.
 */
public class Monstervert extends Obstacle {

    int upper;
    int lower;
    double yadapt;
    boolean up;
    String path;
    Image upimage;
    Image downimage;

    /**
     * Konstruktor
     *
     * @param beginxcoord Startkoordinate der x-Achse
     * @param lower Untere Laufgrenze
     * @param upper Obere Laufgrenze
     */
    public Monstervert(int beginxcoord, int lower, int upper) {
        // Starts at the upper limit; the first setYcoord call overwrites ycoord.
        super(beginxcoord, upper, "/images/monster2.png");
        // Reduced by the image height so the bottom edge stops at the given lower limit.
        this.lower = lower - getimg().getHeight(null);
        this.upper = upper;
        // Starts at the unreduced lower value, so the first call sees yadapt >= lower and moves
        // up.
        yadapt = lower;
        up = true;

        setStandardborder(new Border(xcoord, getYcoord(), getimg().getWidth(null), lower - upper, Color.red));

    }

    /**
     * setzt neue x-Koordinate
     *
     * @param newxcoord neue x-Koordinate
     */
    @Override
    public void setXcoord(double newxcoord) {
        xcoord = newxcoord;
        // Vertical motion advances one step each time the x position is updated.
        setYcoord();
    }

    /**
     * setzt neue y-Koordinate
     *
     */
    public void setYcoord() {
        //Wenn Grenzwerte erreicht wurden, dann wird Richtung neu gesetzt
        if (yadapt >= lower) {
            up = true;
        }
        if (yadapt <= upper) {
            up = false;
        }
        if (up) {
            // Moving up means decreasing y, because screen y grows downward.
            yadapt -= 2;

        } else {
            yadapt += 2;
        }
        // y is absolute and not scrolled, unlike x.
        ycoord = yadapt;
    }
}
