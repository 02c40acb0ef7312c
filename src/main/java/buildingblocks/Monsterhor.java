package buildingblocks;

import java.awt.Color;
import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Horizontal bewegendes Monster.
 */
public class Monsterhor extends Obstacle {

    int walkborder;
    double xadapt;
    boolean toright;
    String pathright;
    String pathleft;
    Image rightimage;
    Image leftimage;

    /**
     * Konstruktor
     *
     * @param beginxcoord Startkoordinate der x-Achse
     * @param ycoord Startkoordinate der y-Achse
     * @param walkborder Laufweite
     */
    public Monsterhor(int beginxcoord, int ycoord, int walkborder) {
        super(beginxcoord, ycoord, "/images/Monsterright.png");
        // Stored as range minus image width, so the right edge stays inside the range. For
        // example, 400 with a 50-pixel image turns back at offset 350.
        this.walkborder = walkborder - getimg().getWidth(null);

        xadapt = 0;
        toright = true;

        pathleft = "/images/Monsterleft.png";
        pathright = "/images/Monsterright.png";

        rightimage = new ImageIcon(getClass().getResource(pathright)).getImage();
        leftimage = new ImageIcon(getClass().getResource(pathleft)).getImage();

        // Uses the parameter, not the reduced field, so the border is as wide as the full range.
        setStandardborder(new Border(getXcoord(), ycoord, walkborder, getimg().getHeight(null), Color.red));
    }

    /**
     * setzt neue x-Koordinate
     *
     * @param newxcoord neue x-Koordinate
     */
    @Override
    public void setXcoord(double newxcoord) {
        //wenn Grenzen erreicht wurden, dann wird Richtung neu gesetzt und auch das Bild anpgepasst
        if (xadapt <= 0) {
            // Clamps the offset at 0. The first call, with xadapt 0, also sets the right-facing
            // image.
            xadapt = 0;
            toright = true;
            setImg(rightimage);
        }
        if (xadapt >= walkborder) {
            toright = false;
            setImg(leftimage);
        }
        if (toright) {
            // Moves 2 pixels per call, so patrol speed is tied to how often setXcoord is called.
            xadapt += 2;
        } else {
            xadapt -= 2;
        }
        // The drawn position is the scrolled base plus the patrol offset; the borders follow the
        // same sum.
        xcoord = newxcoord + xadapt;
        updatexborders(newxcoord + xadapt);
    }

}
