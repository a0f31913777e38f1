package unnamed;

/**
 * The colour type of the image a chunk belongs to.
 */
public class PngImageInfo {
	public boolean greyscale;
	public boolean indexed;
}
