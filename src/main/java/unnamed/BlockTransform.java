package unnamed;

/**
 * One round over a shared state; CipherRound, StateMixer, StateMixer2 and StateTransform implement it.
 */
public interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
