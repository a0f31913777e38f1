package unnamed;

/**
 * Where a chunk stands in the file relative to PLTE and IDAT.
 */
public enum ChunkOrder {
	NA, BEFORE_PLTE_AND_IDAT, AFTER_PLTE_BEFORE_IDAT
}
