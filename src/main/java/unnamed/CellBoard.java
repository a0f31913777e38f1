/*
 * A 9 by 9 grid of Cell objects, addressed as cells[row][column] with both indices 0 to 8; the
 * array is public, so callers edit it directly.
 */
package unnamed;

import java.io.Serializable;

public class CellBoard implements Serializable {
    public Cell[][] cells;
    static boolean initialized = false;

    /**
     * All 81 cells start non-null.
     */
    public CellBoard() {
        cells = new Cell[9][9];
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                cells[i][j] = new Cell();
            }
        }
    }
}
