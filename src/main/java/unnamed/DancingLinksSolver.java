package unnamed;

/**
 * Exact cover solver using dancing links. All state is static, so calls must not overlap, and each
 * call rebuilds the structure.
 */
public class DancingLinksSolver {

	static int depth, count;
	static int nodeCols = 739;
	static int nodeRows = 334;
	// SIZE = capacity of the node arrays
	static int SIZE = nodeCols * nodeRows;
	// arrays of nodes for left and right links, and arrays of nodes for up and down links
	static int[] left = new int[SIZE];
	static int[] right = new int[SIZE];
	static int[] up = new int[SIZE];
	static int[] down = new int[SIZE];
	// the column header for each node:
	static int[] columnOf = new int[SIZE];
	// the candidate of each node, encoded as row*100 + col*10 + number
	static int[] candidate = new int[SIZE];
	// the size of each column
	static int[] columnSize = new int[nodeRows];
	// the solution:
	static int[] solution = new int[nodeCols];

	/**
	 * Links the node directly below the header, so the newest node comes first. Also counts it and
	 * records its header.
	 */
	static void insertNode(int columnhead, int node) {
		up[down[columnhead]] = node;
		up[node] = columnhead;
		down[node] = down[columnhead];
		down[columnhead] = node;
		columnSize[columnhead]++;
		columnOf[node] = columnhead;
	}

	
	static void initialize(int[][] problem) {
		// Copied 1-based so that candidate codes keep each digit in 1-9.
		int[][] puzzle = new int[10][10];
		for (int row = 0; row < 9; row++) {
			for (int col = 0; col < 9; col++) {
				puzzle[row + 1][col + 1] = problem[row][col];
			}
		}
		
		// ====Nodes==Columns=========
		// Nodes 1-324 are the column headers, the nodes after them form the rows.
		// The column head nodes need to be arranged in a cycle using right links (circular=trailer)
		//
		// Rule: Every cell contains exactly one number
		// Rule: Number k occurs exactly once in row j
		// Rule: Number k occurs exactly once in col j
		// Rule: Number k occurs exactly once in square j
		
		// STEP 1: create the column headers
		// create headers for columns 1 to 324
		for(int i = 1; i <= 324; i++){
			// Header 1 links left to 0, the root; header 324's right link is closed in step 3.
			left[i] = i-1;
			right[i] = i+1;
			up[i] = i;
			down[i] = i;
			columnSize[i] = 0;
		}
		int columnchain = 324;
		// STEP 2: Create rows and cycle the rows
		int row, col, numIn;
		for(row = 1; row <= 9; row++){
			for(col = 1; col <= 9; col++){
				// calculate the square index
				int storeContent = puzzle[row][col];
				// Boxes are numbered 1-9 row by row; row 5, col 7 gives 3 + 2 + 1 = 6.
				int square = ((row-1)/3)*3 + (col-1)/3 + 1;
				if(puzzle[row][col] == 0){
					// No value stored yet, so row will contain 9 nodes to represent the possibilities
					for(numIn = 1; numIn <= 9; numIn++){
						// create each node, linking left, right, and the candidate
						for(int j = 1; j <= 4; j++){
							left[columnchain+j] = columnchain+j-1;
							right[columnchain+j] = columnchain+j+1;
							candidate[columnchain+j] = row*100 + col*10 + numIn;
						}
						// wire up the beginning and end of this row
						left[columnchain+1] = columnchain+4;
						right[columnchain+4] = columnchain+1;
						// Add the nodes to their columns
						insertNode(0 + col + (row-1)*9, columnchain+1);
						insertNode(81 + numIn + (row-1)*9, columnchain+2);
						insertNode(162 + numIn + (col-1)*9, columnchain+3);
						insertNode(243 + numIn + (square-1)*9, columnchain+4);
						columnchain += 4;
					}
				} else {
					// Value already stored in this cell, so only 1 row will be created to represent it
					numIn = storeContent;
					// linking left, right, and the candidate
					for(int j = 1; j <= 4; j++){
						left[columnchain+j] = columnchain+j-1;
						right[columnchain+j] = columnchain+j+1;
						candidate[columnchain+j] = row*100 + col*10 + numIn;
					}
					// wire up the beginning and end of this row
					left[columnchain+1] = columnchain+4;
					right[columnchain+4] = columnchain+1;
					// Add the nodes to their columns
					insertNode(0 + col + (row-1)*9, columnchain+1);
					insertNode(81 + numIn + (row-1)*9, columnchain+2);
					insertNode(162 + numIn + (col-1)*9, columnchain+3);
					insertNode(243 + numIn + (square-1)*9, columnchain+4);
					columnchain+=4;
				}
			}
		}
		// STEP 3: Link last column header and the first one to the root
		right[324] = 0;
		left[0] = 324;
		right[0] = 1;
		// For search of min columnSize, root column has to have value "Infinity"
		columnSize[0] = Integer.MAX_VALUE;
		// Resets the counters shared across calls.
		count = depth = 0;
	}

	static void remove(int col) {
		// The header keeps its own links so resume can relink it.
		left[right[col]] = left[col];
		right[left[col]] = right[col];
		// Then unlink the other nodes of this column's rows from their columns
		for (int row = down[col]; row != col; row = down[row]) {
			for (int node = right[row]; node != row; node = right[node]) {
				// Now links above and below are skipped
				// decrement column size counter
				up[down[node]] = up[node];
				down[up[node]] = down[node];
				columnSize[columnOf[node]]--;
			}
		}
	}

	static void resume(int col) {
		// Undoes remove in exact reverse order, walking up and left.
		for (int row = up[col]; row != col; row = up[row]) {
			for (int node = left[row]; node != row; node = left[node]) {
				up[down[node]] = node;
				down[up[node]] = node;
				columnSize[columnOf[node]]++;
			}
		}
		left[right[col]] = col;
		right[left[col]] = col;
	}

	static boolean search() {
		if(right[0] != 0){
			// columns still not removed
			// RUN THROUGH root's right column traversal to find one with least number of nodes
			// just better algorithmically.
			int min = 0;
			// min starts at the root, whose MAX_VALUE size any column beats. A column of size 0
			// makes this branch fail at once.
			for (int minCol = right[0]; minCol != 0; minCol = right[minCol]) {
				if (columnSize[minCol] < columnSize[min]) {
					min = minCol;
				}
			}
			remove(min);
			// Covering the chosen row's other columns removes every row that conflicts with it.
			for (int chosen = down[min]; chosen != min; chosen = down[chosen]) {
				for (int node = right[chosen]; node != chosen; node = right[node]) {
					remove(columnOf[node]);
				}
				solution[depth] = candidate[chosen];
				depth++;
				// Returns with links still covered; initialize rebuilds them before the next call.
				if (search()) {
					return true; // return immediately when solution found
				}
				depth--;
				// Uncovers in reverse order of covering.
				for (int node = left[chosen]; node != chosen; node = left[node]) {
					resume(columnOf[node]);
				}
			}
			resume(min);  // If fail, put it back for the next try.
			return false;
		}
		return true; // reach the last right column.
	}

	static void searchCount() {
		int min = 0;
		if(right[0] != 0){
			// columns still not removed
			for (int minCol = right[0]; minCol != 0; minCol = right[minCol]) {
				if (columnSize[minCol] < columnSize[min]) {
					min = minCol;
				}
			}
			remove(min);
			for (int chosen = down[min]; chosen != min; chosen = down[chosen]) {
				for (int node = right[chosen]; node != chosen; node = right[node]) {
					remove(columnOf[node]);
				}
				solution[depth] = candidate[chosen];
				depth++;
				searchCount();
				// Stops at a second solution without unwinding, so the count is 0, 1 or 2.
				if(count > 1) return;
				depth--;
				for (int node = left[chosen]; node != chosen; node = left[node]) {
					resume(columnOf[node]);
				}
			}
			resume(min);  // If fail, put it back for the next try.
			return;
		}
		// Every column is covered, so this is one complete solution.
		count++;
		return;
	}
	
	static int[][] fillSolution(int[][] problem){
		String temp = "";
		for (int row = 0; row < 9; row++) {
			for (int col = 0; col < 9; col++) {
				temp += problem[row][col];
			}
		}
		for(int i=0; i<depth; i++){
			// Decodes the candidate: 537 means row 5, col 3, number 7.
			int numIn = solution[i] % 10;
			int col = solution[i]/10 % 10;
			int row = solution[i]/100 % 10;
			problem[row-1][col-1] = numIn;
		}
		temp = "";
		for (int row = 0; row < 9; row++) {
			for (int col = 0; col < 9; col++) {
				temp += problem[row][col];
			}
		}
		return problem;
	}

	public static boolean solve(int[][] problem) {
		// Set up the linked structure, as well as variables that get
		// reused (count and depth).
		initialize(problem);
		boolean solved = search();
		// problem is overwritten in place only when a solution exists.
		if(solved) fillSolution(problem);
		return solved;
	}

	public static int countSolutions(int[][] problem){
		// Set up the linked structure, as well as variables that get
		// reused (count and depth).
		initialize(problem);
		searchCount();
		return count;
	}
}
