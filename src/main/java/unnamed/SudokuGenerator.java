/*
 * Builds a random complete 9×9 Sudoku by shuffling a fixed valid grid, then blanks cells to make a
 * puzzle. generate uses only moves that keep a grid valid: swapping rows inside a band, columns
 * inside a stack, two whole bands, and two digit labels. getSolution runs generate once and caches
 * the result. makePuzzle copies that cached grid, so getSolution must be called first. Grids are
 * returned as the fields themselves, so callers share arrays that the generator keeps changing.
 */
package unnamed;

import java.util.Random;

public class SudokuGenerator {
    int rowA;
    int rowB;
    int stackA;
    int stackB;
    int bandA;
    int bandB;
    /**
     * A complete valid grid in which each row, column and 3×3 box holds 1 to 9 once; generate
     * rearranges it in place on every call.
     */
    int[][] baseGrid = new int[][]{new int[]{4, 3, 5, 8, 7, 6, 1, 2, 9}, new int[]{8, 7, 6, 2, 1, 9, 3, 4, 5}, new int[]{2, 1, 9, 4, 3, 5, 7, 8, 6}, new int[]{5, 2, 3, 6, 4, 7, 8, 9, 1}, new int[]{9, 8, 1, 5, 2, 3, 4, 6, 7}, new int[]{6, 4, 7, 9, 8, 1, 2, 5, 3}, new int[]{7, 5, 4, 1, 6, 8, 9, 3, 2}, new int[]{3, 9, 2, 7, 5, 4, 6, 1, 8}, new int[]{1, 6, 8, 3, 9, 2, 5, 7, 4}};
    Random random;
    Random bandRandom;
    Random valueRandom;
    Random holeRandom;
    /**
     * Becomes 1 after the first getSolution call; while it is 0, getSolution generates a new grid.
     */
    int solved;
    int[] swapBuffer;
    int[][] puzzle;
    int[][] solution;

    public SudokuGenerator() {
        this.random = new Random();
        this.bandRandom = new Random();
        this.valueRandom = new Random();
        this.holeRandom = new Random();
        this.solved = 0;
        this.swapBuffer = new int[9];
        this.puzzle = new int[9][9];
        this.solution = new int[9][9];
    }

    public int[][] generate() {
        // There are 10 to 19 rounds, each swapping one row pair in every band and then one column
        // pair in every stack.
        int permutations = this.random.nextInt(10) + 10;

        for (int i = 0; i < permutations; ++i) {
            // Both rows come from the same band (0–2, 3–5 or 6–8), so every box keeps its digits;
            // if the two picks are equal, the swap changes nothing.
            for (int bandPerm = 0; bandPerm < 3; ++bandPerm) {
                if (bandPerm == 0) {
                    this.rowA = this.random.nextInt(3);
                    this.rowB = this.random.nextInt(3);
                } else if (bandPerm == 1) {
                    this.rowA = this.random.nextInt(3) + 3;
                    this.rowB = this.random.nextInt(3) + 3;
                } else if (bandPerm == 2) {
                    this.rowA = this.random.nextInt(3) + 6;
                    this.rowB = this.random.nextInt(3) + 6;
                }

                for (int col = 0; col < 9; ++col) {
                    this.swapBuffer[col] = this.baseGrid[this.rowA][col];
                    this.baseGrid[this.rowA][col] = this.baseGrid[this.rowB][col];
                    this.baseGrid[this.rowB][col] = this.swapBuffer[col];
                }
            }

            // Columns likewise stay inside their stack, so each box keeps its contents.
            for (int stackPerm = 0; stackPerm < 3; ++stackPerm) {
                if (stackPerm == 0) {
                    this.stackA = this.random.nextInt(3);
                    this.stackB = this.random.nextInt(3);
                } else if (stackPerm == 1) {
                    this.stackA = this.random.nextInt(3) + 3;
                    this.stackB = this.random.nextInt(3) + 3;
                } else if (stackPerm == 2) {
                    this.stackA = this.random.nextInt(3) + 6;
                    this.stackB = this.random.nextInt(3) + 6;
                }

                for (int row = 0; row < 9; ++row) {
                    this.swapBuffer[row] = this.baseGrid[row][this.stackA];
                    this.baseGrid[row][this.stackA] = this.baseGrid[row][this.stackB];
                    this.baseGrid[row][this.stackB] = this.swapBuffer[row];
                }
            }
        }

        // Two band numbers from 1 to 3 choose the whole bands to exchange; for example 3 and 1
        // swaps rows 0–2 with rows 6–8, and equal numbers leave the grid unchanged.
        this.bandA = this.bandRandom.nextInt(3) + 1;
        this.bandB = this.bandRandom.nextInt(3) + 1;
        int counter;
        // The outer test holds for every pair except 1 and 2; that pair reaches the final else,
        // which exchanges rows 0–2 with rows 3–5.
        if ((this.bandA != 1 || this.bandB != 2) && (this.bandA != 2 || this.bandB != 1)) {
            if ((this.bandA == 2 && this.bandB == 3) || (this.bandA == 3 && this.bandB == 2)) {
                for (counter = 3; counter < 6; ++counter) {
                    for (int col = 0; col < 9; ++col) {
                        this.swapBuffer[col] = this.baseGrid[counter][col];
                        this.baseGrid[counter][col] = this.baseGrid[counter + 3][col];
                        this.baseGrid[counter + 3][col] = this.swapBuffer[col];
                    }
                }
            } else if ((this.bandA == 1 && this.bandB == 3) || (this.bandA == 3 && this.bandB == 1)) {
                for (counter = 0; counter < 3; ++counter) {
                    for (int col = 0; col < 9; ++col) {
                        this.swapBuffer[col] = this.baseGrid[counter][col];
                        this.baseGrid[counter][col] = this.baseGrid[counter + 6][col];
                        this.baseGrid[counter + 6][col] = this.swapBuffer[col];
                    }
                }
            }
        } else {
            for (counter = 0; counter < 3; ++counter) {
                for (int col = 0; col < 9; ++col) {
                    this.swapBuffer[col] = this.baseGrid[counter][col];
                    this.baseGrid[counter][col] = this.baseGrid[counter + 3][col];
                    this.baseGrid[counter + 3][col] = this.swapBuffer[col];
                }
            }
        }

        // counter is reused as the number of digit relabellings, from 3 to 8.
        counter = this.random.nextInt(6) + 3;

        for (int swap = 0; swap < counter; ++swap) {
            int firstValue = this.valueRandom.nextInt(9) + 1;
            int secondValue = this.valueRandom.nextInt(9) + 1;

            for (int row = 0; row < 9; ++row) {
                for (int col = 0; col < 9; ++col) {
                    // Swapping two digit labels everywhere keeps each row, column and box a
                    // permutation of 1 to 9. For example, with 4 and 7 every 4 becomes 7 and every
                    // 7 becomes 4. The else stops a changed cell from being switched back, and
                    // equal picks change nothing.
                    if (this.baseGrid[row][col] == firstValue) {
                        this.baseGrid[row][col] = secondValue;
                    } else if (this.baseGrid[row][col] == secondValue) {
                        this.baseGrid[row][col] = firstValue;
                    }
                }
            }
        }

        // The field itself is returned, not a copy, so the caller sees later calls to generate
        // rearrange it.
        return this.baseGrid;
    }

    public int[][] getSolution() {
        // Only the first call generates; later calls return the same cached array.
        if (this.solved == 0) {
            this.solution = this.generate();
        }

        this.solved = 1;
        return this.solution;
    }

    /**
     * Copies the solution cell by cell so the puzzle can be blanked without touching it; if
     * getSolution has never run, solution is all zeros and so is the puzzle.
     */
    public int[][] makePuzzle() {
        for (int row = 0; row < 9; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.puzzle[row][col] = this.solution[row][col];
            }
        }

        int cells = this.random.nextInt(10) + 50;

        // Between 50 and 59 cells are drawn independently and may repeat, so the number of blanks
        // can be lower than the number of draws.
        for (int i = 0; i < cells; ++i) {
            int row = this.holeRandom.nextInt(9);
            int col = this.holeRandom.nextInt(9);
            this.puzzle[row][col] = 0;
        }

        return this.puzzle;
    }

    /**
     * Counts zero and non-zero cells of baseGrid before generation, after getSolution and after
     * makePuzzle; the counts stay local.
     */
    public void show() {
        int emptyCount = 0;
        int filledCount = 0;

        int row;
        int col;
        for (row = 0; row < 9; ++row) {
            for (col = 0; col < 9; ++col) {
                if (this.baseGrid[row][col] == 0) {
                    ++emptyCount;
                }

                if (this.baseGrid[row][col] > 0) {
                    ++filledCount;
                }
            }
        }

        this.baseGrid = this.getSolution();
        emptyCount = 0;
        filledCount = 0;

        for (row = 0; row < 9; ++row) {
            for (col = 0; col < 9; ++col) {
                if (this.baseGrid[row][col] == 0) {
                    ++emptyCount;
                }

                if (this.baseGrid[row][col] > 0) {
                    ++filledCount;
                }
            }
        }

        // From here on, baseGrid refers to the puzzle array, so a later generate call rearranges
        // the puzzle, holes included.
        this.baseGrid = this.makePuzzle();
        emptyCount = 0;
        filledCount = 0;

        for (row = 0; row < 9; ++row) {
            for (col = 0; col < 9; ++col) {
                if (this.baseGrid[row][col] == 0) {
                    ++emptyCount;
                }

                if (this.baseGrid[row][col] > 0) {
                    ++filledCount;
                }
            }
        }

    }
}
