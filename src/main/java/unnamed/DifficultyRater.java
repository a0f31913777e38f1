/*
 * Rates how hard a 9x9 sudoku is by solving a copy of it step by step with logical techniques and
 * reporting the highest tier it had to reach. rateDifficulty loads the preset into a CellBoard and
 * loops. Each pass first tries the placing finders, which write row, column and value into a
 * shared three-slot hint array. It then tries the eliminating methods, each of which changes the
 * board's candidate marks and returns true after its first change. Any success restarts the pass
 * from the cheapest technique. The mark-based methods run only after
 * CandidateUpdater.updateCandidates has filled the marks, and from then on every placement is
 * followed by CandidateUpdater.removeCandidate so the marks stay in step.
 */
package unnamed;

public class DifficultyRater {
	
	/**
	 * Looks for a row, column or box with exactly eight filled cells, whose ninth cell can only
	 * take the missing value. It returns true with hint = {row, column, value}, or false if no
	 * unit has eight. At each index it checks the row, then the column, then the box before moving
	 * on, so the search order is row 0, column 0, box 0, row 1, and so on. It works from placed
	 * values only, so it needs no candidate marks.
	 */
	static boolean findFullHouse(CellBoard board, int[] hint) {
		boolean result = true;
		// Indexed by value 1 to 9; slot 0 stays unused.
		boolean[] isAssigned = new boolean[10];
		int[] rowCount = new int[9];
		int[] columnCount = new int[9];
		int[] squareCount = new int[9];
		
		for (int row=0; row<9; row++) {
			for (int column=0; column<9; column++) {
				if (board.cells[row][column].hasValue()) {
					rowCount[row]++;
					columnCount[column]++;
					// Box index runs 0 to 8 left to right, top to bottom: cell (4,7) gives
					// (4/3)*3+7/3 = 3+2 = 5.
					squareCount[(row/3)*3+column/3]++;
				}
			}
		}
		
		int row=0, column=0;
		
		for (int index=0; index<9; index++) {
			if (rowCount[index]==8) {
				hint[0] = index;
				
				for (int col=0; col<9; col++) {
					if (board.cells[index][col].hasValue()) {
						isAssigned[board.cells[index][col].getValue()] = true;
					} else {
						hint[1] = col;
					}
				}
				
				// The last unmarked value wins; when the unit's eight values are distinct there is
				// exactly one.
				for (int num=1; num<=9; num++) {
					if (!isAssigned[num]) {
						hint[2] = num;
					}
				}
				return result;
			} else if (columnCount[index]==8) {
				hint[1] = index;
				
				for (int rw=0; rw<9; rw++) {
					if (board.cells[rw][index].hasValue()) {
						isAssigned[board.cells[rw][index].getValue()] = true;
					} else {
						hint[0] = rw;
					}
				}
				
				for (int num=1; num<=9; num++) {
					if (!isAssigned[num]) {
						hint[2] = num;
					}
				}
				return result;
			} else if (squareCount[index]==8) {
				// Box index to top-left cell: box 5 gives row (5/3)*3 = 3 and column (5%3)*3 = 6.
				row = (index/3)*3;
				column = (index%3)*3;
				
				for (int rw=row; rw<row+3; rw++) {
					for (int col=column; col<column+3; col++) {
						if (board.cells[rw][col].hasValue()) {
							isAssigned[board.cells[rw][col].getValue()] = true;
						} else {
							hint[0] = rw;
							hint[1] = col;
						}
					}
				}
				
				for (int num=1; num<=9; num++) {
					if (!isAssigned[num]) {
						hint[2] = num;
					}
				}
				return result;
			}
		}
		
		result = false;
		return result;
	}
	
	/**
	 * Builds each empty cell's candidate set from placed values alone and returns the first cell,
	 * in row-major order, left with a single candidate. Sets are bit masks with bit v for value v;
	 * filled cells keep mask 0. It does not read the cells' own marks, so it works before
	 * candidates are tracked.
	 */
	public static boolean findNakedSingle(CellBoard board, int[] hint) {
		boolean result = false;
		int[][] candidateMap = new int[9][9];
		
		for (int row=0; row<9; row++) {
			for (int col=0; col<9; col++) {
				if (!board.cells[row][col].hasValue()) {
					// 0b1111111110 sets bits 1 through 9, so every value starts out allowed.
					candidateMap[row][col] = 0b1111111110;
				}
			}
		}
		
		for (int row=0; row<9; row++) {
			for (int col=0; col<9; col++) {
				// Each placed value clears its bit from every cell in its row, column and box; the
				// placed cell itself already has mask 0.
				if (board.cells[row][col].hasValue()) {
					int value = board.cells[row][col].getValue();
					for (int i=0; i<9; i++) {
						candidateMap[row][i] = candidateMap[row][i] & ~(1<<value);
						candidateMap[i][col] = candidateMap[i][col] & ~(1<<value);
					}
					
					int rw = (row/3)*3;
					int co = (col/3)*3;
					
					for (int r=rw; r<rw+3; r++) {
						for (int c=co; c<co+3; c++) {
							candidateMap[r][c] = candidateMap[r][c] & ~(1<<value);
						}
					}
				}
			}
		}
		
		for (int row=0; row<9; row++) {
			for (int col=0; col<9; col++) {
				// Mask 0 means a filled cell or an empty cell with no value left; both are
				// skipped.
				if (candidateMap[row][col]==0) {
					continue;
				}
				// x&(x-1) clears the lowest set bit, so it is 0 only when exactly one bit is set:
				// 0b100000 & 0b011111 = 0, a single candidate 5.
				if ((candidateMap[row][col]&(candidateMap[row][col]-1))==0) {
					result = true;
					hint[0] = row;
					hint[1] = col;
					for (int value=1; value<=9; value++) {
						if (((1<<value)&candidateMap[row][col])!=0) {
							hint[2] = value;
							break;
						}
					}
					return result;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * For each value 1 to 9, marks every empty cell where that value could still go given the
	 * placed values, then looks for a row, column or box with exactly one marked cell. hint[2]
	 * holds the value, and hint[0] and hint[1] track the last marked cell during each scan, so on
	 * a count of 1 they point at the only one. When false is returned, hint holds leftovers from
	 * the last scan.
	 */
	public static boolean findHiddenSingle(CellBoard board, int[] hint) {
		boolean result = false;
		// Rebuilt from scratch for each value; true means the current value may go there.
		boolean[][] candidateMap = new boolean[9][9];
		int rowCount, columnCount, cellCount;
		
		for (int value=1; value<=9; value++) {
			for (int i=0; i<9; i++) {
				for (int j=0; j<9; j++) {
					candidateMap[i][j] = true;
				}
			}
			for (int row=0; row<9; row++) {
				for (int col=0; col<9; col++) {
					if (board.cells[row][col].hasValue()) {
						// A filled cell can take no value, whatever the current one is.
						candidateMap[row][col] = false;
						if (board.cells[row][col].getValue()==value) {
							for (int i=0; i<9; i++) {
								// The chained assignment clears row cell i and column cell i
								// together, so one loop clears the whole row and column.
								candidateMap[row][i] = candidateMap[i][col] = false;
							}
							int rw = (row/3)*3;
							int co = (col/3)*3;
							for (int r=rw; r<rw+3; r++) {
								for (int c=co; c<co+3; c++) {
									candidateMap[r][c] = false;
								}
							}
						}
					}
				}
			}
			hint[2] = value;
			for (int r=0; r<9; r++) {
				hint[0] = r;
				rowCount = 0;
				for (int col=0; col<9; col++) {
					if (candidateMap[r][col]) {
						rowCount++;
						hint[1] = col;
					}
				}
				// A unit where the value is already placed has no marked cells, gives count 0 and
				// is passed over.
				if (rowCount==1) {
					result = true;
					return result;
				}
			}
			for (int col=0; col<9; col++) {
				hint[1] = col;
				columnCount = 0;
				for (int r=0; r<9; r++) {
					if (candidateMap[r][col]) {
						columnCount++;
						hint[0] = r;
					}
				}
				if (columnCount==1) {
					result = true;
					return result;
				}
			}
			for (int square=0; square<9; square++) {
				int r = (square/3)*3;
				int c = (square%3)*3;
				cellCount = 0;
				for (int row=r; row<r+3; row++) {
					for (int col=c; col<c+3; col++) {
						if (candidateMap[row][col]) {
							cellCount++;
							hint[0] = row;
							hint[1] = col;
						}
					}
				}
				if (cellCount==1) {
					result = true;
					return result;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Runs the same two searches as findNakedSingle and findHiddenSingle, but reads the candidate
	 * marks stored on the cells instead of recomputing them, so eliminations made by the other
	 * techniques count. The first pass finds an empty cell whose mark has one bit. The second
	 * finds, per value, a row, column or box where only one cell still has that candidate.
	 * rateDifficulty calls it only after the marks have been filled.
	 */
	public static boolean findSingleCandidate(CellBoard board, int[] hint) {
		boolean result;
		int rowCount, columnCount, cellCount;
		
		for (int row=0; row<9; row++) {
			for (int col=0; col<9; col++) {
				if (board.cells[row][col].isEmpty()) {
					hint[0] = row;
					hint[1] = col;
					// mark uses the same layout as findNakedSingle: bit v for value v.
					int rem = board.cells[row][col].mark;
					// An empty cell with no marks has no candidate left and is passed over.
					if (rem==0) {
						continue;
					}
					// A single set bit means one candidate; the loop below turns the bit into its
					// value.
					if ((rem&(rem-1))==0) {
						for (int i=1; i<=9; i++) {
							if ((rem&(1<<i))!=0) {
								hint[2] = i;
								result = true;
								return result;
							}
						}
					}
				}
			}
		}
		
		for (int value=1; value<=9; value++) {
			int row, col, r, c;
			hint[2] = value;
			for (row=0; row<9; row++) {
				hint[0] = row;
				rowCount = 0;
				for (col=0; col<9; col++) {
					if (board.cells[row][col].hasCandidate(value)) {
						rowCount++;
						hint[1] = col;
					}
				}
				// hint[1] holds the column of the last candidate seen, which is the only one when
				// the count is 1.
				if (rowCount==1) {
					result = true;
					return result;
				}
			}
			for (col=0; col<9; col++) {
				hint[1] = col;
				columnCount = 0;
				for (row=0; row<9; row++) {
					if (board.cells[row][col].hasCandidate(value)) {
						columnCount++;
						hint[0] = row;
					}
				}
				if (columnCount==1) {
					result = true;
					return result;
				}
			}
			// boxRow and boxCol are the top-left row and column of each box.
			for (int boxRow=0; boxRow<9; boxRow+=3) {
				for (int boxCol=0; boxCol<9; boxCol+=3) {
					r = boxRow;
					c = boxCol;
					cellCount = 0;
					for (row=r; row<r+3; row++) {
						for (col=c; col<c+3; col++) {
							if (board.cells[row][col].hasCandidate(value)) {
								cellCount++;
								hint[0] = row;
								hint[1] = col;
							}
						}
					}
					if (cellCount==1) {
						result = true;
						return result;
					}
				}
			}
		}
		result = false;
		return result;
	}
	
	/**
	 * For every empty cell with exactly two candidates, looks along its column, then its row, then
	 * its box for another empty cell with the same two; both values are then removed from the
	 * unit's other cells. It returns true as soon as one such removal changes something. A pair
	 * that removes nothing is passed over and the search continues.
	 */
	static boolean eliminateNakedPairs(CellBoard board) {
		boolean result;
		int squareRow, squareColumn;
		
		for (int row=0; row<9; row++) {
			for (int col=0; col<9; col++) {
				if (board.cells[row][col].isEmpty()) {
					int index = 0;
					int[] twins = new int[3];
					// index<=2 lets index reach 3 when a third candidate shows up, so index==2
					// below means exactly two.
					for (int value=1; value<=9 && index<=2; value++) {
						if (board.cells[row][col].hasCandidate(value))
							twins[index++] = value;
					}
					if (index==2) {
						int[] otherTwins = new int[3];
						for (int r=0; r<9; r++) {
							if (r==row) {
								continue;
							}
							if (board.cells[r][col].isEmpty()) {
								index = 0;
								for (int value=1; value<=9 && index<=2; value++) {
									if (board.cells[r][col].hasCandidate(value)) 
										otherTwins[index++] = value;
								}
								if (index==2) {
									// Values are collected in ascending order, so {3,8} always
									// lands as [3,8] and equal pairs compare equal slot by slot.
									if (otherTwins[0]==twins[0] && otherTwins[1]==twins[1]) {
										boolean modified = false;
										// Here c walks the rows of the column, skipping the two
										// pair cells.
										for (int c=0; c<9; c++) {
											if (c==row || c==r) {
												continue;
											}
											if (board.cells[c][col].isEmpty()) {
												for (int i=0; i<2; i++) {
													if (board.cells[c][col].hasCandidate(twins[i])) {
														board.cells[c][col].removeCandidate(twins[i]);
														modified = true;
													}
												}
											}
										}
										if (modified) {
											result = true;
											return result;
										}
									}
								}
							}
						}
						for (int c=0; c<9; c++) {
							if (c==col) {
								continue;
							}
							if (board.cells[row][c].isEmpty()) {
								index = 0;
								for (int value=1; value<=9 && index<=2; value++) {
									if (board.cells[row][c].hasCandidate(value)) 
										otherTwins[index++] = value;
								}
								if (index==2) {
									if (otherTwins[0]==twins[0] && otherTwins[1]==twins[1]) {
										boolean modified = false;
										for (int c0=0; c0<9; c0++) {
											if (c0==col || c0==c) {
												continue;
											}
											if (board.cells[row][c0].isEmpty()) {
												for (int i=0; i<2; i++) {
													if (board.cells[row][c0].hasCandidate(twins[i])) {
														board.cells[row][c0].removeCandidate(twins[i]);
														modified = true;
													}
												}
											}
										}
										if (modified) {
											result = true;
											return result;
										}
									}
								}
							}
						}
						// Top-left of the cell's box, e.g. cell (5,7) gives (3,6).
						squareRow = row/3*3;
						squareColumn = col/3*3;
						for (int r=squareRow; r<squareRow+3; r++) {
							for (int c=squareColumn; c<squareColumn+3; c++) {
								if (r==row && c==col) {
									continue;
								}
								if (board.cells[r][c].isEmpty()) {
									index = 0;
									for (int value=1; value<=9 && index<=2; value++) {
										if (board.cells[r][c].hasCandidate(value)) 
											otherTwins[index++] = value;
									}
									if (index==2) {
										if (otherTwins[0]==twins[0] && otherTwins[1]==twins[1]) {
											boolean modified = false;
											for (int r0=squareRow; r0<squareRow+3; r0++) {
												for (int c0=squareColumn; c0<squareColumn+3; c0++) {
													// Both pair cells are skipped; every other box cell
													// loses the pair values.
													if ((r0==row && c0==col) || (r0==r && c0==c)) {
														continue;
													}
													if (board.cells[r0][c0].isEmpty()) {
														for (int i=0; i<2; i++) {
															if (board.cells[r0][c0].hasCandidate(twins[i])) {
																board.cells[r0][c0].removeCandidate(twins[i]);
																modified = true;
															}
														}
													}
												}
											}
											if (modified) {
												result = true;
												return result;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		
		result = false;
		return result;
	}
	
	/**
	 * For each value pair v1<v2 and each row, column and box, checks whether both values are
	 * candidates in the same two cells and nowhere else in the unit. Those two cells must hold v1
	 * and v2, so their mark is overwritten with just those two bits. It returns true on the first
	 * unit where a mark actually changes.
	 */
	static boolean findHiddenPairs(CellBoard board) {
		boolean result, modified;
		
		for (int value1=1; value1<=9; value1++) {
			for (int value2=value1+1; value2<=9; value2++) {
				int[] twins1 = new int[3];
				int[] twins2 = new int[3];
				// Values 2 and 7 give bits 2 and 7: 0b10000100.
				int twinMap = (1<<value1)|(1<<value2);
				int index1, index2;
				for (int row=0; row<9; row++) {
					modified = false;
					index1 = index2 = 0;
					for (int col=0; col<9; col++) {
						// A third hit makes an index 3; the scan stops at the next cell because
						// the unit can no longer qualify.
						if (index1>2 || index2>2) {
							break;
						}
						if (board.cells[row][col].hasCandidate(value1)) {
							twins1[index1++] = col;
						}
						if (board.cells[row][col].hasCandidate(value2)) {
							twins2[index2++] = col;
						}
					}
					if (index1==2 && index2==2) {
						// Cells are recorded in scan order, so the same two cells give equal
						// arrays.
						if ((twins1[0]==twins2[0] && twins1[1]==twins2[1])) {
							for (int i=0; i<2; i++) {
								// Only a cell that still had other candidates counts as a change.
								// Without this check the method would report a change on every
								// call and the solving loop would never move on.
								if (board.cells[row][twins1[i]].mark!=twinMap) {
									modified = true;
									board.cells[row][twins1[i]].mark = twinMap;
								}
							}
						}
					}
					if (modified) {
						result = true;
						return result;
					}
				}
				for (int col=0; col<9; col++) {
					modified = false;
					index1 = index2 = 0;
					for (int row=0; row<9; row++) {
						if (index1>2 || index2>2) {
							break;
						}
						if (board.cells[row][col].hasCandidate(value1)) {
							twins1[index1++] = row;
						}
						if (board.cells[row][col].hasCandidate(value2)) {
							twins2[index2++] = row;
						}
					}
					if (index1==2 && index2==2) {
						if ((twins1[0]==twins2[0] && twins1[1]==twins2[1])) {
							for (int i=0; i<2; i++) {
								if (board.cells[twins1[i]][col].mark!=twinMap) {
									modified = true;
									board.cells[twins1[i]][col].mark = twinMap;
								}
							}
						}
					}
					if (modified) {
						result = true;
						return result;
					}
				}
				for (int sqRow=0; sqRow<9; sqRow+=3) {
					for (int sqCol=0; sqCol<9; sqCol+=3) {
						modified = false;
						index1 = index2 = 0;
						for (int cell=0; cell<9; cell++) {
							if (index1>2 || index2>2) {
								break;
							}
							// Cell 0..8 maps to row offset cell/3 and column offset cell%3: cell 5
							// of the box at (3,6) is (4,8).
							if (board.cells[cell/3+sqRow][cell%3+sqCol].hasCandidate(value1)) {
								twins1[index1++] = cell;
							}
							if (board.cells[cell/3+sqRow][cell%3+sqCol].hasCandidate(value2)) {
								twins2[index2++] = cell;
							}
						}
						if (index1==2 && index2==2) {
							if ((twins1[0]==twins2[0] && twins1[1]==twins2[1])) {
								for (int i=0; i<2; i++) {
									if (board.cells[twins1[i]/3+sqRow][twins1[i]%3+sqCol].mark!=twinMap) {
										modified = true;
										board.cells[twins1[i]/3+sqRow][twins1[i]%3+sqCol].mark = twinMap;
									}
								}
							}
						}
						if (modified) {
							result = true;
							return result;
						}
					}
				}
			}
		}
		
		result = false;
		return result;
	}
	
	/*
	Pointing Pairs & Claiming Pairs
	 */
	static boolean eliminateBoxLine(CellBoard board) {
		// For each value, first checks each row and then each column: if the value's candidates in
		// that line all sit in one box, it is removed from the rest of that box. Then it checks
		// each box: if the box's candidates lie in a single row or column, the value is removed
		// from that line outside the box. It returns true after the first line or box that removes
		// something.
		boolean result = true;
		boolean modified;
		
		for (int value=1; value<=9; value++) {
			int row, col;
			for (row=0; row<9; row++) {
				modified = false;
				// square[k] is set when the row has the value as a candidate in columns 3k to
				// 3k+2.
				boolean[] square = {false, false, false};
				for (col=0; col<9; col++) {
					if (board.cells[row][col].hasCandidate(value)) {
						square[col / 3] = true;
					}
				}
				
				int squareRow = row/3*3;
				int squareIdx = -1;
				
				// Exactly one flag picks that box; no candidates, or candidates in two or three
				// boxes, leave -1. Here squareIdx is the box's first column, 0, 3 or 6.
				if (square[0] && !square[1] && !square[2]) {
					squareIdx = 0;
				} else if (!square[0] && square[1] && !square[2]) {
					squareIdx = 3;
				} else if (!square[0] && !square[1] && square[2]) {
					squareIdx = 6;
				} 
				
				if (squareIdx != -1) {
					for (int r=0; r<3; r++) {
						for (int c=0; c<3; c++) {
							// Cells on the row itself keep the candidate; only the box's other two
							// rows lose it.
							if (squareRow+r == row) {
								continue;
							}
							if (board.cells[squareRow+r][squareIdx+c].hasCandidate(value)) {
								board.cells[squareRow+r][squareIdx+c].removeCandidate(value);
								modified = true;
							}
						}
					}
					if (modified) {
						result = true;
						return result;
					}
				}
			}
			for (col=0; col<9; col++) {
				modified = false;
				boolean[] square = {false, false, false};
				for (row=0; row<9; row++) {
					if (board.cells[row][col].hasCandidate(value)) {
						square[row / 3] = true;
					}
				}
				
				// In this pass squareIdx is the box's first row and squareColumn its first column.
				int squareColumn = col/3*3;
				int squareIdx = -1;
				
				if (square[0] && !square[1] && !square[2]) {
					squareIdx = 0;
				} else if (!square[0] && square[1] && !square[2]) {
					squareIdx = 3;
				} else if (!square[0] && !square[1] && square[2]) {
					squareIdx = 6;
				} 
				
				if (squareIdx != -1) {
					for (int r=0; r<3; r++) {
						for (int c=0; c<3; c++) {
							if (squareColumn+c == col) {
								continue;
							}
							if (board.cells[squareIdx+r][squareColumn+c].hasCandidate(value)) {
								board.cells[squareIdx+r][squareColumn+c].removeCandidate(value);
								modified = true;
							}
						}
					}
					if (modified) {
						result = true;
						return result;
					}
				}
			}
			for (int squareRow=0; squareRow<9; squareRow+=3) {
				for (int squareColumn=0; squareColumn<9; squareColumn+=3) {
					modified = false;
					// baseRow[r] and baseColumn[c] record which of the box's three rows and
					// columns hold the value.
					boolean[] baseRow = {false, false, false};
					boolean[] baseColumn = {false, false, false};
					for (int r=0; r<3; r++) {
						for (int c=0; c<3; c++) {
							if (board.cells[r+squareRow][c+squareColumn].hasCandidate(value)) {
								baseRow[r] = true;
								baseColumn[c] = true;
							}
						}
					}
					int idx = -1;
					if (baseRow[0] && !baseRow[1] && !baseRow[2]) {
						idx = squareRow;
					} else if (!baseRow[0] && baseRow[1] && !baseRow[2]) {
						idx = squareRow + 1;
					} else if (!baseRow[0] && !baseRow[1] && baseRow[2]) {
						idx = squareRow + 2;
					}
					if (idx != -1) {
						for (col=0; col<9; col++) {
							// Cells inside this box keep the candidate.
							if (squareColumn <= col && col < squareColumn + 3) {
								continue;
							}
							if (board.cells[idx][col].hasCandidate(value)) {
								board.cells[idx][col].removeCandidate(value);
								modified = true;
							}
						}
						if (modified) {
							result = true;
							return result;
						}
					}
					idx = -1;
					if (baseColumn[0] && !baseColumn[1] && !baseColumn[2]) {
						idx = squareColumn;
					} else if (!baseColumn[0] && baseColumn[1] && !baseColumn[2]) {
						idx = squareColumn + 1;
					} else if (!baseColumn[0] && !baseColumn[1] && baseColumn[2]) {
						idx = squareColumn + 2;
					}
					if (idx != -1) {
						for (row=0; row<9; row++) {
							if (squareRow <= row && row < squareRow + 3) {
								continue;
							}
							if (board.cells[row][idx].hasCandidate(value)) {
								board.cells[row][idx].removeCandidate(value);
								modified = true;
							}
						}
						if (modified) {
							result = true;
							return result;
						}
					}
				}
			}
		}
		
		result = false;
		return result;
	}
	
	/**
	 * Enumerates ascending value sets of the given size and, in each row, column and box, looks
	 * for exactly size empty cells whose candidates all lie inside the set. Those cells must take
	 * the set's values between them, so the values are removed from every other cell of that unit.
	 * The enumeration handles sizes 3 and 4; rateDifficulty calls it with 3. It returns true on
	 * the first unit where a removal happens.
	 */
	static boolean findNakedSubset(int size, CellBoard board) {
		boolean result, modified, isPart;
		
		int[] subset = new int[4];
		for (subset[0]=1; subset[0]<=9; subset[0]++) {
			for (subset[1]=subset[0]+1; subset[1]<=9; subset[1]++) {
				for (subset[2]=subset[1]+1; subset[2]<=9; subset[2]++) {
					// for triples the fourth value only runs once
					int lim = 9;
					if (size==3) {
						lim = subset[2] + 1;
					}
					// For triples subset[3] can reach 10; it is never read, since only the first
					// size entries are used. subset has four slots, so size may not exceed 4.
					for (subset[3]=subset[2]+1; subset[3]<=lim; subset[3]++) {
						// bits of all values outside the chosen subset
						int valueMap = 0b1111111110;
						// XOR clears each chosen bit: subset {2,5,7} leaves bits 1,3,4,6,8,9, so a
						// cell matches only if it has none of those.
						for (int i=0; i<size; i++) {
							valueMap ^= (1<<subset[i]);
						}
						for (int row=0; row<9; row++) {  
							int index = 0;
							int[] cols = new int[5];
							// index<=size stops the scan once size+1 cells match, which rules the
							// unit out; cols has room for that extra entry.
							for (int col=0; col<9 && index<=size; col++) {
								if  (board.cells[row][col].isEmpty() && (board.cells[row][col].mark&valueMap)==0) {
									cols[index++] = col;
								}
							}
							if(index==size) {
								modified = false;
								// Cells outside the found group lose any of the subset's values
								// they still have as candidates.
								for (int col=0; col<9; col++) {
									isPart = false;
									for (int i=0; i<size; i++) {
										if (col==cols[i]) {
											isPart = true;
										}
									}
									if (!isPart) {
										for (int i=0; i<size; i++) {
											if (board.cells[row][col].hasCandidate(subset[i])) {
												board.cells[row][col].removeCandidate(subset[i]);
												modified = true;
											}
										}
									}
								}
								if(modified) {
									result = true;
									return result;
								}
							}
						}
						for (int col=0; col<9; col++) {
							int index = 0;
							int[] rows = new int[5];
							for (int row=0; row<9 && index<=size; row++) {
								if (board.cells[row][col].isEmpty() && (board.cells[row][col].mark&valueMap)==0) {
									rows[index++] = row;
								}
							}
							if(index==size) {
								modified = false;
								for (int row=0; row<9; row++) {
									isPart = false;
									for (int i=0; i<size; i++) {
										if (row==rows[i]) {
											isPart = true;
										}
									}
									if (!isPart) {
										for (int i=0; i<size; i++) {
											if (board.cells[row][col].hasCandidate(subset[i])) {
												board.cells[row][col].removeCandidate(subset[i]);
												modified = true;
											}
										}
									}
								}
								if(modified) {
									result = true;
									return result;
								}
							}
						}
						for (int squareRow=0; squareRow<9; squareRow+=3) {
							for (int squareColumn=0; squareColumn<9; squareColumn+=3) {
								int index = 0;
								int[] boxCells = new int[5];
								for (int cell=0; cell<9 && index<=size; cell++) {
									if (board.cells[cell/3+squareRow][cell%3+squareColumn].isEmpty() && (board.cells[cell/3+squareRow][cell%3+squareColumn].mark&valueMap)==0) {
										boxCells[index++] = cell;
									}
								}
								if(index==size) {
									modified = false;
									for (int cell=0; cell<9; cell++) {
										isPart = false;
										for (int i=0; i<size; i++) {
											if (cell==boxCells[i]) {
												isPart = true;
											}
										}
										if (!isPart) {
											for (int i=0; i<size; i++) {
												if (board.cells[cell/3+squareRow][cell%3+squareColumn].hasCandidate(subset[i])) {
													board.cells[cell/3+squareRow][cell%3+squareColumn].removeCandidate(subset[i]);
													modified = true;
												}
											}
										}
									}
									if(modified) {
										result = true;
										return result;
									}
								}
							}
						}
					}
				}
			}
		}
		result = false;
		return result;
	}
	
	/**
	 * Enumerates value sets as findNakedSubset does and, in each unit, collects the cells that
	 * have any of the set's values as a candidate. If every value of the set appears and exactly
	 * size cells hold them, those cells must take the set's values, so all other candidates are
	 * removed from them. It returns true on the first unit where a removal happens.
	 */
	static boolean findHiddenSubset(int size, CellBoard board) {
		boolean result, modified;
		
		int[] subset = new int[4];
		for (subset[0]=1; subset[0]<=9; subset[0]++) {
			for (subset[1]=subset[0]+1; subset[1]<=9; subset[1]++) {
				for (subset[2]=subset[1]+1; subset[2]<=9; subset[2]++) {
					// for triples the fourth value only runs once
					int lim = 9;
					if (size==3) {
						lim = subset[2] + 1;
					}
					for (subset[3]=subset[2]+1; subset[3]<=lim; subset[3]++) {
						for (int row=0; row<9; row++) {  
							int index = 0;
							int[] cols = new int[5];
							// found[i] records whether subset[i] occurs anywhere in the unit; a
							// value missing from the unit rules it out.
							boolean[] found = new boolean[size];
							// Again index<=size ends the scan once size+1 cells hold a subset
							// value.
							for (int col=0; col<9 && index<=size; col++) {
								modified = false;
								for (int i=0; i<size; i++) {
									if  (board.cells[row][col].hasCandidate(subset[i])) {
										modified = true;
										found[i] = true;
									}
								}
								// Here modified only means the cell holds at least one subset
								// value; it is reset before the removal step.
								if(modified) {
									cols[index++] = col;
								}
							}
							int idx = 0;
							// idx reaches size only when no found entry is false.
							for (idx=0; idx<size; idx++) {
								if (!found[idx]) {
									break;
								}
							}
							if (idx==size && index==size) {
								modified = false;
								int idx1 = 0;
								for (int value=1; value<=9; value++) {
									// subset is ascending, so idx1 steps through the subset as
									// value rises; the idx1<size guard keeps the unused fourth
									// slot out of the comparison.
									if (idx1<size && value==subset[idx1]) {
										idx1++;
										continue;
									}
									for (int i=0; i<size; i++) {
										if (board.cells[row][cols[i]].hasCandidate(value)) {
											board.cells[row][cols[i]].removeCandidate(value);
											modified = true;
										}
									}
								}
								if (modified) { 
									result = true;
									return result;
								}
							}
						}
						for (int col=0; col<9; col++) {
							int index = 0;
							int[] rows = new int[5];
							boolean[] found = new boolean[size];
							for (int row=0; row<9 && index<=size; row++) {
								modified = false;
								for (int i=0; i<size; i++) {
									if (board.cells[row][col].hasCandidate(subset[i])) {
										modified = true;
										found[i] = true;
									}
								}
								if (modified) {
									rows[index++] = row;
								}
							}
							int idx = 0;
							for (idx=0; idx<size; idx++) {
								if (!found[idx]) {
									break;
								}
							}
							if (idx==size && index==size) {
								modified = false;
								int idx1 = 0;
								for (int value=1; value<=9; value++) {
									if (idx1<size && value==subset[idx1]) {
										idx1++;
										continue;
									}
									for (int i=0; i<size; i++) {
										if (board.cells[rows[i]][col].hasCandidate(value)) {
											board.cells[rows[i]][col].removeCandidate(value);
											modified = true;
										}
									}
								}
								if (modified) { 
									result = true;
									return result;
								}
							}
						}
						for (int squareRow=0; squareRow<9; squareRow+=3) {
							for (int squareColumn=0; squareColumn<9; squareColumn+=3) {
								int index = 0;
								int[] boxCells = new int[5];
								boolean[] found = new boolean[size];
								for (int cell=0; cell<9 && index<=size; cell++) {
									modified = false;
									for (int i=0; i<size; i++) {
										if (board.cells[cell/3+squareRow][cell%3+squareColumn].hasCandidate(subset[i])) {
											modified = true;
											found[i] = true;
										}
									}
									if (modified) {
										boxCells[index++] = cell;
									}
								}
								int idx = 0;
								for (idx=0; idx<size; idx++) {
									if (!found[idx]) {
										break;
									}
								}
								if (idx==size && index==size) {
									modified = false;
									int idx1 = 0;
									for (int value=1; value<=9; value++) {
										if (idx1<size && value==subset[idx1]) {
											idx1++;
											continue;
										}
										for (int i=0; i<size; i++) {
											if (board.cells[boxCells[i]/3+squareRow][boxCells[i]%3+squareColumn].hasCandidate(value)) {
												board.cells[boxCells[i]/3+squareRow][boxCells[i]%3+squareColumn].removeCandidate(value);
												modified = true;
											}
										}
									}
									if (modified) { 
										result = true;
										return result;
									}
								}
							}
						}
					}
				}
			}
		}
		result = false;
		return result;
	}
	
	/**
	 * For each value, records each row where the value is a candidate in exactly two columns; when
	 * two such rows use the same two columns, the value is removed from those columns in all other
	 * rows. The same is then done with rows and columns swapped. It returns true at the first
	 * removal.
	 */
	static boolean findXWing(CellBoard board) {
		boolean result = true;
		boolean modified;
		int row, col, index;
		// Each entry is {first position, second position, line}, with at most nine lines, one per
		// row or column.
		int[][] twinMap = new int[9][3];
		
		for (int num=1; num<=9; num++) {
			int indexTwins = 0;
			
			for (row=0; row<9; row++) {
				index = 0;
				// Positions go into the next free entry as they are found; if the line does not
				// end with exactly two, indexTwins stays put and the next line overwrites the
				// entry.
				for (col=0; col<9 && index<=2; col++) {
					if (board.cells[row][col].hasCandidate(num)) {
						twinMap[indexTwins][index++] = col;
					}
				}
				if (index==2) {
					twinMap[indexTwins++][2] = row;
				}
			}
			
			for (int i=0; i<indexTwins; i++) {
				for (int j=i+1; j<indexTwins; j++) {
					int c1, r1;
					// Positions are stored ascending, so rows 1 and 6 that both use columns {2,7}
					// match slot by slot.
					if (twinMap[i][0]==twinMap[j][0] && twinMap[i][1]==twinMap[j][1]) {
						modified = false;
						for (int k=0; k<2; k++) {
							c1 = twinMap[i][k];
							for (r1=0; r1<9; r1++) {
								if (r1==twinMap[i][2] || r1==twinMap[j][2]) {
									continue;
								}
								if (board.cells[r1][c1].hasCandidate(num)) {
									board.cells[r1][c1].removeCandidate(num);
									modified = true;
								}
							}
						}
						// result still holds true from its initialisation, so this reports the
						// change.
						if (modified) {
							return result;
						}
					}
				}
			}
			
			indexTwins = 0;
			
			for (col=0; col<9; col++) {
				index = 0;
				for (row=0; row<9 && index<=2; row++) {
					if (board.cells[row][col].hasCandidate(num)) {
						twinMap[indexTwins][index++] = row;
					}
				}
				if (index==2) {
					twinMap[indexTwins++][2] = col;
				}
			}
			
			for (int i=0; i<indexTwins; i++) {
				for (int j=i+1; j<indexTwins; j++) {
					int c1, r1;
					if (twinMap[i][0]==twinMap[j][0] && twinMap[i][1]==twinMap[j][1]) {
						modified = false;
						for (int k=0; k<2; k++) {
							r1 = twinMap[i][k];
							for (c1=0; c1<9; c1++) {
								if (c1==twinMap[i][2] || c1==twinMap[j][2]) {
									continue;
								}
								if (board.cells[r1][c1].hasCandidate(num)) {
									board.cells[r1][c1].removeCandidate(num);
									modified = true;
								}
							}
						}
						if (modified) {
							return result;
						}
					}
				}
			}
		}
		
		result = false;
		return result;
	}
	
	/**
	 * Collects the empty cells with exactly two candidates. It looks for cells i and j that see
	 * each other and share one value, plus a third cell k that sees j and holds i's other value
	 * together with j's other value. Whichever value j takes, i or k must take i's other value, so
	 * that value is removed from every cell that sees both i and k. It returns true after the
	 * first removal.
	 */
	static boolean findXYWing(CellBoard board) {
		boolean result;
		int cellCount = 0;
		int[] pairCells = new int[9*9];
		int[] candidateMasks = new int[9*9];
		
		for (int row=0; row<9; row++) {
			for (int col=0; col<9; col++) {
				if (board.cells[row][col].isEmpty()) {
					// The mask slot is rebuilt for each empty cell; cellCount advances only on
					// exactly two candidates, so the next cell overwrites any other mask.
					candidateMasks[cellCount] = 0;
					int count = 0;
					for (int value=1; value<=9 && count<=2; value++) {
						if (board.cells[row][col].hasCandidate(value)) {
							count++;
							candidateMasks[cellCount] |= 1<<value;
						}
					}
					if (count==2) {
						// Packs coordinates as row*10+col: row 4, column 7 becomes 47 and is read
						// back with /10 and %10.
						pairCells[cellCount++] = row*10+col;
					}
				}
			}
		}
		
		for (int i=0; i<cellCount; i++) {
			for (int j=0; j<cellCount; j++) {
				// Two different two-value masks with a common bit share exactly one value, so the
				// bit-search loops below always end.
				if (i==j || candidateMasks[i]==candidateMasks[j] || (candidateMasks[i]&candidateMasks[j])==0) {
					continue;
				}
				int r1 = pairCells[i]/10;
				int c1 = pairCells[i]%10;
				int r2 = pairCells[j]/10;
				int c2 = pairCells[j]%10;
				if (seesEachOther(r1, c1, r2, c2)) {
					// num0: shared candidate, num1: other candidate of i, num2: other candidate of j
					int num0 = 0;
					// Each loop finds the index of a single bit: masks {3,7} for i and {3,5} for j
					// give num0 = 3, num1 = 7 and num2 = 5.
					while(1<<(++num0)!=(candidateMasks[i]&candidateMasks[j])) {}
					int num1 = 0;
					while(1<<(++num1)!=(candidateMasks[i]^(1<<num0))) {}
					int num2 = 0;
					while(1<<(++num2)!=(candidateMasks[j]^(1<<num0))) {}
					for (int k=0; k<cellCount; k++) {
						if (k==i || k==j) {
							continue;
						}
						if (candidateMasks[k]!=((1<<num2)|(1<<num1))) {
							continue;
						}
						// r3 and c3 are j's coordinates again, so this tests whether k sees j.
						int r3 = pairCells[j]/10;
						int c3 = pairCells[j]%10;
						int r4 = pairCells[k]/10;
						int c4 = pairCells[k]%10;
						if (seesEachOther(r3, c3, r4, c4)) {
							boolean modified = false;
							for (int a=0; a<9; a++) {
								for (int b=0; b<9; b++) {
									// i and k are excluded by their packed position; j lacks num1,
									// so it is never touched.
									if (board.cells[a][b].hasCandidate(num1) &&
											a*10+b!=pairCells[i] && a*10+b!=pairCells[k] &&
											seesEachOther(a, b, r1, c1) &&
											seesEachOther(a, b, r4, c4)) {
										board.cells[a][b].removeCandidate(num1);
										modified = true;
									}
								}
							}
							if(modified) {
								result = true;
								return result;	
							}
						}
					}
				}
			}
		}
		
		result = false;
		return result;
	}
	
	/**
	 * For each value, builds a column mask and a count per row. For each row holding the value in
	 * exactly two columns c1 and c2, it takes each other row that has the value at one of those
	 * columns. If that row's remaining candidates all fall in the box columns of the other column,
	 * the value is removed from that other column within that row's box, sparing both rows. The
	 * same runs transposed over columns, and it returns true at the first removal.
	 */
	static boolean findPointingPairs(CellBoard board) {
		boolean result, modified;
		int[] positions = new int[9];
		int[] counts = new int[9];
		int index;
		
		for (int value=1; value<=9; value++) {
			for (int row=0; row<9; row++) {
				// positions[] holds the position mask and counts[] the candidate count, both indexed by
				// the line; the column pass reuses them with column as index.
				positions[row] = counts[row] = 0;
				index = 0;
				for (int col=0; col<9; col++) {
					if (board.cells[row][col].hasCandidate(value)) {
						positions[row] |= 1<<col;
						index++;
					}
				}
				counts[row] = index;
			}
			for (int row=0; row<9; row++) {
				if (counts[row]==2) {
					int c1=-1, c2;
					// Finds the lowest set bit, then the next one: bits 2 and 6 give c1 = 2 and c2
					// = 6. counts==2 guarantees both loops stop.
					while ((positions[row]&(1<<(++c1)))==0) {}
					c2 = c1;
					while ((positions[row]&(1<<(++c2)))==0) {}
					for (int row1=0; row1<9; row1++) {
						if (row1==row) {
							continue;
						}
						if ((positions[row1]&(1<<c1))!=0) {
							// rw is the first row of row1's box and cl the first column of c2's
							// box.
							int rw = row1/3*3;
							int cl = c2/3*3;
							boolean isPointed = true;
							for (int col=0; col<9; col++) {
								if (col==c1) {
									continue;
								}
								// Any candidate in row1 away from c1 and outside c2's box columns
								// clears isPointed.
								if (!((cl<=col) && (col<cl+3)) && board.cells[row1][col].hasCandidate(value)) {
									isPointed = false;
								}
							}
							if (isPointed) {
								modified = false;
								for (int r=rw; r<rw+3; r++) {
									if (r==row || r==row1) {
										continue;
									}
									if (board.cells[r][c2].hasCandidate(value)) {
										board.cells[r][c2].removeCandidate(value);
										modified = true;
									}
								}
								if (modified) {
									result = true;
									return result;
								}
							}
						}
						if ((positions[row1]&(1<<c2))!=0) {
							int rw = row1/3*3;
							int cl = c1/3*3;
							boolean isPointed = true;
							for (int col=0; col<9; col++) {
								if (col==c2) {
									continue;
								}
								if (!((cl<=col) && (col<cl+3)) && board.cells[row1][col].hasCandidate(value)) {
									isPointed = false;
								}
							}
							if (isPointed) {
								modified = false;
								for (int r=rw; r<rw+3; r++) {
									if (r==row || r==row1) {
										continue;
									}
									if (board.cells[r][c1].hasCandidate(value)) {
										board.cells[r][c1].removeCandidate(value);
										modified = true;
									}
								}
								if (modified) {
									result = true;
									return result;
								}
							}
						}
					}
				}
			}
			for (int col=0; col<9; col++) {
				// The same arrays, now indexed by column with one bit per row.
				counts[col] = positions[col] = 0;
				index = 0;
				for (int row=0; row<9; row++) {
					if (board.cells[row][col].hasCandidate(value)) {
						positions[col] |= 1<<row;
						index++;
					}
				}
				counts[col] = index;
			}
			for (int col=0; col<9; col++) {
				if (counts[col]==2) {
					int r1=-1, r2;
					while ((positions[col]&(1<<(++r1)))==0) {}
					r2 = r1;
					while ((positions[col]&(1<<(++r2)))==0) {}
					for (int col1=0; col1<9; col1++) {
						if (col1==col) {
							continue;
						}
						// Transposed: col1 may hold the value only at r1 or inside r2's box rows,
						// and r2 then loses it within col1's box columns.
						if ((positions[col1]&(1<<r1))!=0) {
							int rw = r2/3*3;
							int cl = col1/3*3;
							boolean isPointed = true;
							for (int row=0; row<9; row++) {
								if (row==r1) {
									continue;
								}
								if (!(rw<=row && row<rw+3) && board.cells[row][col1].hasCandidate(value)) {
									isPointed = false;
								}
							}
							if (isPointed) {
								modified = false;
								for (int c=cl; c<cl+3; c++) {
									if (c==col || c==col1) {
										continue;
									}
									if (board.cells[r2][c].hasCandidate(value)) {
										board.cells[r2][c].removeCandidate(value);
										modified = true;
									}
								}
								if (modified) {
									result = true;
									return result;
								}
							}
						}
						if ((positions[col1]&(1<<r2))!=0) {
							int rw = r1/3*3;
							int cl = col1/3*3;
							boolean isPointed = true;
							for (int row=0; row<9; row++) {
								if (row==r2) {
									continue;
								}
								if (!(rw<=row && row<rw+3) && board.cells[row][col1].hasCandidate(value)) {
									isPointed = false;
								}
							}
							if (isPointed) {
								modified = false;
								for (int c=cl; c<cl+3; c++) {
									if (c==col || c==col1) {
										continue;
									}
									if (board.cells[r1][c].hasCandidate(value)) {
										board.cells[r1][c].removeCandidate(value);
										modified = true;
									}
								}
								if (modified) {
									result = true;
									return result;
								}
							}
						}
					}
				}
			}
		}
		
		result = false;
		return result;
	}
	
	/**
	 * Rows as base lines first, then columns, for each value. baseLines and lineLimits have size entries,
	 * so size must be between 1 and 9.
	 */
	static boolean findFish(int size, CellBoard board) {
		boolean result = true;
		boolean modified, hasNext;
		int[] baseLines = new int[size];
		int[] lineLimits = new int[size];
		// lineMaps holds, per line, a mask of positions that hold the value; coverLines lists the
		// positions in the union of the base lines.
		int[] lineMaps = new int[9];
		int[] coverLines = new int[9];
		int idx, lineMap;
		
		for (int value=1; value<=9; value++) {
			
			for (int line=0; line<9; line++) {
				lineMaps[line] = 0;
				for (int cell=0; cell<9; cell++) {
					if (board.cells[line][cell].hasCandidate(value)) {
						lineMaps[line] |= 1<<cell;
					}
				}
			}
			// baseLines: current combination of base lines, lineLimits: upper limit per position
			for (int index=0; index<size; index++) {
				baseLines[index] = index;
				lineLimits[index] = 9-size+index;
			}
			boolean isValid;
			do {
				isValid = true;
				lineMap = 0;
				// A base line without the value makes the combination invalid; the loop stops with
				// lineMap possibly partial, but isValid keeps it from being used.
				for (idx=0; idx<size && isValid; idx++) {
					if (lineMaps[baseLines[idx]]==0) {
						isValid = false;
					} else {
						lineMap |= lineMaps[baseLines[idx]];
					}
				}
				idx = 0;
				// Lists the union's positions, with idx ending as their count, so size base lines
				// covering exactly size positions qualify.
				for (int k=0; k<9; k++) {
					if ((lineMap&(1<<k))!=0) {
						coverLines[idx++] = k;
					}
				}
				if (isValid && idx==size) {
					modified = false;
					boolean isElement;
					// Every non-base line loses the value at each cover position: base rows
					// {1,4,7} covering columns {0,3,5} clear those columns in the other six rows.
					for (int line=0; line<9; line++) {
						isElement = false;
						int i;
						for (i=0; i<size; i++) {
							if (line==baseLines[i]) {
								isElement = true;
							}
						}
						if (!isElement) {
							for (i=0; i<size; i++) {
								if (board.cells[line][coverLines[i]].hasCandidate(value)) {
									board.cells[line][coverLines[i]].removeCandidate(value);
									modified = true;
								}
							}
						}
					}
					if (modified) {
						result = true;
						return result;
					}
				}
				hasNext = false;
				// Steps to the next combination in lexicographic order: raise the rightmost slot
				// below its limit and lay out the following slots consecutively. With size 3 and
				// limits {6,7,8}, {0,1,8} becomes {0,2,3}; {6,7,8} has no successor, which ends
				// the do-while after C(9,3) = 84 combinations.
				for (idx=size-1; idx>=0; idx--) {
					if (baseLines[idx]>=lineLimits[idx]) {
						continue;
					}
					baseLines[idx]++;
					idx++;
					for (; idx<size; idx++) {
						baseLines[idx] = baseLines[idx-1]+1;
					}
					hasNext = true;
					break;
				}
			} while (hasNext);
			
			// This pass is transposed: lineMaps is indexed by column with one bit per row,
			// "cell" is the base column and coverLines hold rows.
			for (int cell=0; cell<9; cell++) {
				lineMaps[cell] = 0;
				for (int line=0; line<9; line++) {
					if (board.cells[line][cell].hasCandidate(value)) {
						lineMaps[cell] |= 1<<line;
					}
				}
			}
			// Restarts the combinations for the column pass.
			for (int index=0; index<size; index++) {
				baseLines[index] = index;
				lineLimits[index] = 9-size+index;
			}
			do {
				isValid = true;
				lineMap = 0;
				for (idx=0; idx<size && isValid; idx++) {
					if (lineMaps[baseLines[idx]]==0) {
						isValid = false;
					} else {
						lineMap |= lineMaps[baseLines[idx]];
					}
				}
				idx = 0;
				for (int k=0; k<9; k++) {
					if ((lineMap&(1<<k))!=0) {
						coverLines[idx++] = k;
					}
				}
				if (isValid && idx==size) {
					modified = false;
					boolean isBase;
					for (int cell=0; cell<9; cell++) {
						isBase = false;
						int i;
						for (i=0; i<size; i++) {
							if (cell==baseLines[i]) {
								isBase = true;
							}
						}
						if (!isBase) {
							for (i=0; i<size; i++) {
								if (board.cells[coverLines[i]][cell].hasCandidate(value)) {
									board.cells[coverLines[i]][cell].removeCandidate(value);
									modified = true;
								}
							}
						}
					}
					if (modified) {
						result = true;
						return result;
					}
				}
				hasNext = false;
				for (idx=size-1; idx>=0; idx--) {
					if (baseLines[idx]>=lineLimits[idx]) {
						continue;
					}
					baseLines[idx]++;
					idx++;
					for (; idx<size; idx++) {
						baseLines[idx] = baseLines[idx-1]+1;
					}
					hasNext = true;
					break;
				}
			} while (hasNext);
		}
		result = false;
		return result;
	}
	
	/**
	 * True when every cell has a value; it checks only that cells are filled, not that the values
	 * agree. The loop conditions stop at the first empty cell.
	 */
	static boolean isSolved(CellBoard board) {
		boolean result = true;
		
		for (int r=0; r<9 && result; r++) {
			for (int c=0; c<9 && result; c++) {
				if (!board.cells[r][c].hasValue()) {
					result = false;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Solves a copy of the preset with ever stronger techniques and returns the highest level
	 * reached. level becomes 2 the first time no single applies and 3 the first time the pair and
	 * box-line methods also find nothing. It becomes 4 when nothing applies at all, which ends the
	 * loop with the puzzle unsolved.
	 */
	public static int rateDifficulty(int[][] preset) 
	{
		// The board is built fresh here, so the caller's preset is only read.
		CellBoard board = new CellBoard();
		
		for (int r=0; r<9; r++) {
			for (int c=0; c<9; c++) {
				board.cells[r][c].setValue(preset[r][c]);
			}
		}
		
		int row, col, value;
		int[] hint = new int[3];
		// level only rises; each bump is guarded by a less-than check, so later steps that need
		// only simpler techniques do not lower it.
		int level = 1;
		// False until the candidate marks are first computed; before that, only the finders that
		// work from placed values run.
		boolean candidatesUpdated = false;
		
		while(!(isSolved(board))) {
			// Once marks exist, the mark-based single finder goes first, since it sees the
			// eliminations the other techniques made.
			if (candidatesUpdated && findSingleCandidate(board, hint)) {
				row = hint[0];
				col = hint[1];
				value = hint[2];
				// clear then setValue places the value; removeCandidate then drops it from the
				// peers' marks so the mark-based methods stay in step.
				board.cells[row][col].clear();
				board.cells[row][col].setValue(value);
				if (candidatesUpdated) {
					CandidateUpdater.removeCandidate(board, row, col, value);
				}
				continue;
			}
			
			if (findFullHouse(board, hint)) {
				row = hint[0];
				col = hint[1];
				value = hint[2];
				board.cells[row][col].clear();
				board.cells[row][col].setValue(value);
				if (candidatesUpdated) {
					CandidateUpdater.removeCandidate(board, row, col, value);
				}
				continue;
			}
			
			if (findNakedSingle(board, hint)) {
				row = hint[0];
				col = hint[1];
				value = hint[2];
				board.cells[row][col].clear();
				board.cells[row][col].setValue(value);
				if (candidatesUpdated) {
					CandidateUpdater.removeCandidate(board, row, col, value);
				}
				continue;
			}
			
			if (findHiddenSingle(board, hint)) {
				row = hint[0];
				col = hint[1];
				value = hint[2];
				board.cells[row][col].clear();
				board.cells[row][col].setValue(value);
				if (candidatesUpdated) {
					CandidateUpdater.removeCandidate(board, row, col, value);
				}
				continue;
			}
			
			if (level<2) {
				level = 2;
			}
			
			// Marks are computed once, on first need; afterwards removeCandidate and the
			// eliminating methods keep them up to date.
			if (!candidatesUpdated) {
				CandidateUpdater.updateCandidates(board);
				candidatesUpdated = true;
			}
			
			// Each method changes the board at most once per call and then returns true, so
			// continue restarts from the cheapest technique.
			if (eliminateNakedPairs(board)) {
				continue;
			}
			
			if (findHiddenPairs(board)) {
				continue;
			}
			
			if (eliminateBoxLine(board)) {
				continue;
			}
			
			//level 3
			if (level<3) {
				level = 3;
			}
			
			if (findNakedSubset(3, board)) {
				continue;
			}
			
			if (findHiddenSubset(3, board)) {
				continue;
			}
			
			if (findXWing(board)) {
				continue;
			}
			
			if (findXYWing(board)) {
				continue;
			}
			
			if (findPointingPairs(board)) {
				continue;
			}
			
			// Fish over three and then four base lines, after the two-line X-Wing above.
			if (findFish(3, board)) {
				continue;
			}
			
			if (findFish(4, board)) {
				continue;
			}
			
			// level 4
			if (level < 4) {
				level = 4;
			}
			
			break;
		}
		return level;
	}
	
	/**
	 * True when two cells share a row, column or box, including a cell with itself. For (1,4) and
	 * (2,5) the row bands give 0 and 0 and the column bands give 3 and 3, so they share a box.
	 */
	static boolean seesEachOther(int r1, int c1, int r2, int c2) {
		return (r1==r2) || (c1==c2) || (r1/3*3==r2/3*3 && c1/3*3==c2/3*3);
	}
}
