package unnamed;

/**
 * iCCP chunk: an embedded ICC color profile, stored as a null-terminated
 * profile name, a compression byte and the profile bytes.
 */
public class IccpChunk
	  extends PngChunkBase {

  protected IccpChunk() {
    super( null, null );
  }

  @Override
  public ChunkOrder getChunkOrder() {
    return ChunkOrder.BEFORE_PLTE_AND_IDAT;
  }

  private byte[] profileData;
  private String profileName;

/**
 * Layout is the name bytes, a zero terminator, a zero compression byte, then the profile. A
 * 4-character name with 100 profile bytes gives 106 bytes. The encoded name must have one byte per
 * character.
 */
public ChunkData toChunk() {
    ChunkData chunk =
        createEmptyChunk( profileName.length() + profileData.length + 2,
            true );
    System.arraycopy( PngHelper.encode( profileName ), 0,
            chunk.data, 0,  profileName.length() );

    chunk.data[profileName.length()] = 0;
    chunk.data[profileName.length() + 1] = 0;
    System.arraycopy( profileData, 0, chunk.data,
        profileName.length() + 2, profileData.length );

    return chunk;
  }

  @Override
  public void fromChunk(ChunkData chunk) {
    // find the null byte for the icc profile name
    int i = PngHelper.findNullIndex( chunk.data );
    profileName = new String( chunk.data, 0, i, PngHelper.CHARSET );

    // next comes the compression byte
    if ((chunk.data[i + 1] & 0xff) != 0)
      throw new ChunkException(
          "bad compression for ChunkTypeICCP" );

    // Skips the terminator and the compression byte.
    int start = i + 2;
    int len = chunk.data.length - start;
    profileData = new byte[len];
    System.arraycopy( chunk.data, start, profileData, 0, len );
  }
 
  @Override
  public void copyFrom(ChunkCopyable other) {
	  // Throws ClassCastException unless other is an IccpChunk. The profile bytes are copied
	  // rather than shared.
	  IccpChunk otherChunk = (IccpChunk)other;
	 
	  profileName = otherChunk.profileName;  
	  profileData = new byte[otherChunk.profileData.length];
	  System.arraycopy(otherChunk.profileData, 0, profileData, 0, otherChunk.profileData.length);
  }
}
