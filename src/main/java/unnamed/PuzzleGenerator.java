/*
 * Generates a Sudoku puzzle of a requested difficulty. It loops over fresh grids from
 * SudokuGenerator, blanking cells in random order while DancingLinksSolver still counts exactly
 * one solution, and returns only when DifficultyRater gives d. Results live in the static puzzle
 * and solved grids that the getters return.
 */
package unnamed;

import java.util.Random;

public class PuzzleGenerator {
	static int[][] puzzle;
	static int[][] solved;

	public static int[][] getPuzzle() {
		return puzzle;
	}

	public static int[][] getSolved() {
		return solved;
	}

	public static boolean generatePuzzle(int d) {
		int[] order = new int[81];
		while (true) {

			puzzle = new SudokuGenerator().generate();
			// Rows are cloned too, so blanking puzzle leaves solved intact.
			solved = puzzle.clone();
			for (int i = 0; i < puzzle.length; i++) {
				solved[i] = puzzle[i].clone();
			}

			// each cell is encoded as row * 10 + column
			int index = 0;
			for (int i = 0; i < 9; i++) {
				for (int j = 0; j < 9; j++) {
					// Row 4, column 7 is encoded as 47.
					order[index] = (i * 10) + j;
					index++;
				}
			}

			// shuffle it
			final Random random = new Random();
			for (int i = 0; i < 81; i++) {
				int index1;
				int index2;
				index1 = random.nextInt(81);
				index2 = random.nextInt(81);
				// swap order[index1] and order[index2]
				int temp = order[index1];
				order[index1] = order[index2];
				order[index2] = temp;
			}

			// remove the first 30 shuffled positions
			for (int i = 0; i < 30; i++) {
				int x = order[i] / 10;
				int y = order[i] % 10;
				puzzle[x][y] = 0;
			}

			// If the first 30 blanks already allow more than one solution, the grid is discarded.
			if (DancingLinksSolver.countSolutions(puzzle) == 1) {
				for (int i = 30; i < 81; i++) {
					int x = order[i] / 10;
					int y = order[i] % 10;
					int temp = puzzle[x][y];
					puzzle[x][y] = 0;
					// Each further cell is restored if blanking it breaks uniqueness.
					if (DancingLinksSolver.countSolutions(puzzle) != 1)
						puzzle[x][y] = temp;
				}

				if (DifficultyRater.rateDifficulty(puzzle) == d) {
					return true;
				}
			}
		}
	}
}
