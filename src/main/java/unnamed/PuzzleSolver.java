/*
 * Solves a SudokuBoard in place. Invalid boards are rejected; otherwise cells with exactly one
 * legal digit are filled repeatedly, and anything left is finished by depth-first backtracking
 * over empty cells in row order. A failed solve can leave the board holding the digits placed by
 * the single-filling pass.
 */
package unnamed;

import java.security.SecureRandom;

public class PuzzleSolver
{	
    static SecureRandom random = new SecureRandom();
    static int counter = 0;
    static SudokuBoard board = new SudokuBoard();

    public static boolean solve(SudokuBoard puzzle)
    {
        boolean isSolved = false;

        if(!puzzle.isValid())
        {
            return isSolved;
        }
        else
        {
            isSolved = eliminateSingles(puzzle);

            if(!isSolved)
            {
                isSolved = backtrack(puzzle);
            }
            return isSolved;
        }
    }

    private static boolean eliminateSingles(SudokuBoard puzzle)
    {      
        boolean success = puzzle.isValid();

        // Slot 0 is unused so digits index directly; a candidate once ruled out is never
        // rechecked, since the board only gains digits here.
        boolean[][][] possible = new boolean[9][9][10];

        for (int x = 0; x < 9; x++)
        {
            for (int y = 0; y < 9; y++)
            {
                possible[x][y][0] = false;

                for (int num = 1; num < 10; num++)
                {
                    possible[x][y][num] = true;
                }
            }
        }

        // Each pass runs only if the previous one placed a digit; a pass that finds no single ends
        // the loop.
        while(!puzzle.isFull() && success)
        {
            success = false;

            for (int y = 0; y < 9; y++)
            {
                for (int x = 0; x < 9; x++)
                {
                    int count = 0;

                    for (int num = 1; num < 10; num++)
                    {
                        if (possible[x][y][num])
                        {
                            possible[x][y][num] = puzzle.canPlace(x, y, num);

                            if (possible[x][y][num])
                            {
                                count++;                     
                            }      
                        } 
                    }

                    if(count == 1)
                    {        
                        for (int num = 1; num < 10; num++)
                        {
                            if (possible[x][y][num])
                            {
                                puzzle.setCell(x, y, num);                      
                            } 
                        }
                        success = true;
                    }
                }  
            }        
        } 
        return puzzle.isFull();
    }

    private static boolean backtrack(SudokuBoard puzzle)
    {
        return search(puzzle, 0, 0);
    }

    private static boolean search(SudokuBoard puzzle, int x, int y)
    {
        boolean solved = puzzle.isFull();
        boolean nextCell = false;
        // Worked case: from (3, 0) with the first blank at (5, 0), the for loop stops with col 6
        // and the while ends with y 1, so the decrements below give (5, 0). Calling with x 9 skips
        // the rest of that row and wraps to column 0 of the next row.
        int col = x;

        // find the next empty cell, starting at (x, y) and scanning row by row
        while (!solved && !nextCell && y < 9)
        {
            for (; !nextCell && col < 9; col++)
            {  
                if (puzzle.getCell(col, y) == 0)
                {
                    nextCell = true;
                }  
                else
                {
                    nextCell = false;
                }
            }
            y++;
            x = col;
            col = 0;
        }

        // the scan ends one past the empty cell in both directions
        x--;
        y--;

        if (!solved && nextCell)
        {       
            int k = 1;       
                
            // Digits 1 to 9 are tried in order; a failed branch clears its cell, so a false return
            // leaves the board as it was at this level.
            while (k <= 9 && !solved)
            {
                if (puzzle.canPlace(x, y, k))
                {                
                    puzzle.setCell(x, y, k);

                    // Recursion depth is bounded by the number of blank cells.
                    if (search(puzzle, (x + 1), y))
                    {
                        solved = true;
                    }
                    else
                    {
                        puzzle.clearCell(x, y);  
                    }        
                }    
                k++;
            }
        }
        return solved;
    }
}
