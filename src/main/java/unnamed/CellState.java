/*
 * Cell states; per isFilled, a fixed cell always counts as filled and a marked one never does.
 */
package unnamed;

public enum CellState {
    fix,
    guess,
    mark
}
