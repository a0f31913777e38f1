package unnamed;

/**
 * A chunk whose values can be taken over from another chunk of its own class.
 */
public interface ChunkCopyable {
	void copyFrom(ChunkCopyable other);
}
