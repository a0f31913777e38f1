/*
 * Converts a background colour between its fields and raw chunk bytes, choosing the layout from
 * colorType: greyscale is checked first, then indexed, else RGB. toChunk and fromChunk use the
 * same sizes and offsets for each layout.
 */
package unnamed;

/**
 * Background colour chunk: a grey level, a palette index or an RGB triple, depending on
 * the colour type
 */
public class BackgroundChunk extends PngChunkBase
{

	private int grey, red, green, blue, paletteIndex;

	@Override
	public ChunkOrder getChunkOrder()
	{
		return ChunkOrder.AFTER_PLTE_BEFORE_IDAT;
	}

	@Override
	public ChunkData toChunk()
	{
		ChunkData chunk;
		if (colorType.greyscale)
		{
			// Greyscale takes one two-byte value at offset 0.
			chunk = createEmptyChunk(2, true);
			PngHelper.writeShort(grey, chunk.data, 0);
		} else
		{
			if (colorType.indexed)
			{
				chunk = createEmptyChunk(1, true);
				chunk.data[0] = (byte) paletteIndex;
			} else
			{
				// RGB needs six bytes: red, green and blue each take two, at offsets 0, 2 and 4.
				chunk = createEmptyChunk(6, true);
				PngHelper.writeShort(red, chunk.data, 0);
				PngHelper.writeShort(green, chunk.data, 2);
				PngHelper.writeShort(blue, chunk.data, 4);
			}
		}
		return chunk;
	}

	@Override
	public void fromChunk(ChunkData chunk)
	{
		if (colorType.greyscale)
		{
			grey = PngHelper.readShort(chunk.data, 0);
		} else
		{
			if (colorType.indexed)
			{
				// Masking with 0xff reads the byte as unsigned, so a stored byte of -1 gives index
				// 255, not -1.
				paletteIndex = chunk.data[0] & 0xff;
			} else
			{
				red = PngHelper.readShort(chunk.data, 0);
				green = PngHelper.readShort(chunk.data, 2);
				blue = PngHelper.readShort(chunk.data, 4);
			}
		}
	}

	@Override
	public void copyFrom(ChunkCopyable source)
	{
		// The source must be a BackgroundChunk, or the cast throws.
		BackgroundChunk otherChunk = (BackgroundChunk) source;

		this.grey = otherChunk.grey;
		this.red = otherChunk.red;
		this.green = otherChunk.green;
		this.blue = otherChunk.blue;
		this.paletteIndex = otherChunk.paletteIndex;
	}

	protected BackgroundChunk()
	{
		super(null, null);
	}
}
