/*
 * Holds one puzzle cell: its state, display color, value (0 meaning empty) and a bit mask of
 * candidate digits, where digit d is bit 1 << d. Setting a value clears the candidates, and clear
 * returns every field to its starting default.
 */
package unnamed;

import java.io.Serializable;

public class Cell implements Serializable {
    CellState state = CellState.guess;
    CellColor color = CellColor.white;
    int value = 0;
    int mark = 0;

    public boolean isMarked() {
        return (this.state == CellState.mark);
    }

    public void setFixed() {
        this.state = CellState.fix;
    }

    public void setMarked() {
        this.state = CellState.mark;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
        this.mark = 0;
    }

    public boolean isFilled() {
        // && binds before ||, so a fixed cell counts as filled whatever its value, a guess only
        // when its value is nonzero, and a mark never.
        return (this.state == CellState.fix) || (this.state == CellState.guess) && (this.value != 0);
    }

    public boolean hasMark(int value) {
        if (this.state != CellState.mark) {
            return false;
        }
        if ((value < 1) || (value > 9)) {
            return false;
        }
        // Candidates 3 and 5 give mark 8 | 32 = 40, so asking for 5 tests bit 32.
        int bit = 1 << value;
        return (this.mark & bit) > 0;
    }

    public void addCandidate(int value) {
        int bit = 1 << value;
        this.mark |= bit;
    }

    public void removeCandidate(int value) {
        int bit = 1 << value;
        // Removing 3 ANDs with 8 ^ 0xFFF = 0xFF7, which clears bit 3 and every bit above 11.
        this.mark &= bit ^ 0xFFF;
    }

    /**
     * Unlike hasMark, this ignores the state and the 1 to 9 range.
     */
    public boolean hasCandidate(int value) {
        return (this.mark & (1 << value)) != 0;
    }

    public void resetCandidates() {
        this.mark = 0;
    }

    public boolean isSolved() {
        return hasValue();
    }

    public boolean hasValue() {
        return this.value != 0;
    }

    public boolean isEmpty() {
        return this.value == 0;
    }

    public void clear() {
        this.state = CellState.guess;
        this.color = CellColor.white;
        this.value = 0;
        this.mark = 0;
    }
}
