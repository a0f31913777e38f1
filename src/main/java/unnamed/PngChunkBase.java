package unnamed;

/**
 * Base of the PNG chunk classes: the chunk's id, the image it belongs to and, for IDAT, where its
 * data lies in the file.
 */
public abstract class PngChunkBase implements ChunkCopyable {
	protected final String id;
	protected final PngImageInfo colorType;
	protected int length;
	protected long offset;

	protected PngChunkBase(String id, PngImageInfo imageInfo) {
		this.id = id;
		this.colorType = imageInfo;
	}

	public abstract ChunkOrder getChunkOrder();

	public abstract ChunkData toChunk();

	public abstract void fromChunk(ChunkData chunk);

	protected ChunkData createEmptyChunk(int len, boolean alloc) {
		return new ChunkData(len, null, alloc);
	}
}
