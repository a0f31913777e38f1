/*
 * Stores a gamma value that a chunk carries as a 4-byte integer scaled by 100000. Chunks of this
 * type must be ordered before the PLTE and IDAT chunks.
 */
package unnamed;

public class GammaChunk extends PngChunkBase
{
  private double gamma;
  
  @Override
  public ChunkOrder getChunkOrder() {
    return ChunkOrder.BEFORE_PLTE_AND_IDAT;
  }
  
  @Override
  public ChunkData toChunk() {
    ChunkData c = createEmptyChunk(4, true);
    // Rounds by adding 0.5 and then truncating: gamma 0.45455 gives 45455.5, which becomes 45455.
    int g = (int)(0.5D + this.gamma * 100000.0D);
    PngHelper.writeInt(g, c.data, 0);
    return c;
  }
  
  @Override
  public void fromChunk(ChunkData c) {
    // Any length other than 4 is rejected.
    if (c.len != 4) {
      throw new ChunkException("bad chunk " + c);
    }
    int g = PngHelper.readInt(c.data, 0);
    this.gamma = (g / 100000.0D);
  }
  
  @Override
  public void copyFrom(ChunkCopyable c) {
    this.gamma = ((GammaChunk)c).gamma;
  }
  
  protected GammaChunk()
  {
    super(null, null);
  }
}
