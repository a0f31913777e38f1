/*
 * For each difficulty from 1 to 4, checks that the generator's puzzle has exactly one solution, is
 * rated at that level, solves to the generator's own solved grid, and is a valid Sudoku that
 * agrees with its givens. A second test checks that the solver counts two solutions and zero
 * solutions correctly, and that a failed solve leaves the grid as it was. copy gives each call its
 * own grid, so changes made by one check never reach the next.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PuzzleGeneratorTest {

	/**
	 * Clones row by row, which is a deep copy for int[][]; the grid must have 9 rows.
	 */
	static int[][] copy(int[][] grid) {
		int[][] result = new int[9][];
		for (int r = 0; r < 9; r++) {
			result[r] = grid[r].clone();
		}
		return result;
	}

	@Test
	public void eachLevelGivesAUniquePuzzleOfThatRatingAndItsSolution() {
		for (int d = 1; d <= 4; d++) {
			assertTrue(PuzzleGenerator.generatePuzzle(d));
			int[][] puzzle = PuzzleGenerator.getPuzzle();
			int[][] solved = PuzzleGenerator.getSolved();
			assertEquals(1, DancingLinksSolver.countSolutions(copy(puzzle)));
			assertEquals(d, DifficultyRater.rateDifficulty(copy(puzzle)));
			int[][] solution = copy(puzzle);
			assertTrue(DancingLinksSolver.solve(solution));
			assertArrayEquals(solved, solution);
			for (int i = 0; i < 9; i++) {
				int row = 0, column = 0, box = 0;
				for (int j = 0; j < 9; j++) {
					// Each digit v sets bit v. 0b1111111110 means bits 1 to 9 are set and bit 0 is
					// clear, so every digit appears once and no cell is 0. For the box, with i=4
					// and j=5, the cell is row 3+1=4 and column 3+2=5, inside the centre box.
					row |= 1 << solved[i][j];
					column |= 1 << solved[j][i];
					box |= 1 << solved[i / 3 * 3 + j / 3][i % 3 * 3 + j % 3];
					assertTrue(puzzle[i][j] == 0 || puzzle[i][j] == solved[i][j]);
				}
				assertEquals(0b1111111110, row);
				assertEquals(0b1111111110, column);
				assertEquals(0b1111111110, box);
			}
		}
	}

	@Test
	public void solverTellsTwoSolutionsAndNoneApart() {
		int[][] twoRowsOpen = new SudokuGenerator().generate();
		// Rows 0 and 1 share a band, so the original rows and the same two rows swapped both fit.
		// The test expects no third solution.
		twoRowsOpen[0] = new int[9];
		twoRowsOpen[1] = new int[9];
		assertEquals(2, DancingLinksSolver.countSolutions(twoRowsOpen));

		int[][] clash = new int[9][9];
		clash[0][0] = 5;
		// Both 5s sit in the top-left box, so no solution exists.
		clash[2][2] = 5;
		assertEquals(0, DancingLinksSolver.countSolutions(clash));
		assertFalse(DancingLinksSolver.solve(clash));
		// After a failed solve, the givens and the blanks are both left as they were.
		assertEquals(5, clash[0][0]);
		assertEquals(0, clash[0][1]);
	}
}
