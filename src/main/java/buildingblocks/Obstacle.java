package buildingblocks;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Abstrakte Klasse, die fuer alle Block faengt
 *
 */
public abstract class Obstacle {

    private double beginxcoord;
    private double collisionx;
    private double collisiony;
    //Koordinaten und Ausmasse
    protected double xcoord, ycoord;
    private int width;
    private int height;
    //Border
    private Border standardborder;
    private Border top;
    //Bild und Bildpfad
    private Image img;
    private BufferedImage bimg;
    private String path;

    private boolean walkable;
    private boolean colliding;
    //der aktuelle Schnittbereich wird gespeichert
    private Rectangle2D currentIntersection;

    /**
     * Konstruktor
     *
     * @param beginxcoord Startkoordinate der x-Achse
     * @param ycoord Startkoordinate der y-Achse
     * @param path Bildpfad
     */
    protected Obstacle(int beginxcoord, double ycoord, String path) {
        xcoord = beginxcoord;
        setYcoord(ycoord);
        setTop(null);
        colliding = false;
        setBeginxcoord(beginxcoord);
        this.path = path;
        // If the path is not on the classpath, getResource returns null and construction fails.
        img = new ImageIcon(getClass().getResource(path)).getImage();
        // ImageIcon waits for the image to load, so width and height are known here rather than
        // -1.
        setWidth(img.getWidth(null));
        setHeight(img.getHeight(null));

        // Built from the full image size; subclasses shrink or move it after this constructor
        // returns.
        standardborder = new Border(xcoord, (int) ycoord, width, height, Color.red);

        //das BufferedImage dient den genauen Kollisionen
        bimg = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        setWalkable(false);

        //Bild wird in das BufferedImage gezeichnet
        Graphics2D bGr = bimg.createGraphics();
        bGr.drawImage(img, 0, 0, null);
        bGr.dispose();
    }

    /**
     * Zeichnet den Block
     *
     * @param g Graphic object
     */
    public void draw(Graphics g) {
        g.drawImage(getimg(),
                (int) getXcoord(),
                (int) getYcoord(),
                getWidth(),
                getHeight(),
                null);
    }

    /**
     * preciseCollision prueft, ob eine Kollision mit einem anderen Block
     * aufgetreten ist.
     *
     * @param obstacle andere Blockklasse
     * @return true, wenn Kollision aufgetreten.
     */
    public boolean preciseCollision(Obstacle obstacle) {
        // Cheap rectangle test first; the per-pixel scan runs only when the borders overlap.
        if (!getStandardborder().rectanglecollision(obstacle.getStandardborder())) {
            return false;
        }
        //Schnitti. Alles, was in beiden vorkommt, wird in gleiches rect geparsed
        Rectangle2D self = new Rectangle2D.Double(getXcoord(), getYcoord(),
                getWidth(), getHeight());
        Rectangle2D other = new Rectangle2D.Double(obstacle.getXcoord(),
                obstacle.getYcoord(), obstacle.getWidth(), obstacle.getHeight());
        // The intersection is in world coordinates, built from the image rectangles, not the
        // borders.
        Rectangle2D intersection = self.createIntersection(other);

        // Both objects store the intersection, even if no pixel turns out to overlap.
        this.currentIntersection = intersection;
        obstacle.currentIntersection = intersection;
        //Kollisionen werden durch Schnittbereich gechekt!
        BufferedImage selfbuffered = this.bimg;
        BufferedImage otherbuffered = obstacle.bimg;

        // Subtracting each object's position turns world coordinates into that image's pixel
        // coordinates.
        for (int y = (int) intersection.getY(); y < intersection.getMaxY(); y++) {
            for (int x = (int) intersection.getX(); x < intersection.getMaxX(); x++) {

                int selfpixel;
                int otherpixel;
                // Casting fractional coordinates can put an index just outside an image; getRGB
                // then throws, and that pixel is skipped.
                try {
                    selfpixel = selfbuffered.getRGB(x - (int) this.xcoord, y - (int) this.ycoord);
                    otherpixel = otherbuffered.getRGB(x - (int) obstacle.getXcoord(), y - (int) obstacle.getYcoord());
                } catch (Exception ex) {
                    //Pixel ausserhalb eines Bildes wird uebersprungen
                    continue;
                }
                //wenn beide Bilder nicht transparent sind, also schon collision.
                if (((selfpixel >> 24) & 0xFF) != 0x00 && ((otherpixel >> 24) & 0xFF) != 0x00) {
                    //hier wird uberall collision equal true gesetzt.
                    this.collisionx = x;
                    this.collisiony = y;
                    obstacle.collisionx = x;
                    obstacle.collisiony = y;
                    this.colliding = true;
                    obstacle.colliding = true;
                    // Stops at the first shared opaque pixel and records that pixel in world
                    // coordinates on both objects.
                    return true;

                }
            }
        }
        // Both flags are reset only when the rectangles overlap without any shared pixel. The
        // early return above leaves them unchanged.
        this.colliding = false;
        obstacle.colliding = false;
        return false;

    }

    /**
     * Setzt neue x-Koordinate bei allen Raendern
     *
     * @param newxcoord neue x-Koordinate
     */
    public void updatexborders(double newxcoord) {
        // Subclasses with a top border override this so the top border moves as well.
        this.getStandardborder().setXcoord(newxcoord);
    }

    /**
     * Setzt neue y-Koordinate bei allen Raendern
     *
     * @param newycoord neue y-Koordinate
     */
    public void updateyborders(double newycoord) {
        System.out.print(getStandardborder());
        // A null border is reported and ignored instead of throwing.
        if (getStandardborder() == null) {
            System.out.print("nullborder");
            return;
        }
        getStandardborder().setYcoord(newycoord);
    }

    //Getter & Setter
    public double getXcoord() {
        return xcoord;
    }

    /**
     * Moves only the image position, not the borders; the monster subclasses override this.
     */
    public void setXcoord(double newxcoord) {
        xcoord = newxcoord;
    }

    public double getYcoord() {
        return ycoord;
    }

    public void setYcoord(double newycoord) {
        ycoord = newycoord;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public Border getStandardborder() {
        return standardborder;
    }

    public void setStandardborder(Border standardborder) {
        this.standardborder = standardborder;
    }

    public double getBeginxcoord() {
        return beginxcoord;
    }

    public void setBeginxcoord(int beginxcoord) {
        this.beginxcoord = beginxcoord;
    }

    public Image getimg() {
        return img;
    }

    public void setImg(Image img) {
        this.img = img;
    }

    public BufferedImage getBimg() {
        return bimg;
    }

    public void setBimg(BufferedImage bimg) {
        this.bimg = bimg;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isWalkable() {
        return walkable;
    }

    public void setWalkable(boolean standable) {
        this.walkable = standable;
    }

    public Border getTop() {
        return top;
    }

    public void setTop(Border top) {
        this.top = top;
    }
}
