/*
 * Display colors a cell can carry; a new or cleared cell is white.
 */
package unnamed;

public enum CellColor {
    white,
    blue,
    gray
}
