package buildingblocks;

/**
 * Enum fuer Generierung der Buildingblockart
 */
public enum Buildingblock {

    /**
     * Art 1
     */
    BLOCK1,
    /**
     * Art 2
     */
    BLOCK2,
    /**
     * Art 3
     */
    BLOCK3,
    /**
     * Art 4
     */
    BLOCK4,
    /**
     * Art 5
     */
    BLOCK5,
    /**
     * Art 6
     */
    BLOCK6,
    /**
     * Art 7
     */
    BLOCK7,
    /**
     * Art 8
     */
    BLOCK8,
    /**
     * Art 9
     */
    BLOCK9,
    /**
     * Art 10
     */
    BLOCK10,
    /**
     * Art 11
     */
    BLOCK11,
    /**
     * Art 12
     */
    BLOCK12,
    /**
     * Art 13
     */
    BLOCK13,
    /**
     * Art 14
     */
    BLOCK14,
    /**
     * Art 15
     */
    BLOCK15,
    /**
     * Art 16
     */
    BLOCK16,
    /**
     * Art 17
     */
    BLOCK17,
    /**
     * Art 18
     */
    BLOCK18,
    /**
     * Art 19
     */
    BLOCK19;
}
