package buildingblocks;

import java.awt.Color;

/**
 * Rechteck, gegen das Kollisionen geprueft werden. Red marks a body border, green a walkable top.
 */
public class Border {

    private double xcoord;
    private double ycoord;
    private int width;
    private int height;

    /**
     * Konstruktor
     *
     * @param xcoord linke Kante
     * @param ycoord obere Kante
     * @param width Breite
     * @param height Hoehe
     * @param color Farbe des Randes (red for a body, green for a walkable top; not kept)
     */
    public Border(double xcoord, double ycoord, int width, int height, Color color) {
        this.xcoord = xcoord;
        this.ycoord = ycoord;
        this.width = width;
        this.height = height;
    }

    /**
     * prueft, ob sich beide Rechtecke ueberlappen
     *
     * @param other anderer Rand
     * @return true, wenn sie sich ueberlappen; edges that only touch do not count.
     */
    public boolean rectanglecollision(Border other) {
        return xcoord < other.xcoord + other.width && other.xcoord < xcoord + width
                && ycoord < other.ycoord + other.height && other.ycoord < ycoord + height;
    }

    public void setXcoord(double xcoord) {
        this.xcoord = xcoord;
    }

    public double getYcoord() {
        return ycoord;
    }

    public void setYcoord(double ycoord) {
        this.ycoord = ycoord;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
