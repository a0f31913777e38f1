package unnamed;

/**
 * A chunk whose bytes do not fit its type.
 */
public class ChunkException extends RuntimeException {
	public ChunkException(String message) {
		super(message);
	}
}
