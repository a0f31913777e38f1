package unnamed;

public class CandidateUpdater {

	//updates the candidates on each box.
	public static void updateCandidates(CellBoard inputBoard) {
		// First pass: unsolved cells are reset to 1..9, so no old elimination is left behind.
		for (int row = 0; row < 9; row++) {
			for (int column = 0; column < 9; column++) {
				//if the cell is blank we can add all 9 values as candidates
				if (!inputBoard.cells[row][column].isSolved()) {
					inputBoard.cells[row][column].resetCandidates();
					for (int k = 1; k <= 9; k++) {
						inputBoard.cells[row][column].addCandidate(k);
					}
				}
			}

		}

		// Second pass: runs after every reset. Otherwise later resets would restore candidates
		// that were already removed.
		for (int row = 0; row < 9; row++) {
			for (int column = 0; column < 9; column++) {
				//a solved cell's value is no candidate for its row, column and box
				if (inputBoard.cells[row][column].isSolved()) {
					int valueToRemove = inputBoard.cells[row][column].getValue();
					for (int i = 0; i < 9; i++) {
						//remove that value from rows and columns
						if (i!=column) {
							inputBoard.cells[row][i].removeCandidate(valueToRemove);
						}
						if (i!=row) {
							inputBoard.cells[i][column].removeCandidate(valueToRemove);
						}
					}

					//remove the value from the boxes
					int startRow = (row)/3*3;
					// Box origin by integer division, e.g. column 4 gives 4/3*3 = 3.
					int startColumn = (column)/3*3;
					for (int r=0;r<3;r++) {
						for (int c=0;c<3;c++) {
							if (startRow + r != row || startColumn + c != column) {
								inputBoard.cells[startRow + r][startColumn + c].removeCandidate(valueToRemove);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Removes the value from the whole box, row and column, including the given cell. row and
	 * column must be 0..8.
	 */
	public static void removeCandidate(CellBoard inputBoard, int row, int column, int valueToRemove) {
		int startRow = (row)/3*3;
		int startColumn = (column)/3*3;
		for (int r=0;r<3;r++) {
			for (int c=0;c<3;c++) {
				inputBoard.cells[startRow + r][startColumn + c].removeCandidate(valueToRemove);
			}
		}
		for (int i=0;i<9;i++) {
			inputBoard.cells[row][i].removeCandidate(valueToRemove);
			inputBoard.cells[i][column].removeCandidate(valueToRemove);
		}
	}
}
