/*
 * Marks an IDAT chunk by its length and offset only; it has no ordering rule, builds no chunk data
 * and ignores reads and copies.
 */
package unnamed;

public class ImageDataChunk
	  extends PngChunkBase {
	public ImageDataChunk(PngImageInfo imageInfo, int len, long offset) {
		super("IDAT", imageInfo);
		length = len;
		this.offset = offset;
	}

	@Override
	public ChunkOrder getChunkOrder() {
		return ChunkOrder.NA;
	}

	@Override
	public ChunkData toChunk() {
		return null;
	}

	@Override
	public void fromChunk(ChunkData data) {

	}

	@Override
	public void copyFrom(ChunkCopyable other) {
		
	}
}
