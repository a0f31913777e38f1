/*
 * Represents the data-less IEND chunk: writing gives a zero-length chunk, reading and copying do
 * nothing, and no ordering rule applies.
 */
package unnamed;

public class ImageEndChunk
	  extends PngChunkBase {
	public ImageEndChunk(PngImageInfo imageInfo) {
		super("IEND", imageInfo);
	}

	@Override
	public ChunkOrder getChunkOrder() {
		return ChunkOrder.NA;
	}

	@Override
	public ChunkData toChunk() {
		return new ChunkData(0, PngHelper.EMPTY, false );
	}

	@Override
	public void fromChunk(ChunkData data) {

	}
	
	@Override
	public void copyFrom(ChunkCopyable other) {

	}
}
