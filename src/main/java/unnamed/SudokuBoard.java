package unnamed;

/**
 *
 * Implements the 9x9 board for the game of Sudoku.
 */
public class SudokuBoard {

    /**
     * The 9 rows and 9 columns of the board.
     * Position [0][0] of the array corresponds to row 0, column 0.
     */
    private int[][] board = new int[9][9];

    /**
     * Constructor. Initializes all locations on the board to 0.
     */
    public SudokuBoard() {
    }

    /**
     * Returns the value that is currently stored in the board at a given location.
     *
     * @param row    The row number. Row numbers range from 0 to 8.
     * @param column The column number. Column numbers range from 0 to 8.
     * @return The number that was previously stored.
     */
    public final int getCell(int row, int column) {
        // There is no range check, so indexes outside 0 to 8 throw ArrayIndexOutOfBoundsException.
        return board[row][column];
    }

    /**
     * Stores a value into a cell on the board.
     *
     * @param row    The row number of the position on the board.
     *               Row numbers range from 0 to 8.
     * @param column The column number of the position on the board.
     *               Column numbers range from 0 to 8.
     * @param value  The value to be stored in the cell.
     *               Legal values range from 1 to 9.
     */
    public final void setCell(int row, int column, int value) {
        // The value is not checked. Values outside 0 to 9 later overflow the 10-slot tables in the
        // validity checks.
        board[row][column] = value;
    }

    /**
     * Sets a cell on the board to 0.
     *
     * @param row    The row number of the position on the board.
     *               Row numbers range from 0 to 8.
     * @param column The column number of the position on the board.
     *               Column numbers range from 0 to 8.
     */
    public final void clearCell(int row, int column) {
        board[row][column] = 0;
    }

    /**
     * Clear all the cells on the board by setting them to the value 0.
     */
    public final void clear() {
        for (int i = 0; i < 9; i++)
            for (int j = 0; j < 9; j++)
                clearCell(j, i);
    }

    /**
     * Determines whether a given value is valid for a given cell.
     * If we store the value in the cell, will it conflict with a value
     * that already exists in the same row, the same column, or the
     * same 3x3 box?
     * <p/>
     * Note: The cell at (row, column) must be empty (0); an occupied
     * cell always yields false.
     *
     * @param row    The row number of the cell. Row numbers range from 0 to 8.
     * @param column The column number of the cell. Column numbers range from 0 to 8.
     * @param value  The value to be tested. Legal values range from 1 to 9.
     * @return True if the value may legally be stored in the cell; False
     *         if the cell is occupied or the value already appears in the
     *         cell's column, row, or 3x3 box.
     */
    public final boolean canPlace(int row, int column, int value) {
        // Each helper first requires the cell to be 0, so an occupied cell fails in the first
        // call. A value of 0 always fails too, because the empty cell itself matches.
        return columnFree(row, column, value)
                && rowFree(row, column, value)
                && boxFree(row, column, value);
    }

    /**
     * Examine whether the entire board is valid, i.e., no values are
     * illegal in any position.  A valid board can still have zeros in
     * locations where the correct values have not yet been chosen.
     *
     * @return True if the board is valid. False otherwise.
     */
    public final boolean isValid() {
        // Zeros are skipped, so a partly filled board can pass.
        return rowsValid()
                && columnsValid()
                && boxesValid();
    }

    /**
     * Determine whether a board is full, i.e., whether every cell on board contains a non-zero value.
     * <p/>
     * Note: This tests for fullness -- has a valid value been chosen for all cells.
     * It does not check the validity of the chosen numbers.
     *
     * @return True if the array is full of non-zero
     *         values. False if there are any zeros in the array.
     */
    public final boolean isFull() {
        boolean ok = true;
        // Stops at the first zero found.
        for (int i = 0; (ok && i < 9); i++)
            for (int j = 0; (ok && j < 9); j++) {

                if (board[i][j] != 0) ok = true;
                else ok = false;
            }
       String n = "";
       for (int i = 0; (ok && i < 9); i++)
           for (int j = 0; (ok && j < 9); j++) 
           {
        	   n +=getCell(i,j);
           }
        
        return ok;
    }

    /**
     * Examines whether a value is already located in a given column.
     *
     * @param row    The current row. Row numbers range from 0 to 8.
     * @param column The current column. Column numbers range from 0 to 8.
     * @param value  The value that is tested to see if it is in the column.
     *               Legal values range from 1 to 9.
     * @return True if the cell is empty and the value does not currently appear
     *         in the cell's column; False otherwise.
     */
    private boolean columnFree(int row, int column, int value) {
        boolean ok = board[row][column] == 0;
        // Stops at the first cell holding the value.
        for (int y = 0; ok && y < 9; y++) {
            ok = board[y][column] != value;
        }
        return ok;
    }

    /**
     * Examines whether a value is already located in a row.
     *
     * @param row    The current row. Row numbers range from 0 to 8.
     * @param column The current column. Column numbers range from 0 to 8.
     * @param value  The value that is tested to see if it is in the row.
     *               Legal values range from 1 to 9.
     * @return True if the cell is empty and the value does not currently appear
     *         in the cell's row; False otherwise.
     */
    private boolean rowFree(int row, int column, int value) {
        boolean ok = board[row][column] == 0;
        for (int x = 0; x < 9 && ok; x++)
            ok = board[row][x] != value;
        return ok;
    }

    /**
     * Examines whether a value is already located in the same quadrant of the board.
     * The quadrants are the 9 squares of size 3x3 located within the larger 9x9 board.
     *
     * @param row    The current row. Row numbers range from 0 to 8.
     * @param column The current column. Column numbers range from 0 to 8.
     * @param value  The value that is tested to see if it is in the quadrant.
     *               Legal values range from 1 to 9.
     * @return True if the cell is empty and the value does not currently appear
     *         in the cell's quadrant; False otherwise.
     */
    private boolean boxFree(int row, int column, int value) {
        boolean ok = board[row][column] == 0;
        // Rounds down to the box corner, e.g. row 7 gives 6.
        int startRow = row - row % 3;
        int startCol = column - column % 3;
        // Runs from the corner up to the next multiple of 3, e.g. column 4 gives 3, 4, 5. The j ==
        // startCol test is needed because the corner itself is a multiple of 3.
        for (int j = startCol; ok && (j % 3 != 0 || j == startCol); j++)
            for (int i = startRow; ok && (i % 3 != 0 || i == startRow); i++)
                ok = board[i][j] != value;
        return ok;
    }

    /**
     * Determines whether any row on the board contains an illegal value.
     *
     * @return True if every row is valid; False if any row contains a duplicate
     *         entry of one of the values from 1 to 9.
     */
    private boolean rowsValid() {
        // Ten slots cover the values 0 to 9. The table is reset for each line.
        boolean[] dup = new boolean[10];
        boolean ok = true;
        for (int i = 0; ok && i < 9; i++) {
            for (int j = 0; j < 10; j++) {
                dup[j] = false;
            }
            for (int j = 0; ok && j < 9; j++) {
                // Walks board[j][i], the nine cells of column i. columnsValid walks the rows, so
                // together the two cover all 18 lines.
                int index = board[j][i];
                ok = !dup[index];
                // Zero is never marked, so any number of blanks may share a line.
                if (index != 0) {
                    dup[index] = true;
                }
            }
        }
        return ok;
    }

    /**
     * Determines whether any column on the board contains an illegal value.
     *
     * @return True if every column is valid; False if any column contains a duplicate
     *         entry of one of the values from 1 to 9.
     */
    private boolean columnsValid() {
        boolean[] dup = new boolean[10];
        boolean ok = true;
        for (int j = 0; ok && j < 9; j++) {
            for (int i = 0; i < 10; i++) {
                dup[i] = false;
            }
            for (int i = 0; ok && i < 9; i++) {
                int index = board[j][i];
                ok = !dup[index];
                if (index != 0) {
                    dup[index] = true;
                }
            }
        }
        return ok;
    }

    /**
     * Determines whether any of the nine 3x3 squares on the board contains an illegal value.
     * The quadrants are the 9 squares of size 3x3 located within the larger 9x9 board.
     *
     * @return True if every quadrant is valid; False if any quadrant contains a duplicate
     *         entry of one of the values from 1 to 9.
     */
    private boolean boxesValid() {
        boolean[] dup = new boolean[10];
        boolean ok = true;
        // i and j step by 3 to reach the nine box corners. The inner loops use the same stopping
        // rule as boxFree.
        for (int i = 0; ok && i < 9; i += 3) {
            for (int j = 0; ok && j < 9; j += 3) {
                for (int k = 0; k < 10; k++) {
                    dup[k] = false;
                }
                for (int x = i; ok && (x % 3 != 0 || x == i); x++)
                    for (int y = j; ok && (y % 3 != 0 || y == j); y++) {
                        int index = board[y][x];
                        ok = !dup[index];
                        if (index != 0) {
                            dup[index] = true;
                        }
                    }
            }
        }
        return ok;
    }
}
