package unnamed;

/**
 * Chunk holding a grey level, a palette index or an RGB triple, depending on
 * the colour type
 */
public class RowFilterState extends PngChunkBase
{

	private int filterValue, red, green, blue, paletteIndex;

	@Override
	public ChunkOrder getOrder()
	{
		return ChunkOrder.AFTER_PLTE_BEFORE_IDAT;
	}

	@Override
	public Chunk encodeRow()
	{
		Chunk chunk;
		// The payload size follows the colour type: 2 bytes for grey, 1 for an index and 6 for
		// RGB.
		if (colorType.greyscale)
		{
			chunk = createChunk(2, true);
			PngBytes.writeShort(filterValue, chunk.data, 0);
		} else
		{
			if (colorType.indexed)
			{
				chunk = createChunk(1, true);
				// Only the low 8 bits of the index are written.
				chunk.data[0] = (byte) paletteIndex;
			} else
			{
				chunk = createChunk(6, true);
				PngBytes.writeShort(red, chunk.data, 0);
				PngBytes.writeShort(green, chunk.data, 2);
				PngBytes.writeShort(blue, chunk.data, 4);
			}
		}
		return chunk;
	}

	@Override
	public void decodeRow(Chunk chunk)
	{
		if (colorType.greyscale)
		{
			filterValue = PngBytes.readShort(chunk.data, 0);
		} else
		{
			if (colorType.indexed)
			{
				// Masking gives 0..255 instead of a negative byte value.
				paletteIndex = chunk.data[0] & 0xff;
			} else
			{
				red = PngBytes.readShort(chunk.data, 0);
				green = PngBytes.readShort(chunk.data, 2);
				blue = PngBytes.readShort(chunk.data, 4);
			}
		}
	}

	@Override
	public void copyFrom(ChunkSource source)
	{
		// The source must be a RowFilterState, or the cast throws.
		RowFilterState setting = (RowFilterState) source;

		// All fields are copied, whatever the colour type.
		this.filterValue = setting.filterValue;
		this.red = setting.red;
		this.green = setting.green;
		this.blue = setting.blue;
		this.paletteIndex = setting.paletteIndex;
	}

	protected RowFilterState()
	{
		super(null, null);
	}
}
