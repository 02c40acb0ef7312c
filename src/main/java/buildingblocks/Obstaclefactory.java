/*
 * Fills a parcours segment by appending new blocks, collectibles and fuel to three caller-owned
 * lists, chosen by a Buildingblock value and placed relative to a start x-coordinate and the
 * ground height. Every y-value is computed from 700 - groundheight, the ground line, with larger
 * offsets placing things higher, since y grows downward. Each new object loads its image in its
 * constructor, so each call does resource loading. The same three list objects are then bundled
 * into one list and returned, so the caller sees the additions both through its own references and
 * through the result.
 */
package buildingblocks;

import java.util.ArrayList;

/**
 * Diese Klasse erstellt die einzelnen Buildingblocks
 */
public class Obstaclefactory {

    /**
     * erstellt dem Parcours die neuen Objekte
     *
     * @param obstacleorder Liste der ganzen Obstacles
     * @param coinlist Liste an Muenzen
     * @param fuellist Liste an Rakeldiesel
     * @param TYPE Die Blockart
     * @param groundheight Bodenhoehe
     * @param beginxcoord Startkoordinate des Blocks entlang x-Achse
     * @return Liste aus Listen fuer die neuen Objekte.
     */
    public ArrayList<ArrayList<Obstacle>> getObstacle(ArrayList<Obstacle> obstacleorder, ArrayList<Obstacle> coinlist, ArrayList<Obstacle> fuellist, Buildingblock TYPE, int groundheight, int beginxcoord) {

        //der Rest ist nur Setzen von verschiedenen Blocks.
        if (TYPE == Buildingblock.BLOCK1) {
            // A Cave is placed at absolute y 0, not relative to the ground, so the cave roof stays
            // at the top edge whatever groundheight is.
            obstacleorder.add(new Cave(beginxcoord + 50, 0));
            // Railing receives the ground line itself; its constructor subtracts its own image
            // height, so it ends up resting on the ground rather than hanging below it.
            obstacleorder.add(new Railing(beginxcoord + 150, 700 - groundheight));
            // Worked example: with groundheight 100 the ground line is 600, so this coin sits at y
            // 480, 120 pixels above the ground.
            coinlist.add(new Coin(beginxcoord + 150, 700 - groundheight - 120));

            coinlist.add(new Coin(beginxcoord + 600, 700 - groundheight - 120));
            coinlist.add(new Coin(beginxcoord + 750, 700 - groundheight - 50));

            // SuperSpeed goes into coinlist, not obstacleorder, so it is handled together with the
            // coins by whatever consumes that list.
            coinlist.add(new SuperSpeed(beginxcoord + 1050, 700 - groundheight - 150));
            // Monsterhor stores 400 minus its image width as its walk limit and steps 2 pixels per
            // setXcoord call between offset 0 and that limit, so it patrols to the right of
            // beginxcoord + 1150.
            obstacleorder.add(new Monsterhor(beginxcoord + 1150, 700 - groundheight - 60, 400));

        } else if (TYPE == Buildingblock.BLOCK2) {
            // The -6 offset lifts the lava lake just above the ground line; it is added before the
            // platform, so the platform follows it in obstacleorder.
            obstacleorder.add(new Lavalake(beginxcoord + 100, 700 - groundheight - 6));
            // The platform starts left of the lava lake at 150 above ground, so the player can
            // cross the lake on it.
            obstacleorder.add(new Platform(beginxcoord + 50, 700 - groundheight - 150));
            coinlist.add(new Coin(beginxcoord + 700, 700 - groundheight - 120));
            obstacleorder.add(new Monsterhor(beginxcoord + 800, 700 - groundheight - 60, 400));
            coinlist.add(new Coin(beginxcoord + 880, 700 - groundheight - 50));
        } else if (TYPE == Buildingblock.BLOCK3) {
            obstacleorder.add(new Platform(beginxcoord + 20, 700 - groundheight - 150));
            // Fuel objects go into their own fuellist, separate from obstacles and coins.
            fuellist.add(new Fuel(beginxcoord + 100, 700 - groundheight - 250));
            fuellist.add(new Fuel(beginxcoord + 200, 700 - groundheight - 250));

            obstacleorder.add(new Railing(beginxcoord + 900, 700 - groundheight));
            coinlist.add(new Coin(beginxcoord + 880, 700 - groundheight - 140));
            coinlist.add(new Coin(beginxcoord + 980, 700 - groundheight - 200));
        } else if (TYPE == Buildingblock.BLOCK4) {
            obstacleorder.add(new Railing(beginxcoord + 50, 700 - groundheight));
            // The monster is raised 113 above the ground and starts at the same x as the railing,
            // placing it above the railing instead of at the 60 offset used on open ground.
            obstacleorder.add(new Monsterhor(beginxcoord + 50, 700 - groundheight - 113, 400));
            // SuperSpeed is placed exactly at beginxcoord with no offset, at the very start of
            // this segment.
            coinlist.add(new SuperSpeed(beginxcoord, 700 - groundheight - 150));
        } else if (TYPE == Buildingblock.BLOCK5) {
            // Rock and SuperJump share the same x, with the SuperJump 81 pixels higher, right
            // above the rock.
            obstacleorder.add(new Rock(beginxcoord + 70, 700 - groundheight - 119));
            coinlist.add(new SuperJump(beginxcoord + 70, 700 - groundheight - 200));
            coinlist.add(new Coin(beginxcoord + 900, 700 - groundheight - 400));
            // Bricks are walkable and get a green top border one pixel above their y, so this
            // brick, 300 above ground, is a raised standing spot.
            obstacleorder.add(new Brick(beginxcoord + 1100, 700 - groundheight - 300));
            // This fuel is 500 above the ground, 200 above the brick added just before it.
            fuellist.add(new Fuel(beginxcoord + 1000, 700 - groundheight - 500));

        } else if (TYPE == Buildingblock.BLOCK6) {
            obstacleorder.add(new Lavalake(beginxcoord + 100, 700 - groundheight - 6));
            obstacleorder.add(new Platform(beginxcoord + 50, 700 - groundheight - 150));
            coinlist.add(new Coin(beginxcoord + 200, 700 - groundheight - 250));
            coinlist.add(new Coin(beginxcoord + 350, 700 - groundheight - 250));

            // The second platform is 200 higher than the first, so coins at 450 above ground
            // become reachable from it.
            obstacleorder.add(new Platform(beginxcoord + 650, 700 - groundheight - 350));
            coinlist.add(new Coin(beginxcoord + 700, 700 - groundheight - 450));
            coinlist.add(new Coin(beginxcoord + 900, 700 - groundheight - 450));

            // This coin is 800 above the ground; with groundheight 100 its y is -200, above the
            // top edge of a 700-high area.
            coinlist.add(new Coin(beginxcoord + 1100, 700 - groundheight - 800));
            coinlist.add(new Coin(beginxcoord + 1200, 700 - groundheight - 600));
        } else if (TYPE == Buildingblock.BLOCK7) {
            // This segment adds only coins and one monster; the coin heights rise from 50 to 300
            // and drop again to 200.
            coinlist.add(new Coin(beginxcoord + 50, 700 - groundheight - 50));
            coinlist.add(new Coin(beginxcoord + 400, 700 - groundheight - 300));
            coinlist.add(new Coin(beginxcoord + 500, 700 - groundheight - 300));
            coinlist.add(new Coin(beginxcoord + 600, 700 - groundheight - 200));

            obstacleorder.add(new Monsterhor(beginxcoord + 900, 700 - groundheight - 60, 400));

            coinlist.add(new Coin(beginxcoord + 1000, 700 - groundheight - 50));
        } else if (TYPE == Buildingblock.BLOCK8) {
            obstacleorder.add(new Lavalake(beginxcoord + 100, 700 - groundheight - 6));
            coinlist.add(new Coin(beginxcoord + 200, 700 - groundheight - 200));
            obstacleorder.add(new Brick(beginxcoord + 300, 700 - groundheight - 200));
            coinlist.add(new Coin(beginxcoord + 500, 700 - groundheight - 200));
            // SuperJump here sits only 60 above the ground, low enough to pick up by walking past
            // it.
            coinlist.add(new SuperJump(beginxcoord + 900, 700 - groundheight - 60));
            fuellist.add(new Fuel(beginxcoord + 1200, 700 - groundheight - 500));
        } else if (TYPE == Buildingblock.BLOCK9) {
            //Block 9 bleibt leer
        } else if (TYPE == Buildingblock.BLOCK10) {
            // The same Rock offset of 119 above ground is used in every segment that places a
            // rock.
            obstacleorder.add(new Rock(beginxcoord + 50, 700 - groundheight - 119));
            fuellist.add(new Fuel(beginxcoord + 300, 700 - groundheight - 200));
            obstacleorder.add(new Railing(beginxcoord + 800, 700 - groundheight));
            coinlist.add(new SuperSpeed(beginxcoord + 1000, 700 - groundheight - 150));
        } else if (TYPE == Buildingblock.BLOCK11) {
            fuellist.add(new Fuel(beginxcoord + 200, 700 - groundheight - 100));
            // Monstervert takes (x, lower, upper): lower is the ground line, but upper is the
            // absolute y 100, not an offset from the ground. Its constructor subtracts its image
            // height from lower and it moves 2 pixels per setXcoord call between those limits.
            obstacleorder.add(new Monstervert(beginxcoord + 500, 700 - groundheight, 100));
            obstacleorder.add(new Brick(beginxcoord + 900, 700 - groundheight - 200));
            coinlist.add(new Coin(beginxcoord + 1100, 700 - groundheight - 300));
        } else if (TYPE == Buildingblock.BLOCK12) {
            // Three arcs of five coins each are set out, with x growing and height changing on
            // every step, each arc ending beside one of the two platforms placed after it.
            coinlist.add(new Coin(beginxcoord, 700 - groundheight - 70));
            coinlist.add(new Coin(beginxcoord + 37, 700 - groundheight - 130));
            coinlist.add(new Coin(beginxcoord + 75, 700 - groundheight - 180));
            coinlist.add(new Coin(beginxcoord + 150, 700 - groundheight - 230));
            coinlist.add(new Coin(beginxcoord + 225, 700 - groundheight - 250));

            // This platform sits at 150 above ground, below where the first coin arc ends at 250.
            obstacleorder.add(new Platform(beginxcoord + 200, 700 - groundheight - 150));

            coinlist.add(new Coin(beginxcoord + 500, 700 - groundheight - 220));
            coinlist.add(new Coin(beginxcoord + 537, 700 - groundheight - 280));
            coinlist.add(new Coin(beginxcoord + 575, 700 - groundheight - 330));
            coinlist.add(new Coin(beginxcoord + 650, 700 - groundheight - 380));
            coinlist.add(new Coin(beginxcoord + 725, 700 - groundheight - 400));

            // The second platform is 275 above ground, under the second coin arc that peaks at
            // 400.
            obstacleorder.add(new Platform(beginxcoord + 700, 700 - groundheight - 275));

            // The third arc descends from 400 to 220, mirroring the climb of the first two.
            coinlist.add(new Coin(beginxcoord + 1125, 700 - groundheight - 400));
            coinlist.add(new Coin(beginxcoord + 1200, 700 - groundheight - 380));
            coinlist.add(new Coin(beginxcoord + 1275, 700 - groundheight - 330));
            coinlist.add(new Coin(beginxcoord + 1318, 700 - groundheight - 280));
            coinlist.add(new Coin(beginxcoord + 1350, 700 - groundheight - 220));

        } else if (TYPE == Buildingblock.BLOCK13) {
            // Sixteen coins form two arcs with a lowest point of 50 at beginxcoord + 685 and
            // highest points of 230 at + 340 and + 1025; nothing else is placed in this segment.
            coinlist.add(new Coin(beginxcoord, 700 - groundheight - 50));
            coinlist.add(new Coin(beginxcoord + 57, 700 - groundheight - 110));
            coinlist.add(new Coin(beginxcoord + 115, 700 - groundheight - 160));
            coinlist.add(new Coin(beginxcoord + 225, 700 - groundheight - 210));
            coinlist.add(new Coin(beginxcoord + 340, 700 - groundheight - 230));
            coinlist.add(new Coin(beginxcoord + 455, 700 - groundheight - 210));
            coinlist.add(new Coin(beginxcoord + 570, 700 - groundheight - 160));
            coinlist.add(new Coin(beginxcoord + 627, 700 - groundheight - 110));
            coinlist.add(new Coin(beginxcoord + 685, 700 - groundheight - 50));
            coinlist.add(new Coin(beginxcoord + 742, 700 - groundheight - 110));
            coinlist.add(new Coin(beginxcoord + 800, 700 - groundheight - 160));
            coinlist.add(new Coin(beginxcoord + 915, 700 - groundheight - 210));
            coinlist.add(new Coin(beginxcoord + 1025, 700 - groundheight - 230));
            coinlist.add(new Coin(beginxcoord + 1140, 700 - groundheight - 210));
            coinlist.add(new Coin(beginxcoord + 1255, 700 - groundheight - 160));
            coinlist.add(new Coin(beginxcoord + 1370, 700 - groundheight - 110));
        } else if (TYPE == Buildingblock.BLOCK14) {
            // This Cave is shifted 20 left and up to the absolute y -40, unlike the y 0 used in
            // BLOCK1, so it reaches past the top edge.
            obstacleorder.add(new Cave(beginxcoord - 20, -40));
            obstacleorder.add(new Platform(beginxcoord, 700 - groundheight - 150));
            obstacleorder.add(new Platform(beginxcoord + 500, 700 - groundheight - 250));
            fuellist.add(new Fuel(beginxcoord + 1100, 700 - groundheight - 450));
        } else if (TYPE == Buildingblock.BLOCK15) {
            // Both fuels sit above the first platform, at 250 above the ground versus the
            // platform's 150.
            obstacleorder.add(new Platform(beginxcoord, 700 - groundheight - 150));
            fuellist.add(new Fuel(beginxcoord + 50, 700 - groundheight - 250));
            fuellist.add(new Fuel(beginxcoord + 200, 700 - groundheight - 250));
            obstacleorder.add(new Platform(beginxcoord + 750, 700 - groundheight - 150));
            // Four coins at 50 above ground are spaced 100 apart after the second platform.
            coinlist.add(new Coin(beginxcoord + 850, 700 - groundheight - 50));
            coinlist.add(new Coin(beginxcoord + 950, 700 - groundheight - 50));
            coinlist.add(new Coin(beginxcoord + 1050, 700 - groundheight - 50));
            coinlist.add(new Coin(beginxcoord + 1150, 700 - groundheight - 50));

        } else if (TYPE == Buildingblock.BLOCK16) {
            // Here the railing gets the ground line minus 54; since its constructor also subtracts
            // its image height, it sits 54 pixels higher than the railings placed with the plain
            // ground line.
            obstacleorder.add(new Railing(beginxcoord, 700 - groundheight - 54));
            obstacleorder.add(new Lavalake(beginxcoord + 50, 700 - groundheight - 6));
            obstacleorder.add(new Platform(beginxcoord + 500, 700 - groundheight - 200));
            coinlist.add(new Coin(beginxcoord + 750, 700 - groundheight - 50));
        } else if (TYPE == Buildingblock.BLOCK17) {
            obstacleorder.add(new Rock(beginxcoord, 700 - groundheight - 119));
            obstacleorder.add(new Railing(beginxcoord + 100, 700 - groundheight - 54));
            fuellist.add(new Fuel(beginxcoord + 900, 700 - groundheight - 200));
            coinlist.add(new Coin(beginxcoord + 1000, 700 - groundheight - 50));
        } else if (TYPE == Buildingblock.BLOCK18) {
            // Places exactly the same objects at the same offsets as BLOCK16.
            obstacleorder.add(new Railing(beginxcoord, 700 - groundheight - 54));
            obstacleorder.add(new Lavalake(beginxcoord + 50, 700 - groundheight - 6));
            obstacleorder.add(new Platform(beginxcoord + 500, 700 - groundheight - 200));
            coinlist.add(new Coin(beginxcoord + 750, 700 - groundheight - 50));
        } else if (TYPE == Buildingblock.BLOCK19) {
            // The lava lake is added first here although the platform starts further left, so
            // obstacleorder is not sorted by x.
            obstacleorder.add(new Lavalake(beginxcoord + 50, 700 - groundheight - 6));
            obstacleorder.add(new Platform(beginxcoord, 700 - groundheight - 150));
            coinlist.add(new Coin(beginxcoord + 400, 700 - groundheight - 250));
            coinlist.add(new Coin(beginxcoord + 500, 700 - groundheight - 320));
            coinlist.add(new Coin(beginxcoord + 600, 700 - groundheight - 250));
            coinlist.add(new Coin(beginxcoord + 670, 700 - groundheight - 150));
            // A rock closes this segment far to the right, after the coin arc that runs from 250
            // up to 320 and down to 150.
            obstacleorder.add(new Rock(beginxcoord + 1050, 700 - groundheight - 119));

        }

        // The result is always the three lists in the fixed order obstacles, coins, fuel; callers
        // read them by index. A null TYPE or BLOCK9 matches no placing code, so the lists come
        // back without new entries.
        ArrayList<ArrayList<Obstacle>> outcome = new ArrayList<>();
        outcome.add(obstacleorder);
        outcome.add(coinlist);
        outcome.add(fuellist);

        return outcome;
    }

}
