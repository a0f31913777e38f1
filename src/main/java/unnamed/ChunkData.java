package unnamed;

/**
 * A chunk's payload: len bytes in data.
 */
public class ChunkData {
	public final int len;
	public final byte[] data;

	public ChunkData(int len, byte[] data, boolean alloc) {
		this.len = len;
		this.data = alloc ? new byte[len] : data;
	}
}
