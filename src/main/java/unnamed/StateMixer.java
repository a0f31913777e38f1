/*
 * Rewrites many word fields of a shared CipherState in place, using a fixed straight-line run of
 * bitwise AND, AND-NOT, OR and XOR steps with no loops, branches or arithmetic. The constructor
 * only stores the state reference, and transform never touches its two byte-array arguments, so
 * every input and result passes through the state's fields. Some words act as scratch cells that
 * are overwritten and reused many times. Others are updated by XORing a freshly computed
 * combination into their old value, and later steps read those updated words. Each step reads
 * values left by earlier ones, so the statements must run in exactly this order.
 */
package unnamed;

/**
 * A block transform that operates on a provided CipherState
 * by mixing its words with a fixed network of boolean operations.
 */
final class StateMixer implements BlockTransform {

    /**
     * A reference to the cipher's internal state.
     */
    final CipherState state;

    /**
     * Constructs a StateMixer that is used to manipulate the current state of
     * the cipher.
     *
     * @param state the cipher's internal state.
     */
    StateMixer(CipherState state) {
        // Stores the reference, not a copy, so transform writes straight into the caller's object,
        // and anything else holding it sees the new words. There is no null check here: a null
        // state is accepted at construction and fails with a NullPointerException only when
        // transform first reads a word.
        this.state = state;
    }

    /**
     * Applies the state mixer transformation to the cipher's internal state.
     *
     * @param data ignored.
     * @param out ignored.
     */
    @Override
    public void transform(byte[] data, byte[] out) {
        // AND-NOT keeps the bits of w70 that are clear in w86: with w70 = 1100 and w86 = 1010 the
        // result is 0100. Because data and out are never dereferenced, null or arrays of any
        // length change nothing.
        state.w158 = state.w70 & ~ state.w86 ;
        // XOR flips w188's bits exactly where the scratch value has ones, so a zero w158 leaves
        // w188 as it was. This read must come before w158 is rebuilt on the next line.
        state.w188 = state.w158 ^ state.w188 ;
        // The w158 built here and on the next line stays untouched until the step that combines it
        // with the updated w78 much further down. No statement in between may write w158.
        state.w158 = state.w94 | state.w86 ;
        state.w158 = state.w144 ^ state.w158 ;
        // w129 holds the bits where exactly one of w86 and w70 is set. It feeds the next two lines
        // and survives unchanged until the step that ORs w78 into it.
        state.w129 = state.w86 ^ state.w70 ;
        state.w180 = state.w129 ^ state.w94 ;
        state.w118 = state.w129 & ~ state.w94 ;
        // w178 holds the bits set in both w86 and w70. It is the base for w179, w198, w152, w145,
        // w203 and w168, and it keeps this value until w78 is ORed into it.
        state.w178 = state.w86 & state.w70 ;
        state.w179 = state.w178 & ~ state.w94 ;
        // Two steps give w178 & w94: first the bits of w178 outside w94, then XOR with w178
        // removes them. With w178 = 1100 and w94 = 1010, the first step gives 0100 and the XOR
        // gives 1000.
        state.w179 = state.w178 ^ state.w179 ;
        // w198 and w152 start from the same OR of w94 and w178. Only w198 is then mixed with w144;
        // w152 keeps the plain OR for the later step that ORs in w78.
        state.w198 = state.w94 | state.w178 ;
        state.w198 = state.w144 ^ state.w198 ;
        state.w152 = state.w94 | state.w178 ;
        // Because w178 is w86 & w70, removing it from w70 leaves w70 & ~w86, the same bits w158
        // first received. With w70 = 1100 and w86 = 1010, both come to 0100. w145 keeps this value
        // until it is combined into w139.
        state.w145 = state.w70 & ~ state.w178 ;
        state.w108 = state.w94 | state.w145 ;
        state.w108 = state.w144 ^ state.w108 ;
        // w203 and w168 share the masked value w178 & ~w94 and differ only in whether w86 or w70
        // is XORed in. w168 then waits unchanged until the w129 chain reads it after w78 is
        // updated.
        state.w203 = state.w178 & ~ state.w94 ;
        state.w203 = state.w86 ^ state.w203 ;
        state.w168 = state.w178 & ~ state.w94 ;
        state.w168 = state.w70 ^ state.w168 ;
        // A word read before its first assignment in this method, such as w123, w75 and w140 here,
        // brings in the value it held when transform was entered. Each word keeps whatever its last
        // assignment in this method produced. A second call therefore starts from the words this
        // call left behind, not from the same inputs.
        state.w123 = state.w123 & ~ state.w75 ;
        state.w123 = state.w140 ^ state.w123 ;
        // w113 also starts from its entry value here. The chain through w141, w91 and the w123
        // result ends in a value that is XORed into w48, after which w113 is free for reuse.
        state.w113 = state.w75 | state.w113 ;
        state.w113 = state.w141 ^ state.w113 ;
        state.w113 = state.w91 & ~ state.w113 ;
        state.w113 = state.w123 ^ state.w113 ;
        // w48 is updated, not replaced: its new value is its old value XOR the chain result. Every
        // later read of w48, such as the masks on the w78-based terms, sees this updated word.
        state.w48 = state.w113 ^ state.w48 ;
        // From here one value is XORed in turn into w172, w114, w126 and finally w66. So w66 ends
        // up as the XOR of its own old value, the old w126, w114 and w172, and this new w113.
        state.w113 = state.w67 & state.w75 ;
        state.w113 = state.w43 ^ state.w113 ;
        state.w172 = state.w113 ^ state.w172 ;
        state.w114 = state.w172 ^ state.w114 ;
        state.w126 = state.w114 ^ state.w126 ;
        state.w66 = state.w126 ^ state.w66 ;
        // Once w66 is updated, w126, w114 and w172 are overwritten from w66 and w58. The chained
        // values they held briefly survive only inside w66.
        state.w126 = state.w58 & ~ state.w66 ;
        state.w114 = state.w66 | state.w58 ;
        state.w172 = state.w66 | state.w58 ;
        // XOR with w58 strips w58's bits from the OR, leaving w66 & ~w58. With w66 = 1100 and w58
        // = 1010, the OR is 1110 and the XOR gives 0100. The next two lines keep only bits also in
        // w74 and clear those in w50.
        state.w172 = state.w58 ^ state.w172 ;
        state.w172 = state.w74 & ~ state.w172 ;
        state.w172 = state.w172 & ~ state.w50 ;
        state.w147 = state.w66 | state.w147 ;
        state.w157 = state.w157 & ~ state.w75 ;
        state.w157 = state.w194 ^ state.w157 ;
        state.w171 = state.w157 ^ state.w171 ;
        state.w98 = state.w171 ^ state.w98 ;
        // w171 is taken from the w98 updated on the line above, so these two lines must not be
        // swapped. The w186, w157 and w194 steps below read w171 again.
        state.w171 = state.w98 & state.w82 ;
        state.w186 = state.w171 ^ state.w186 ;
        state.w186 = state.w186 | state.w44 ;
        state.w186 = state.w98 ^ state.w186 ;
        state.w157 = state.w74 & state.w171 ;
        state.w157 = state.w171 ^ state.w157 ;
        state.w143 = state.w157 ^ state.w143 ;
        state.w143 = state.w66 | state.w143 ;
        // Because w171 is w98 & w82, this leaves w82 & ~w98. w194 and w113 then get the same
        // value, w74 & ~w157, before each is combined differently.
        state.w157 = state.w82 & ~ state.w171 ;
        state.w194 = state.w74 & ~ state.w157 ;
        state.w113 = state.w74 & ~ state.w157 ;
        state.w113 = state.w44 & ~ state.w113 ;
        state.w123 = state.w157 ^ state.w74 ;
        // w141 recomputes w82 & ~w98, the same bits w157 holds at this point, and narrows them by
        // w74. w140 then takes the w44 bits outside that result.
        state.w141 = state.w82 & ~ state.w98 ;
        state.w141 = state.w74 & state.w141 ;
        state.w140 = state.w44 & ~ state.w141 ;
        // w481 holds w98 mixed into its old value only long enough to build w115 over the next
        // three lines. It is then overwritten with w74 & w98.
        state.w481 = state.w98 ^ state.w481 ;
        state.w115 = state.w481 | state.w44 ;
        state.w115 = state.w66 | state.w115 ;
        state.w115 = state.w481 ^ state.w115 ;
        state.w115 = state.w90 | state.w115 ;
        state.w481 = state.w74 & state.w98 ;
        state.w97 = state.w481 & ~ state.w44 ;
        // w163 first holds w98 & ~w82, which is XORed into w193. The updated w193 is kept for the
        // w194 chain further down, while w163 is rebuilt from it at once.
        state.w163 = state.w98 & ~ state.w82 ;
        state.w193 = state.w163 ^ state.w193 ;
        state.w163 = state.w44 & state.w193 ;
        state.w163 = state.w66 | state.w163 ;
        // w177 holds the bits set in w98 or w82 and is never reassigned after this line. It seeds
        // w107, w140 and the w163 chain.
        state.w177 = state.w98 | state.w82 ;
        state.w107 = state.w177 ^ state.w107 ;
        state.w113 = state.w107 ^ state.w113 ;
        state.w143 = state.w113 ^ state.w143 ;
        state.w140 = state.w177 ^ state.w140 ;
        state.w140 = state.w140 & ~ state.w66 ;
        state.w113 = state.w44 & ~ state.w98 ;
        // w107 is overwritten with w98 ^ w82 after its previous value was folded into w113 just
        // above. From here it drives the w122, w182, w194, w163 and w183 steps.
        state.w107 = state.w98 ^ state.w82 ;
        state.w122 = state.w74 & state.w107 ;
        state.w122 = state.w157 ^ state.w122 ;
        state.w122 = state.w44 & ~ state.w122 ;
        state.w122 = state.w481 ^ state.w122 ;
        state.w122 = state.w122 & ~ state.w66 ;
        state.w122 = state.w97 ^ state.w122 ;
        // OR with w90 sets every bit of w90 in w122 whatever the earlier terms gave. The XOR with
        // w143 next finishes the value added into w146.
        state.w122 = state.w90 | state.w122 ;
        state.w122 = state.w143 ^ state.w122 ;
        // w146 is updated by XOR, not replaced. The later masks by w146, in the w162, w173, w176,
        // w137, w180 and w132 steps, all read this updated word.
        state.w146 = state.w122 ^ state.w146 ;
        state.w182 = state.w107 ^ state.w182 ;
        state.w182 = state.w182 ^ state.w44 ;
        state.w194 = state.w107 ^ state.w194 ;
        state.w194 = state.w194 & ~ state.w44 ;
        state.w194 = state.w123 ^ state.w194 ;
        state.w147 = state.w194 ^ state.w147 ;
        state.w194 = state.w44 & state.w107 ;
        state.w194 = state.w123 ^ state.w194 ;
        state.w140 = state.w194 ^ state.w140 ;
        state.w194 = state.w74 & state.w107 ;
        state.w194 = state.w171 ^ state.w194 ;
        state.w194 = state.w194 | state.w44 ;
        state.w194 = state.w193 ^ state.w194 ;
        state.w163 = state.w194 ^ state.w163 ;
        state.w163 = state.w163 & ~ state.w90 ;
        state.w163 = state.w147 ^ state.w163 ;
        // w41 takes the w163 result into its old value. Every later step that reads w41, starting
        // with the w192 step, sees the updated word.
        state.w41 = state.w163 ^ state.w41 ;
        state.w163 = state.w74 & ~ state.w107 ;
        state.w163 = state.w177 ^ state.w163 ;
        state.w163 = state.w163 | state.w44 ;
        state.w163 = state.w141 ^ state.w163 ;
        state.w163 = state.w163 & ~ state.w66 ;
        state.w163 = state.w182 ^ state.w163 ;
        state.w115 = state.w163 ^ state.w115 ;
        // Within this method w55 is touched only here. w115 is not read again after this line.
        state.w55 = state.w115 ^ state.w55 ;
        state.w183 = state.w107 ^ state.w183 ;
        state.w113 = state.w183 ^ state.w113 ;
        state.w113 = state.w66 | state.w113 ;
        state.w113 = state.w186 ^ state.w113 ;
        state.w113 = state.w113 | state.w90 ;
        state.w113 = state.w140 ^ state.w113 ;
        // w77 is updated with the w113 chain. w113 is then reused as w47 | w77 and held unchanged
        // until the w100 value is XORed into it after the w85 update.
        state.w77 = state.w113 ^ state.w77 ;
        state.w113 = state.w47 | state.w77 ;
        // This step reads w100, w169 and w59 before any assignment here, and the next line reads
        // w89 likewise. The new w89 then gates w111, w189, w170, w134, w148, w151 and w155 through
        // AND or AND-NOT.
        state.w100 = state.w169 | state.w100 ;
        state.w100 = state.w59 ^ state.w100 ;
        state.w89 = state.w100 ^ state.w89 ;
        state.w111 = state.w111 & state.w89 ;
        state.w111 = state.w162 ^ state.w111 ;
        state.w189 = state.w89 & ~ state.w189 ;
        state.w189 = state.w161 ^ state.w189 ;
        state.w189 = state.w189 & ~ state.w127 ;
        state.w170 = state.w89 & ~ state.w170 ;
        state.w170 = state.w192 ^ state.w170 ;
        state.w134 = state.w89 & ~ state.w134 ;
        state.w134 = state.w154 ^ state.w134 ;
        state.w134 = state.w127 | state.w134 ;
        state.w134 = state.w111 ^ state.w134 ;
        // w78 is updated with the w134 result. The steps that follow, down to the w57 update,
        // mostly use this new w78 as an operand.
        state.w78 = state.w134 ^ state.w78 ;
        state.w134 = state.w78 | state.w144 ;
        state.w134 = state.w196 ^ state.w134 ;
        state.w134 = state.w48 & ~ state.w134 ;
        // w180 still holds the w129 ^ w94 value from the top of the method. XORing w78 into it
        // joins that value with the new w78.
        state.w180 = state.w180 ^ state.w78 ;
        state.w196 = state.w78 & ~ state.w185 ;
        state.w196 = state.w179 ^ state.w196 ;
        state.w111 = state.w196 & state.w48 ;
        state.w111 = state.w196 ^ state.w111 ;
        state.w111 = state.w102 & ~ state.w111 ;
        state.w152 = state.w78 | state.w152 ;
        state.w152 = state.w118 ^ state.w152 ;
        state.w152 = state.w48 & state.w152 ;
        state.w198 = state.w198 & ~ state.w78 ;
        state.w198 = state.w130 ^ state.w198 ;
        state.w198 = state.w48 & ~ state.w198 ;
        state.w158 = state.w78 & ~ state.w158 ;
        state.w158 = state.w185 ^ state.w158 ;
        state.w198 = state.w158 ^ state.w198 ;
        state.w197 = state.w197 & ~ state.w78 ;
        state.w197 = state.w94 ^ state.w197 ;
        state.w134 = state.w197 ^ state.w134 ;
        state.w134 = state.w102 & state.w134 ;
        state.w179 = state.w179 & ~ state.w78 ;
        state.w179 = state.w178 ^ state.w179 ;
        state.w179 = state.w48 & ~ state.w179 ;
        state.w179 = state.w180 ^ state.w179 ;
        state.w134 = state.w179 ^ state.w134 ;
        // w43 takes the w134 result. The next lines derive w134, w179, w197 and w158 from w43 and
        // w174. Three of them get the same OR, and each is combined with different words later.
        state.w43 = state.w134 ^ state.w43 ;
        state.w134 = state.w174 | state.w43 ;
        state.w179 = state.w174 | state.w43 ;
        state.w180 = state.w174 & ~ state.w43 ;
        state.w197 = state.w174 | state.w43 ;
        state.w158 = state.w43 | state.w174 ;
        // XOR with w174 leaves w43 & ~w174: with w43 = 1100 and w174 = 1010, the OR is 1110 and
        // the XOR gives 0100. This mirrors w180 just above, which holds w174 & ~w43.
        state.w158 = state.w174 ^ state.w158 ;
        state.w144 = state.w78 | state.w144 ;
        state.w144 = state.w188 ^ state.w144 ;
        state.w108 = state.w78 | state.w108 ;
        state.w108 = state.w185 ^ state.w108 ;
        state.w152 = state.w108 ^ state.w152 ;
        state.w108 = state.w62 & ~ state.w78 ;
        state.w185 = state.w185 & ~ state.w78 ;
        state.w185 = state.w203 ^ state.w185 ;
        // w203 first holds w78 | w46. w188 and w130 both become w62 & w203, and only then does
        // w203 drop its w46 bits, leaving w78 & ~w46. Both copies must read w203 before that
        // masking step.
        state.w203 = state.w78 | state.w46 ;
        state.w188 = state.w62 & state.w203 ;
        state.w130 = state.w62 & state.w203 ;
        state.w203 = state.w203 & ~ state.w46 ;
        state.w188 = state.w203 ^ state.w188 ;
        state.w188 = state.w70 & ~ state.w188 ;
        state.w203 = state.w62 & ~ state.w78 ;
        state.w196 = state.w62 & state.w78 ;
        state.w154 = state.w46 & ~ state.w78 ;
        state.w130 = state.w154 ^ state.w130 ;
        state.w142 = state.w130 ^ state.w142 ;
        state.w142 = state.w125 & state.w142 ;
        state.w154 = state.w62 & state.w154 ;
        state.w154 = state.w46 ^ state.w154 ;
        state.w130 = state.w78 & state.w46 ;
        state.w196 = state.w130 ^ state.w196 ;
        state.w196 = state.w70 & ~ state.w196 ;
        state.w196 = state.w154 ^ state.w196 ;
        state.w192 = state.w62 & state.w130 ;
        state.w192 = state.w70 & ~ state.w192 ;
        state.w192 = state.w159 ^ state.w192 ;
        state.w142 = state.w192 ^ state.w142 ;
        // w192 and w142 are both taken from w142 and w160 before either is reassigned. Reversing
        // these two lines would make w192 read the narrowed w142, which turns the OR into plain
        // w160.
        state.w192 = state.w142 | state.w160 ;
        state.w142 = state.w160 & state.w142 ;
        state.w159 = state.w62 & ~ state.w130 ;
        state.w159 = state.w70 & ~ state.w159 ;
        state.w161 = state.w62 & ~ state.w130 ;
        state.w161 = state.w78 ^ state.w161 ;
        state.w137 = state.w161 ^ state.w137 ;
        state.w137 = state.w125 & ~ state.w137 ;
        state.w203 = state.w130 ^ state.w203 ;
        state.w161 = state.w70 & state.w203 ;
        state.w161 = state.w154 ^ state.w161 ;
        state.w161 = state.w125 & ~ state.w161 ;
        state.w203 = state.w70 & state.w203 ;
        state.w130 = state.w46 & ~ state.w130 ;
        state.w108 = state.w130 ^ state.w108 ;
        state.w203 = state.w108 ^ state.w203 ;
        state.w203 = state.w125 & ~ state.w203 ;
        state.w203 = state.w196 ^ state.w203 ;
        state.w130 = state.w62 & ~ state.w130 ;
        state.w130 = state.w78 ^ state.w130 ;
        state.w188 = state.w130 ^ state.w188 ;
        state.w137 = state.w188 ^ state.w137 ;
        state.w188 = state.w137 | state.w160 ;
        state.w188 = state.w203 ^ state.w188 ;
        // w188 ends with a XOR of w89 and is not reassigned later in the method. It masks w197
        // next and is an operand throughout the w65 steps below.
        state.w188 = state.w188 ^ state.w89 ;
        state.w197 = state.w188 & ~ state.w197 ;
        state.w137 = state.w160 & state.w137 ;
        state.w137 = state.w203 ^ state.w137 ;
        // w75 takes the w137 result, so reads of w75 before this line saw its entry value. w137 is
        // reused at once as w158 & ~w75 with the new w75.
        state.w75 = state.w137 ^ state.w75 ;
        state.w137 = state.w158 & ~ state.w75 ;
        state.w159 = state.w130 ^ state.w159 ;
        state.w161 = state.w159 ^ state.w161 ;
        state.w142 = state.w161 ^ state.w142 ;
        state.w93 = state.w142 ^ state.w93 ;
        state.w192 = state.w161 ^ state.w192 ;
        state.w103 = state.w192 ^ state.w103 ;
        state.w192 = state.w103 & ~ state.w41 ;
        // Because w192 is w103 & ~w41, XOR with w41 gives w41 | w103. With w41 = 1100 and w103 =
        // 1010, the mask step gives 0010 and the XOR gives 1110.
        state.w192 = state.w41 ^ state.w192 ;
        state.w161 = state.w103 & state.w41 ;
        state.w129 = state.w78 | state.w129 ;
        state.w129 = state.w168 ^ state.w129 ;
        state.w129 = state.w48 & ~ state.w129 ;
        state.w129 = state.w185 ^ state.w129 ;
        state.w111 = state.w129 ^ state.w111 ;
        state.w63 = state.w111 ^ state.w63 ;
        state.w139 = state.w78 | state.w139 ;
        state.w139 = state.w118 ^ state.w139 ;
        state.w139 = state.w48 & ~ state.w139 ;
        state.w139 = state.w145 ^ state.w139 ;
        state.w139 = state.w102 & ~ state.w139 ;
        state.w139 = state.w152 ^ state.w139 ;
        // w45 takes the w139 chain, and the next lines build two-input combinations of w45 and
        // w61. w139 is their AND; w152 and w111 are each w61 & ~w45; w145 and w142 are each w45 &
        // ~w61; w185 is the XOR and w168 the OR.
        state.w45 = state.w139 ^ state.w45 ;
        state.w139 = state.w45 & state.w61 ;
        state.w152 = state.w61 & ~ state.w139 ;
        state.w145 = state.w45 & ~ state.w61 ;
        state.w118 = state.w145 & ~ state.w77 ;
        state.w111 = state.w61 & ~ state.w45 ;
        state.w129 = state.w77 & state.w111 ;
        state.w185 = state.w45 ^ state.w61 ;
        state.w168 = state.w61 | state.w45 ;
        state.w142 = state.w168 & ~ state.w61 ;
        // w178 has kept w86 & w70 since the top of the method. It is now ORed with w78 and passed
        // through w153, w48, w144, w102 and w198 to give the value XORed into w57.
        state.w178 = state.w78 | state.w178 ;
        state.w178 = state.w153 ^ state.w178 ;
        state.w178 = state.w178 & state.w48 ;
        state.w178 = state.w144 ^ state.w178 ;
        state.w178 = state.w178 & state.w102 ;
        state.w178 = state.w198 ^ state.w178 ;
        state.w57 = state.w178 ^ state.w57 ;
        state.w148 = state.w89 & ~ state.w148 ;
        state.w148 = state.w54 ^ state.w148 ;
        state.w148 = state.w127 | state.w148 ;
        state.w151 = state.w89 & state.w151 ;
        state.w151 = state.w150 ^ state.w151 ;
        state.w189 = state.w151 ^ state.w189 ;
        // w56 takes the w189 result, and w189 is then overwritten with w56 ^ w80. The steps down
        // to the w91 update combine w56 with w80, w102 and w72 in many masked forms.
        state.w56 = state.w189 ^ state.w56 ;
        state.w189 = state.w56 ^ state.w80 ;
        state.w151 = state.w189 & state.w72 ;
        state.w151 = state.w190 ^ state.w151 ;
        state.w112 = state.w151 ^ state.w112 ;
        state.w151 = state.w56 & ~ state.w102 ;
        state.w190 = state.w102 | state.w151 ;
        state.w190 = state.w190 & ~ state.w80 ;
        state.w150 = state.w151 & ~ state.w80 ;
        state.w150 = state.w151 ^ state.w150 ;
        state.w150 = state.w150 & state.w72 ;
        state.w54 = state.w151 ^ state.w80 ;
        state.w54 = state.w72 & state.w54 ;
        state.w151 = state.w80 | state.w151 ;
        state.w178 = state.w56 ^ state.w102 ;
        state.w175 = state.w178 ^ state.w175 ;
        state.w198 = state.w56 & ~ state.w80 ;
        state.w109 = state.w198 ^ state.w109 ;
        state.w109 = state.w109 & ~ state.w64 ;
        state.w198 = state.w56 & ~ state.w80 ;
        state.w198 = state.w178 ^ state.w198 ;
        state.w198 = state.w198 & state.w72 ;
        state.w198 = state.w190 ^ state.w198 ;
        state.w198 = state.w64 | state.w198 ;
        state.w190 = state.w56 | state.w102 ;
        state.w144 = state.w72 & ~ state.w190 ;
        state.w144 = state.w189 ^ state.w144 ;
        state.w120 = state.w144 ^ state.w120 ;
        state.w190 = state.w80 | state.w190 ;
        state.w190 = state.w56 ^ state.w190 ;
        state.w144 = state.w102 & ~ state.w56 ;
        // Because w144 is w102 & ~w56 here, w102 & ~w144 equals w102 & w56. With w102 = 1100 and
        // w56 = 1010, w144 is 0100 and the result is 1000.
        state.w189 = state.w102 & ~ state.w144 ;
        state.w189 = state.w80 | state.w189 ;
        state.w189 = state.w144 ^ state.w189 ;
        state.w189 = state.w72 & state.w189 ;
        state.w189 = state.w178 ^ state.w189 ;
        state.w199 = state.w189 ^ state.w199 ;
        state.w117 = state.w144 ^ state.w117 ;
        state.w117 = state.w117 & ~ state.w64 ;
        state.w117 = state.w150 ^ state.w117 ;
        state.w117 = state.w48 & ~ state.w117 ;
        state.w117 = state.w120 ^ state.w117 ;
        // w73 takes the w117 chain, and the next lines combine w73, w57 and w41. With w73 = 1100
        // and w57 = 1010: w117 is 0100; w120 is 1000, equal to w73 & w57 and so to w189; w153 is
        // 1110; w159 is 0010; w130 = w159 | w73 is 1110 again; w203 is 0110.
        state.w73 = state.w117 ^ state.w73 ;
        state.w117 = state.w73 & ~ state.w57 ;
        state.w120 = state.w73 & ~ state.w117 ;
        state.w150 = state.w41 | state.w73 ;
        state.w189 = state.w73 & state.w57 ;
        state.w178 = state.w189 & state.w41 ;
        state.w153 = state.w57 | state.w73 ;
        state.w159 = state.w57 & ~ state.w73 ;
        state.w130 = state.w159 | state.w73 ;
        state.w203 = state.w57 ^ state.w73 ;
        state.w196 = state.w41 | state.w203 ;
        state.w144 = state.w80 | state.w144 ;
        state.w54 = state.w144 ^ state.w54 ;
        state.w181 = state.w54 ^ state.w181 ;
        state.w181 = state.w48 & state.w181 ;
        state.w181 = state.w199 ^ state.w181 ;
        // w91 is updated here. Its entry value was already read by the w113 chain near the start,
        // so reads before and after this line see different w91 values.
        state.w91 = state.w181 ^ state.w91 ;
        // w181 = w56 & w102 is read by the w151 chain right away. It is read again, unchanged, in
        // the later step that removes w80's bits from it.
        state.w181 = state.w56 & state.w102 ;
        state.w151 = state.w181 ^ state.w151 ;
        state.w151 = state.w72 | state.w151 ;
        state.w151 = state.w167 ^ state.w151 ;
        state.w135 = state.w151 ^ state.w135 ;
        state.w135 = state.w135 & state.w48 ;
        state.w135 = state.w112 ^ state.w135 ;
        // w69 takes the w135 chain. w151 is w69 | w47, and w135 keeps only the w77 bits outside
        // that OR. w199, w167 and w54 all start from w47 & ~w69; w199 and w167 also drop w77's
        // bits and end equal, while w54 stays unmasked.
        state.w69 = state.w135 ^ state.w69 ;
        state.w135 = state.w69 | state.w47 ;
        state.w135 = state.w77 & ~ state.w135 ;
        state.w112 = state.w69 | state.w77 ;
        state.w151 = state.w69 | state.w47 ;
        state.w167 = state.w47 & ~ state.w69 ;
        state.w199 = state.w167 & ~ state.w77 ;
        state.w167 = state.w167 & ~ state.w77 ;
        state.w54 = state.w47 & ~ state.w69 ;
        state.w181 = state.w181 & ~ state.w80 ;
        state.w144 = state.w181 & state.w72 ;
        state.w144 = state.w175 ^ state.w144 ;
        state.w109 = state.w144 ^ state.w109 ;
        state.w109 = state.w48 & ~ state.w109 ;
        state.w181 = state.w72 & ~ state.w181 ;
        state.w181 = state.w190 ^ state.w181 ;
        state.w198 = state.w181 ^ state.w198 ;
        state.w109 = state.w198 ^ state.w109 ;
        // w95 takes the w109 result. w109 is then reused at once as w95 & ~w41, using the new w95.
        state.w95 = state.w109 ^ state.w95 ;
        state.w109 = state.w95 & ~ state.w41 ;
        state.w155 = state.w89 & ~ state.w155 ;
        state.w155 = state.w136 ^ state.w155 ;
        state.w148 = state.w155 ^ state.w148 ;
        // w60 takes the w148 result. The steps down to the w79 update build terms from w60 with
        // w44, w52, w76, w132, w133, w156, w173 and w164, mostly through AND-NOT or OR with w60.
        state.w60 = state.w148 ^ state.w60 ;
        state.w148 = state.w44 & ~ state.w60 ;
        state.w148 = state.w173 ^ state.w148 ;
        state.w148 = state.w148 & ~ state.w52 ;
        state.w201 = state.w60 | state.w201 ;
        state.w201 = state.w132 ^ state.w201 ;
        state.w201 = state.w201 ^ state.w52 ;
        state.w155 = state.w133 & ~ state.w60 ;
        state.w155 = state.w156 ^ state.w155 ;
        state.w136 = state.w60 | state.w132 ;
        state.w136 = state.w44 ^ state.w136 ;
        state.w149 = state.w136 ^ state.w149 ;
        state.w136 = state.w76 & ~ state.w60 ;
        state.w136 = state.w133 ^ state.w136 ;
        state.w136 = state.w136 & state.w52 ;
        state.w198 = state.w60 | state.w76 ;
        state.w198 = state.w132 ^ state.w198 ;
        state.w198 = state.w52 | state.w198 ;
        state.w181 = state.w60 | state.w76 ;
        state.w190 = state.w156 ^ state.w60 ;
        state.w190 = state.w52 & ~ state.w190 ;
        state.w190 = state.w181 ^ state.w190 ;
        state.w190 = state.w98 | state.w190 ;
        state.w181 = state.w44 & ~ state.w60 ;
        state.w181 = state.w52 | state.w181 ;
        state.w144 = state.w173 & ~ state.w60 ;
        // Two steps give w173 & w60. With w173 = 1100 and w60 = 1010, the mask gives 0100 and XOR
        // with w173 gives 1000.
        state.w144 = state.w173 ^ state.w144 ;
        state.w165 = state.w144 ^ state.w165 ;
        state.w165 = state.w98 | state.w165 ;
        state.w148 = state.w144 ^ state.w148 ;
        state.w148 = state.w98 | state.w148 ;
        state.w136 = state.w144 ^ state.w136 ;
        state.w136 = state.w136 & ~ state.w98 ;
        state.w136 = state.w60 ^ state.w136 ;
        state.w136 = state.w68 & ~ state.w136 ;
        state.w200 = state.w144 ^ state.w200 ;
        state.w144 = state.w52 | state.w60 ;
        state.w190 = state.w144 ^ state.w190 ;
        state.w190 = state.w68 & ~ state.w190 ;
        state.w144 = state.w156 & ~ state.w60 ;
        state.w144 = state.w76 ^ state.w144 ;
        state.w144 = state.w144 & state.w52 ;
        state.w144 = state.w76 ^ state.w144 ;
        state.w144 = state.w98 | state.w144 ;
        state.w175 = state.w60 | state.w132 ;
        // w173 is narrowed by ~w60 only after its old value has fed w148 and w144 above, so those
        // reads see the value from before this line.
        state.w173 = state.w173 & ~ state.w60 ;
        state.w173 = state.w133 ^ state.w173 ;
        state.w116 = state.w173 ^ state.w116 ;
        state.w116 = state.w116 & ~ state.w98 ;
        state.w116 = state.w201 ^ state.w116 ;
        state.w201 = state.w164 & ~ state.w60 ;
        state.w201 = state.w44 ^ state.w201 ;
        state.w201 = state.w201 & state.w52 ;
        state.w201 = state.w175 ^ state.w201 ;
        state.w165 = state.w201 ^ state.w165 ;
        // w156 likewise is masked by ~w60 only after the w155, w190 and w144 steps have read its
        // earlier value.
        state.w156 = state.w156 & ~ state.w60 ;
        state.w156 = state.w132 ^ state.w156 ;
        state.w132 = state.w52 & ~ state.w156 ;
        state.w132 = state.w155 ^ state.w132 ;
        state.w144 = state.w132 ^ state.w144 ;
        state.w190 = state.w144 ^ state.w190 ;
        // w83 takes the w190 chain. It is next read when it gates w105, w189 and the later terms
        // built from w99 and w67.
        state.w83 = state.w190 ^ state.w83 ;
        state.w181 = state.w156 ^ state.w181 ;
        state.w148 = state.w181 ^ state.w148 ;
        state.w136 = state.w148 ^ state.w136 ;
        state.w79 = state.w136 ^ state.w79 ;
        state.w202 = state.w60 | state.w202 ;
        state.w202 = state.w164 ^ state.w202 ;
        state.w198 = state.w202 ^ state.w198 ;
        state.w198 = state.w198 & ~ state.w98 ;
        state.w198 = state.w200 ^ state.w198 ;
        state.w198 = state.w68 & ~ state.w198 ;
        state.w198 = state.w165 ^ state.w198 ;
        // w65 takes the w198 chain. Until the w128 step, the derived words mix w65 with w43, w174,
        // w188, w73 and w41. Scratch words such as w130, w144, w155 and w198 are rewritten several
        // times, so line order decides which version each read gets.
        state.w65 = state.w198 ^ state.w65 ;
        // w198 is first w43 | w65. That value goes into w134 on the next line before w198 is
        // widened by w174 and w188.
        state.w198 = state.w43 | state.w65 ;
        state.w134 = state.w198 ^ state.w134 ;
        state.w197 = state.w134 ^ state.w197 ;
        state.w197 = state.w73 & ~ state.w197 ;
        state.w198 = state.w174 | state.w198 ;
        state.w198 = state.w188 | state.w198 ;
        // w130 still holds w57 | w73 from the w73 step, so this gives (w65 & (w57 | w73)) ^ w73.
        state.w130 = state.w65 & state.w130 ;
        state.w130 = state.w73 ^ state.w130 ;
        state.w165 = state.w174 | state.w65 ;
        state.w200 = state.w65 & state.w159 ;
        state.w164 = state.w43 ^ state.w65 ;
        state.w136 = state.w188 | state.w164 ;
        state.w148 = state.w164 & ~ state.w174 ;
        state.w148 = state.w43 ^ state.w148 ;
        state.w181 = state.w164 ^ state.w174 ;
        state.w156 = state.w164 & ~ state.w174 ;
        state.w190 = state.w65 & state.w73 ;
        state.w190 = state.w41 | state.w190 ;
        state.w190 = state.w130 ^ state.w190 ;
        state.w130 = state.w43 & ~ state.w65 ;
        state.w144 = state.w130 & ~ state.w174 ;
        state.w144 = state.w144 & ~ state.w188 ;
        state.w198 = state.w130 ^ state.w198 ;
        state.w198 = state.w73 & ~ state.w198 ;
        // Because w130 is w43 & ~w65, OR with w65 gives w43 | w65. With w43 = 1100 and w65 = 1010,
        // w130 is 0100 and w132 is 1110.
        state.w132 = state.w130 | state.w65 ;
        state.w155 = state.w132 ^ state.w174 ;
        state.w144 = state.w155 ^ state.w144 ;
        state.w130 = state.w130 & ~ state.w188 ;
        state.w130 = state.w134 ^ state.w130 ;
        state.w130 = state.w73 & state.w130 ;
        state.w130 = state.w144 ^ state.w130 ;
        state.w144 = state.w65 & state.w43 ;
        state.w134 = state.w144 & ~ state.w188 ;
        state.w134 = state.w148 ^ state.w134 ;
        state.w134 = state.w73 & ~ state.w134 ;
        state.w155 = state.w144 & ~ state.w174 ;
        // XOR with w144 removes the bits kept by the mask, leaving w144 & w174, which is w65 & w43
        // & w174.
        state.w155 = state.w144 ^ state.w155 ;
        state.w136 = state.w155 ^ state.w136 ;
        state.w136 = state.w73 & ~ state.w136 ;
        state.w155 = state.w155 & ~ state.w188 ;
        state.w155 = state.w165 ^ state.w155 ;
        state.w134 = state.w155 ^ state.w134 ;
        state.w144 = state.w188 | state.w144 ;
        state.w144 = state.w181 ^ state.w144 ;
        state.w198 = state.w144 ^ state.w198 ;
        // w203 still holds w57 ^ w73, so w144 becomes the XOR of w57, w73 and w65.
        state.w144 = state.w203 ^ state.w65 ;
        state.w181 = state.w65 & ~ state.w159 ;
        state.w181 = state.w189 ^ state.w181 ;
        state.w155 = state.w65 & state.w189 ;
        state.w196 = state.w155 ^ state.w196 ;
        state.w155 = state.w65 & ~ state.w174 ;
        state.w179 = state.w65 ^ state.w179 ;
        state.w165 = state.w188 & ~ state.w179 ;
        state.w165 = state.w148 ^ state.w165 ;
        state.w136 = state.w165 ^ state.w136 ;
        state.w165 = state.w65 & ~ state.w203 ;
        state.w165 = state.w203 ^ state.w165 ;
        state.w153 = state.w65 & ~ state.w153 ;
        state.w153 = state.w159 ^ state.w153 ;
        state.w148 = state.w65 & ~ state.w43 ;
        // Because w148 is w65 & ~w43, removing it from w65 leaves w65 & w43. With w65 = 1100 and
        // w43 = 1010, w148 is 0100 and w201 is 1000.
        state.w201 = state.w65 & ~ state.w148 ;
        state.w175 = state.w174 | state.w201 ;
        state.w175 = state.w164 ^ state.w175 ;
        state.w175 = state.w175 & ~ state.w188 ;
        state.w175 = state.w179 ^ state.w175 ;
        state.w197 = state.w175 ^ state.w197 ;
        state.w156 = state.w201 ^ state.w156 ;
        state.w155 = state.w201 ^ state.w155 ;
        state.w201 = state.w148 & ~ state.w174 ;
        state.w201 = state.w148 ^ state.w201 ;
        state.w175 = state.w73 & ~ state.w201 ;
        state.w179 = state.w174 | state.w148 ;
        state.w179 = state.w148 ^ state.w179 ;
        state.w179 = state.w188 & ~ state.w179 ;
        state.w179 = state.w164 ^ state.w179 ;
        state.w175 = state.w179 ^ state.w175 ;
        state.w179 = state.w188 | state.w148 ;
        state.w179 = state.w155 ^ state.w179 ;
        state.w179 = state.w73 & state.w179 ;
        state.w179 = state.w201 ^ state.w179 ;
        state.w148 = state.w174 | state.w148 ;
        state.w148 = state.w132 ^ state.w148 ;
        state.w148 = state.w188 | state.w148 ;
        state.w148 = state.w156 ^ state.w148 ;
        state.w148 = state.w148 ^ state.w73 ;
        state.w156 = state.w65 & ~ state.w117 ;
        state.w156 = state.w120 ^ state.w156 ;
        state.w132 = state.w41 | state.w156 ;
        state.w132 = state.w153 ^ state.w132 ;
        state.w156 = state.w41 | state.w156 ;
        state.w156 = state.w117 ^ state.w156 ;
        state.w153 = state.w65 & ~ state.w73 ;
        state.w153 = state.w159 ^ state.w153 ;
        state.w153 = state.w41 | state.w153 ;
        state.w153 = state.w181 ^ state.w153 ;
        state.w120 = state.w65 & ~ state.w120 ;
        state.w120 = state.w203 ^ state.w120 ;
        state.w120 = state.w41 | state.w120 ;
        state.w120 = state.w200 ^ state.w120 ;
        state.w200 = state.w65 & ~ state.w73 ;
        // Two steps give w73 | w65. With w65 = 1100 and w73 = 1010, the mask gives 0100 and XOR
        // with w73 gives 1110.
        state.w200 = state.w73 ^ state.w200 ;
        state.w203 = state.w200 & ~ state.w41 ;
        state.w203 = state.w65 ^ state.w203 ;
        state.w200 = state.w41 | state.w200 ;
        state.w117 = state.w65 & state.w117 ;
        state.w117 = state.w73 ^ state.w117 ;
        state.w200 = state.w117 ^ state.w200 ;
        state.w181 = state.w41 | state.w117 ;
        state.w181 = state.w144 ^ state.w181 ;
        state.w159 = state.w65 & ~ state.w73 ;
        state.w159 = state.w41 | state.w159 ;
        state.w159 = state.w165 ^ state.w159 ;
        state.w189 = state.w65 & state.w189 ;
        state.w189 = state.w57 ^ state.w189 ;
        state.w189 = state.w41 & state.w189 ;
        state.w189 = state.w144 ^ state.w189 ;
        // w128 reads the w202 value set in the w60 steps and its own old value. It is then
        // narrowed by w98 and w68 before the result is XORed into w85.
        state.w128 = state.w202 ^ state.w128 ;
        state.w128 = state.w98 | state.w128 ;
        state.w128 = state.w149 ^ state.w128 ;
        state.w128 = state.w128 & state.w68 ;
        state.w128 = state.w116 ^ state.w128 ;
        // w85 takes the w128 chain, and the steps down to the w100 result combine w85, w47, w69
        // and w77. w201 is w85 & w47, so w155 = w47 & ~w201 reduces to w47 & ~w85. With w85 = 1100
        // and w47 = 1010, w201 is 1000 and w155 is 0010.
        state.w85 = state.w128 ^ state.w85 ;
        state.w128 = state.w85 & ~ state.w47 ;
        state.w116 = state.w47 & ~ state.w85 ;
        state.w149 = state.w116 & ~ state.w69 ;
        state.w149 = state.w116 ^ state.w149 ;
        state.w149 = state.w149 & ~ state.w77 ;
        state.w116 = state.w116 & ~ state.w69 ;
        state.w116 = state.w128 ^ state.w116 ;
        // w202 and w116 take the same masked value. w202 is finished later by XOR with w128, and
        // w116 by XOR with w151.
        state.w202 = state.w116 & ~ state.w77 ;
        state.w116 = state.w116 & ~ state.w77 ;
        state.w144 = state.w85 ^ state.w47 ;
        state.w165 = state.w144 & ~ state.w69 ;
        state.w201 = state.w85 & state.w47 ;
        state.w155 = state.w47 & ~ state.w201 ;
        state.w112 = state.w155 ^ state.w112 ;
        state.w164 = state.w69 | state.w155 ;
        state.w164 = state.w128 ^ state.w164 ;
        state.w164 = state.w164 ^ state.w77 ;
        state.w151 = state.w155 ^ state.w151 ;
        state.w173 = state.w151 & ~ state.w77 ;
        state.w116 = state.w151 ^ state.w116 ;
        state.w54 = state.w201 ^ state.w54 ;
        state.w199 = state.w54 ^ state.w199 ;
        state.w133 = state.w201 & ~ state.w69 ;
        state.w133 = state.w133 & ~ state.w77 ;
        state.w133 = state.w155 ^ state.w133 ;
        state.w155 = state.w69 | state.w201 ;
        state.w108 = state.w47 | state.w85 ;
        state.w154 = state.w108 & ~ state.w69 ;
        state.w162 = state.w69 | state.w108 ;
        // XOR with w108 removes w108's bits from the OR, leaving w69 & ~w108. With w69 = 1100 and
        // w108 = 1010, this gives 0100.
        state.w162 = state.w108 ^ state.w162 ;
        state.w162 = state.w162 ^ state.w77 ;
        state.w100 = state.w69 | state.w108 ;
        state.w100 = state.w128 ^ state.w100 ;
        // w113 still holds w47 | w77 from just after the w77 update, so this XOR joins that value
        // with w100.
        state.w113 = state.w100 ^ state.w113 ;
        state.w100 = state.w108 & ~ state.w69 ;
        state.w100 = state.w201 ^ state.w100 ;
        state.w100 = state.w100 & ~ state.w77 ;
        state.w128 = state.w108 & ~ state.w47 ;
        state.w202 = state.w128 ^ state.w202 ;
        state.w165 = state.w128 ^ state.w165 ;
        state.w167 = state.w165 ^ state.w167 ;
        state.w165 = state.w77 & ~ state.w165 ;
        state.w165 = state.w151 ^ state.w165 ;
        state.w151 = state.w69 | state.w128 ;
        state.w151 = state.w201 ^ state.w151 ;
        state.w173 = state.w151 ^ state.w173 ;
        state.w154 = state.w128 ^ state.w154 ;
        state.w154 = state.w77 | state.w154 ;
        state.w154 = state.w54 ^ state.w154 ;
        state.w108 = state.w69 | state.w108 ;
        state.w108 = state.w144 ^ state.w108 ;
        state.w100 = state.w108 ^ state.w100 ;
        // w89 is rebuilt from w119 and w110, both read here before any assignment in this method,
        // and from the w89 built earlier. The result passes through w127 into w42.
        state.w89 = state.w119 & state.w89 ;
        state.w89 = state.w110 ^ state.w89 ;
        state.w127 = state.w89 | state.w127 ;
        state.w127 = state.w170 ^ state.w127 ;
        // w42 takes the w127 chain. The steps down to the w170 result combine w42 with w58, w66,
        // w74, w50 and w104. w127 is reused next as w58 & w42.
        state.w42 = state.w127 ^ state.w42 ;
        state.w127 = state.w58 & state.w42 ;
        // Because w127 is w58 & w42, this leaves w58 & ~w42. With w58 = 1100 and w42 = 1010, it
        // gives 0100.
        state.w170 = state.w58 & ~ state.w127 ;
        state.w170 = state.w66 | state.w170 ;
        state.w170 = state.w74 & state.w170 ;
        state.w114 = state.w127 ^ state.w114 ;
        state.w114 = state.w74 & ~ state.w114 ;
        state.w172 = state.w114 ^ state.w172 ;
        state.w172 = state.w104 | state.w172 ;
        state.w114 = state.w127 & ~ state.w66 ;
        state.w114 = state.w127 ^ state.w114 ;
        state.w127 = state.w74 & state.w114 ;
        state.w114 = state.w74 & ~ state.w114 ;
        state.w89 = state.w42 ^ state.w58 ;
        state.w110 = state.w66 | state.w89 ;
        state.w119 = state.w66 | state.w89 ;
        // XOR with w89 removes w89's bits from the OR, leaving w66 & ~w89. With w89 = 1100 and w66
        // = 1010, the OR is 1110 and the result is 0010. w110 keeps the plain OR.
        state.w119 = state.w89 ^ state.w119 ;
        state.w119 = state.w74 & ~ state.w119 ;
        state.w108 = state.w89 & ~ state.w66 ;
        state.w108 = state.w89 ^ state.w108 ;
        state.w127 = state.w108 ^ state.w127 ;
        state.w170 = state.w108 ^ state.w170 ;
        state.w126 = state.w89 ^ state.w126 ;
        state.w119 = state.w126 ^ state.w119 ;
        state.w119 = state.w50 | state.w119 ;
        state.w119 = state.w170 ^ state.w119 ;
        state.w119 = state.w104 | state.w119 ;
        state.w170 = state.w74 & state.w126 ;
        state.w126 = state.w126 & ~ state.w74 ;
        state.w89 = state.w66 | state.w89 ;
        state.w89 = state.w42 ^ state.w89 ;
        state.w108 = state.w42 & ~ state.w58 ;
        state.w108 = state.w108 ^ state.w66 ;
        state.w126 = state.w108 ^ state.w126 ;
        state.w144 = state.w66 | state.w42 ;
        state.w144 = state.w74 & ~ state.w144 ;
        state.w144 = state.w89 ^ state.w144 ;
        state.w144 = state.w144 & ~ state.w50 ;
        state.w89 = state.w42 | state.w58 ;
        state.w54 = state.w74 & state.w89 ;
        state.w54 = state.w108 ^ state.w54 ;
        state.w144 = state.w54 ^ state.w144 ;
        state.w89 = state.w89 & ~ state.w58 ;
        state.w170 = state.w89 ^ state.w170 ;
        state.w170 = state.w50 | state.w170 ;
        state.w170 = state.w127 ^ state.w170 ;
        state.w170 = state.w104 & state.w170 ;
        // The w106, w166 and w176 steps share one shape: OR the old word with w42, XOR with a word
        // read before its assignment in this method, then XOR the result into w101, w51 or w49.
        state.w106 = state.w42 | state.w106 ;
        state.w106 = state.w138 ^ state.w106 ;
        state.w101 = state.w106 ^ state.w101 ;
        state.w106 = state.w79 | state.w101 ;
        state.w167 = state.w101 & ~ state.w167 ;
        state.w167 = state.w116 ^ state.w167 ;
        state.w112 = state.w101 & state.w112 ;
        state.w112 = state.w149 ^ state.w112 ;
        state.w112 = state.w112 | state.w93 ;
        state.w149 = state.w101 & ~ state.w63 ;
        // Because w149 is w101 & ~w63, OR with w63 gives w63 | w101, the value w202 also receives
        // a few steps down.
        state.w116 = state.w63 | state.w149 ;
        state.w135 = state.w101 & ~ state.w135 ;
        state.w135 = state.w173 ^ state.w135 ;
        state.w155 = state.w101 & ~ state.w155 ;
        state.w155 = state.w202 ^ state.w155 ;
        state.w155 = state.w93 | state.w155 ;
        state.w202 = state.w63 | state.w101 ;
        state.w133 = state.w101 & state.w133 ;
        state.w133 = state.w164 ^ state.w133 ;
        state.w112 = state.w133 ^ state.w112 ;
        // w44 takes the w112 chain. The early steps near the top read its entry value, so they and
        // the later reads see different w44 values.
        state.w44 = state.w112 ^ state.w44 ;
        state.w100 = state.w101 & ~ state.w100 ;
        state.w100 = state.w165 ^ state.w100 ;
        state.w155 = state.w100 ^ state.w155 ;
        // w155 ends with a XOR of w58 and is not reassigned afterwards. It masks w197 and the
        // w173-based values near the end.
        state.w155 = state.w155 ^ state.w58 ;
        state.w100 = state.w101 & state.w63 ;
        state.w165 = state.w63 & ~ state.w101 ;
        state.w112 = state.w79 & ~ state.w165 ;
        // Because w165 is w63 & ~w101, this leaves w63 & w101, the same value w100 holds from just
        // above.
        state.w133 = state.w63 & ~ state.w165 ;
        state.w113 = state.w101 & state.w113 ;
        state.w113 = state.w162 ^ state.w113 ;
        state.w113 = state.w93 | state.w113 ;
        state.w113 = state.w135 ^ state.w113 ;
        state.w64 = state.w113 ^ state.w64 ;
        state.w199 = state.w101 & state.w199 ;
        state.w199 = state.w154 ^ state.w199 ;
        state.w199 = state.w199 & ~ state.w93 ;
        state.w199 = state.w167 ^ state.w199 ;
        state.w46 = state.w199 ^ state.w46 ;
        state.w199 = state.w101 ^ state.w63 ;
        state.w166 = state.w42 | state.w166 ;
        state.w166 = state.w121 ^ state.w166 ;
        state.w51 = state.w166 ^ state.w51 ;
        state.w166 = state.w42 & ~ state.w66 ;
        state.w166 = state.w58 ^ state.w166 ;
        state.w114 = state.w166 ^ state.w114 ;
        state.w166 = state.w66 | state.w42 ;
        state.w166 = state.w42 ^ state.w166 ;
        state.w121 = state.w74 & ~ state.w166 ;
        state.w121 = state.w110 ^ state.w121 ;
        state.w121 = state.w50 | state.w121 ;
        state.w176 = state.w42 | state.w176 ;
        state.w176 = state.w191 ^ state.w176 ;
        state.w49 = state.w176 ^ state.w49 ;
        // w49 now gates w190, w196, w117, w159, w200, w203 and w150, each holding a value from the
        // w65 steps. The pattern is AND with w49, XOR with another word from those steps, then, in
        // most cases, AND, AND-NOT or OR with w103.
        state.w190 = state.w49 & state.w190 ;
        state.w190 = state.w156 ^ state.w190 ;
        state.w190 = state.w103 & state.w190 ;
        state.w196 = state.w49 & state.w196 ;
        state.w196 = state.w120 ^ state.w196 ;
        state.w196 = state.w196 | state.w103 ;
        state.w117 = state.w49 & state.w117 ;
        state.w117 = state.w178 ^ state.w117 ;
        state.w117 = state.w103 | state.w117 ;
        state.w159 = state.w49 & state.w159 ;
        state.w159 = state.w132 ^ state.w159 ;
        state.w159 = state.w159 & ~ state.w103 ;
        state.w200 = state.w49 & state.w200 ;
        state.w200 = state.w153 ^ state.w200 ;
        state.w117 = state.w200 ^ state.w117 ;
        state.w82 = state.w117 ^ state.w82 ;
        state.w203 = state.w49 & ~ state.w203 ;
        state.w203 = state.w181 ^ state.w203 ;
        state.w196 = state.w203 ^ state.w196 ;
        // w68 takes the w196 chain. w196 then becomes w46 ^ (w46 & ~w68), which is w46 & w68: with
        // w46 = 1100 and w68 = 1010, the mask gives 0100 and the XOR gives 1000. w181 is the OR,
        // w117 the XOR and w200 w46 & ~w68.
        state.w68 = state.w196 ^ state.w68 ;
        state.w196 = state.w46 & ~ state.w68 ;
        state.w196 = state.w46 ^ state.w196 ;
        state.w181 = state.w68 | state.w46 ;
        state.w117 = state.w46 ^ state.w68 ;
        state.w200 = state.w46 & ~ state.w68 ;
        state.w190 = state.w203 ^ state.w190 ;
        state.w72 = state.w190 ^ state.w72 ;
        state.w150 = state.w49 & state.w150 ;
        state.w150 = state.w189 ^ state.w150 ;
        state.w159 = state.w150 ^ state.w159 ;
        // w125 takes the w159 chain. w159 and w150 are then reused as w46 | w125 and w46 & ~w125,
        // and they stay unchanged until the w62 steps read them.
        state.w125 = state.w159 ^ state.w125 ;
        state.w159 = state.w46 | state.w125 ;
        state.w150 = state.w46 & ~ state.w125 ;
        state.w105 = state.w105 & ~ state.w42 ;
        state.w105 = state.w184 ^ state.w105 ;
        // w99 takes the w105 chain, and the next lines build combinations of w99 and w75. w184 is
        // their XOR, w190 is w75 & ~w99, and w203 is w99 | w190, which equals w99 | w75 like w153.
        // w132 is w99 & ~w75, and w178 = w99 & ~w132 equals w99 & w75.
        state.w99 = state.w105 ^ state.w99 ;
        state.w105 = state.w83 & state.w99 ;
        state.w184 = state.w75 ^ state.w99 ;
        state.w189 = state.w83 & state.w184 ;
        state.w190 = state.w75 & ~ state.w99 ;
        state.w203 = state.w99 | state.w190 ;
        state.w153 = state.w75 | state.w99 ;
        state.w132 = state.w99 & ~ state.w75 ;
        state.w178 = state.w99 & ~ state.w132 ;
        state.w120 = state.w91 & ~ state.w132 ;
        state.w156 = state.w42 & ~ state.w66 ;
        state.w176 = state.w156 & ~ state.w74 ;
        state.w176 = state.w50 | state.w176 ;
        state.w176 = state.w126 ^ state.w176 ;
        state.w172 = state.w176 ^ state.w172 ;
        // w81 takes the w172 chain. It then gates w179, w130, w136 and w134 in turn, each holding
        // a value from the w65 steps, to update w56, w78 and w60 and to finish w130.
        state.w81 = state.w172 ^ state.w81 ;
        state.w179 = state.w81 & ~ state.w179 ;
        state.w179 = state.w175 ^ state.w179 ;
        // This is w56's second update. Reads of w56 after this line see the new value, while the
        // w56 steps above saw the earlier one.
        state.w56 = state.w179 ^ state.w56 ;
        state.w179 = state.w56 & ~ state.w64 ;
        state.w175 = state.w72 | state.w56 ;
        state.w172 = state.w56 & state.w64 ;
        state.w130 = state.w81 & ~ state.w130 ;
        state.w130 = state.w197 ^ state.w130 ;
        state.w130 = state.w130 ^ state.w42 ;
        state.w197 = state.w130 & state.w155 ;
        state.w136 = state.w81 & ~ state.w136 ;
        state.w136 = state.w148 ^ state.w136 ;
        // This is w78's second update. The w136 and w148 values next, and the w62 steps further
        // down, read this new w78.
        state.w78 = state.w136 ^ state.w78 ;
        state.w136 = state.w78 & ~ state.w46 ;
        state.w148 = state.w46 | state.w78 ;
        state.w134 = state.w81 & state.w134 ;
        state.w134 = state.w198 ^ state.w134 ;
        state.w60 = state.w134 ^ state.w60 ;
        state.w134 = state.w60 & ~ state.w68 ;
        state.w198 = state.w68 | state.w60 ;
        state.w156 = state.w74 & state.w156 ;
        state.w156 = state.w166 ^ state.w156 ;
        state.w156 = state.w50 | state.w156 ;
        state.w156 = state.w114 ^ state.w156 ;
        state.w170 = state.w156 ^ state.w170 ;
        // w67 takes the w170 chain. Until the w88 update, most steps combine w67 with w99, w75,
        // w83, w91, w174, w43 and w146. Words such as w189, w113, w54 and w153 are each rewritten
        // several times as scratch cells.
        state.w67 = state.w170 ^ state.w67 ;
        state.w170 = state.w67 & ~ state.w153 ;
        state.w170 = state.w83 & state.w170 ;
        state.w114 = state.w67 & ~ state.w99 ;
        state.w114 = state.w83 | state.w114 ;
        state.w153 = state.w153 ^ state.w67 ;
        state.w170 = state.w153 ^ state.w170 ;
        state.w166 = state.w67 & state.w75 ;
        state.w166 = state.w99 ^ state.w166 ;
        state.w166 = state.w83 & state.w166 ;
        state.w176 = state.w67 & ~ state.w132 ;
        state.w176 = state.w190 ^ state.w176 ;
        state.w126 = state.w83 & state.w176 ;
        state.w126 = state.w178 ^ state.w126 ;
        state.w191 = state.w67 & state.w203 ;
        state.w191 = state.w75 ^ state.w191 ;
        state.w105 = state.w191 ^ state.w105 ;
        state.w105 = state.w91 & state.w105 ;
        state.w191 = state.w174 | state.w67 ;
        state.w110 = state.w43 | state.w191 ;
        state.w191 = state.w43 | state.w191 ;
        // w110 and w191 both hold w43 | w174 | w67 at this point. XOR with w67 leaves only the w43
        // or w174 bits outside w67.
        state.w191 = state.w67 ^ state.w191 ;
        state.w167 = state.w67 & ~ state.w75 ;
        state.w167 = state.w184 ^ state.w167 ;
        state.w154 = state.w83 & state.w167 ;
        state.w167 = state.w167 & ~ state.w83 ;
        state.w113 = state.w67 & ~ state.w178 ;
        state.w113 = state.w99 ^ state.w113 ;
        state.w135 = state.w67 & state.w174 ;
        state.w162 = state.w135 & ~ state.w75 ;
        state.w162 = state.w158 ^ state.w162 ;
        state.w162 = state.w162 & ~ state.w146 ;
        state.w164 = state.w135 & ~ state.w43 ;
        state.w173 = state.w135 ^ state.w43 ;
        state.w173 = state.w173 | state.w75 ;
        state.w173 = state.w135 ^ state.w173 ;
        state.w173 = state.w146 | state.w173 ;
        state.w138 = state.w67 & ~ state.w132 ;
        state.w138 = state.w132 ^ state.w138 ;
        state.w138 = state.w138 & ~ state.w83 ;
        state.w138 = state.w176 ^ state.w138 ;
        state.w120 = state.w138 ^ state.w120 ;
        state.w138 = state.w174 ^ state.w67 ;
        state.w110 = state.w138 ^ state.w110 ;
        state.w176 = state.w75 & state.w110 ;
        state.w176 = state.w146 | state.w176 ;
        state.w110 = state.w75 & ~ state.w110 ;
        state.w127 = state.w43 | state.w138 ;
        state.w89 = state.w127 | state.w75 ;
        state.w89 = state.w191 ^ state.w89 ;
        state.w173 = state.w89 ^ state.w173 ;
        state.w173 = state.w51 & state.w173 ;
        state.w127 = state.w127 & ~ state.w75 ;
        state.w89 = state.w67 & ~ state.w174 ;
        state.w137 = state.w89 ^ state.w137 ;
        state.w137 = state.w137 & ~ state.w146 ;
        state.w191 = state.w89 ^ state.w43 ;
        // Because w89 is w67 & ~w174 here, this gives w67 & w174, the value w135 holds.
        state.w89 = state.w67 & ~ state.w89 ;
        state.w89 = state.w43 | state.w89 ;
        state.w89 = state.w135 ^ state.w89 ;
        state.w89 = state.w75 & ~ state.w89 ;
        state.w89 = state.w138 ^ state.w89 ;
        state.w54 = state.w67 & state.w132 ;
        state.w54 = state.w132 ^ state.w54 ;
        state.w54 = state.w83 & ~ state.w54 ;
        state.w54 = state.w153 ^ state.w54 ;
        state.w105 = state.w54 ^ state.w105 ;
        state.w54 = state.w67 & ~ state.w75 ;
        state.w54 = state.w99 ^ state.w54 ;
        state.w167 = state.w54 ^ state.w167 ;
        state.w167 = state.w91 & ~ state.w167 ;
        state.w153 = state.w83 & ~ state.w54 ;
        state.w153 = state.w113 ^ state.w153 ;
        state.w153 = state.w91 & state.w153 ;
        state.w113 = state.w67 & ~ state.w184 ;
        state.w113 = state.w184 ^ state.w113 ;
        state.w189 = state.w113 ^ state.w189 ;
        state.w189 = state.w91 & ~ state.w189 ;
        state.w189 = state.w126 ^ state.w189 ;
        state.w189 = state.w45 | state.w189 ;
        state.w113 = state.w83 & ~ state.w113 ;
        state.w126 = state.w67 & ~ state.w190 ;
        state.w126 = state.w184 ^ state.w126 ;
        state.w126 = state.w83 | state.w126 ;
        state.w126 = state.w54 ^ state.w126 ;
        state.w153 = state.w126 ^ state.w153 ;
        state.w189 = state.w153 ^ state.w189 ;
        // This is w48's second update. The next line uses it with w175, which holds w72 | w56 from
        // after the second w56 update.
        state.w48 = state.w189 ^ state.w48 ;
        state.w175 = state.w48 & state.w175 ;
        state.w189 = state.w67 & ~ state.w75 ;
        state.w189 = state.w178 ^ state.w189 ;
        state.w178 = state.w83 & ~ state.w189 ;
        state.w178 = state.w189 ^ state.w178 ;
        state.w189 = state.w67 & state.w99 ;
        state.w189 = state.w184 ^ state.w189 ;
        state.w184 = state.w83 & state.w189 ;
        state.w184 = state.w75 ^ state.w184 ;
        state.w184 = state.w91 & state.w184 ;
        state.w184 = state.w166 ^ state.w184 ;
        state.w184 = state.w45 | state.w184 ;
        state.w114 = state.w189 ^ state.w114 ;
        state.w167 = state.w114 ^ state.w167 ;
        state.w184 = state.w167 ^ state.w184 ;
        // w62 takes the w184 chain, and the next steps combine w62 with w78, w46 and w125. w184 is
        // w78 & ~w62, so w167 = w78 & ~w184 reduces to w78 & w62. With w78 = 1100 and w62 = 1010,
        // w184 is 0100 and w167 is 1000.
        state.w62 = state.w184 ^ state.w62 ;
        state.w184 = state.w78 & ~ state.w62 ;
        state.w167 = state.w78 & ~ state.w184 ;
        state.w148 = state.w184 ^ state.w148 ;
        state.w148 = state.w148 & ~ state.w125 ;
        state.w148 = state.w62 ^ state.w148 ;
        state.w114 = state.w46 | state.w184 ;
        state.w114 = state.w78 ^ state.w114 ;
        state.w114 = state.w125 | state.w114 ;
        state.w189 = state.w46 | state.w184 ;
        state.w166 = state.w184 & ~ state.w46 ;
        state.w153 = state.w62 & ~ state.w78 ;
        state.w126 = state.w46 | state.w153 ;
        state.w54 = state.w46 | state.w153 ;
        state.w54 = state.w167 ^ state.w54 ;
        state.w167 = state.w78 | state.w153 ;
        state.w126 = state.w167 ^ state.w126 ;
        state.w126 = state.w125 | state.w126 ;
        state.w167 = state.w167 & ~ state.w46 ;
        state.w167 = state.w62 ^ state.w167 ;
        state.w126 = state.w167 ^ state.w126 ;
        state.w153 = state.w153 & ~ state.w46 ;
        state.w153 = state.w184 ^ state.w153 ;
        state.w150 = state.w153 ^ state.w150 ;
        state.w153 = state.w78 | state.w62 ;
        state.w136 = state.w153 ^ state.w136 ;
        state.w153 = state.w125 & ~ state.w136 ;
        state.w153 = state.w62 ^ state.w153 ;
        state.w114 = state.w136 ^ state.w114 ;
        state.w136 = state.w62 ^ state.w46 ;
        state.w184 = state.w136 | state.w125 ;
        state.w184 = state.w166 ^ state.w184 ;
        state.w136 = state.w136 | state.w125 ;
        state.w136 = state.w54 ^ state.w136 ;
        state.w54 = state.w62 ^ state.w78 ;
        state.w189 = state.w54 ^ state.w189 ;
        state.w159 = state.w189 ^ state.w159 ;
        state.w189 = state.w67 & state.w203 ;
        state.w113 = state.w189 ^ state.w113 ;
        state.w113 = state.w91 & state.w113 ;
        state.w113 = state.w170 ^ state.w113 ;
        state.w113 = state.w113 & ~ state.w45 ;
        state.w113 = state.w120 ^ state.w113 ;
        // This is w98's second update. The following lines form combinations of w98 with w82 and
        // w44: w113 and w120 both get w98 & ~w82, and w170, w189 and w167 all get w98 & w82.
        state.w98 = state.w113 ^ state.w98 ;
        state.w113 = state.w98 & ~ state.w82 ;
        state.w120 = state.w98 & ~ state.w82 ;
        state.w170 = state.w98 & state.w82 ;
        state.w189 = state.w98 & state.w82 ;
        state.w54 = state.w98 & state.w44 ;
        state.w166 = state.w82 ^ state.w98 ;
        state.w166 = state.w44 & state.w166 ;
        state.w167 = state.w98 & state.w82 ;
        // w203 still holds w99 | w75, so w67 & w203 repeats the value w189 took a few steps above.
        // That w189 has since been overwritten, so the value is rebuilt here.
        state.w203 = state.w67 & state.w203 ;
        state.w203 = state.w190 ^ state.w203 ;
        state.w154 = state.w203 ^ state.w154 ;
        state.w154 = state.w91 & ~ state.w154 ;
        state.w154 = state.w178 ^ state.w154 ;
        state.w154 = state.w154 & ~ state.w45 ;
        state.w154 = state.w105 ^ state.w154 ;
        // Within this method w88 is touched only here.
        state.w88 = state.w154 ^ state.w88 ;
        state.w154 = state.w174 & ~ state.w67 ;
        // Because w154 is w174 & ~w67, OR with w67 gives w174 | w67. With w174 = 1100 and w67 =
        // 1010, w154 is 0100 and w105 is 1110.
        state.w105 = state.w154 | state.w67 ;
        state.w178 = state.w105 & ~ state.w43 ;
        state.w178 = state.w174 ^ state.w178 ;
        state.w127 = state.w178 ^ state.w127 ;
        state.w176 = state.w127 ^ state.w176 ;
        state.w173 = state.w176 ^ state.w173 ;
        // w173 ends with a XOR of w66 and, together with w155, feeds four values. w176 and w203
        // both become w155 | w173, and w127 and w190 both become w173 & ~w155.
        state.w173 = state.w173 ^ state.w66 ;
        state.w176 = state.w155 | state.w173 ;
        state.w127 = state.w173 & ~ state.w155 ;
        state.w203 = state.w155 | state.w173 ;
        state.w190 = state.w173 & ~ state.w155 ;
        state.w110 = state.w178 ^ state.w110 ;
        state.w105 = state.w105 & ~ state.w43 ;
        state.w105 = state.w105 & ~ state.w75 ;
        state.w105 = state.w164 ^ state.w105 ;
        state.w105 = state.w51 & ~ state.w105 ;
        // w180 still holds w174 & ~w43 from just after the first w43 update. XOR with w154, then
        // the steps with w75, w43, w146 and w164, build the value that goes into w132's chain.
        state.w180 = state.w154 ^ state.w180 ;
        state.w180 = state.w180 | state.w75 ;
        state.w180 = state.w43 ^ state.w180 ;
        state.w180 = state.w146 | state.w180 ;
        state.w164 = state.w43 | state.w154 ;
        state.w164 = state.w174 ^ state.w164 ;
        state.w132 = state.w75 & state.w164 ;
        state.w132 = state.w191 ^ state.w132 ;
        state.w132 = state.w132 & ~ state.w146 ;
        state.w132 = state.w89 ^ state.w132 ;
        state.w164 = state.w164 & ~ state.w75 ;
        state.w164 = state.w138 ^ state.w164 ;
        state.w180 = state.w164 ^ state.w180 ;
        state.w164 = state.w154 & ~ state.w43 ;
        state.w164 = state.w154 ^ state.w164 ;
        state.w164 = state.w75 & state.w164 ;
        state.w164 = state.w158 ^ state.w164 ;
        state.w162 = state.w164 ^ state.w162 ;
        state.w162 = state.w51 & ~ state.w162 ;
        state.w162 = state.w132 ^ state.w162 ;
        // w80 takes the w162 chain. Every earlier read of w80 saw its entry value, and only the
        // closing combinations with w72 see the new one.
        state.w80 = state.w162 ^ state.w80 ;
        // w162 and w164 get the same value, and so do w158 and w89 two lines on. These are the
        // last assignments to those words in the method, so these values are what the words hold
        // after transform returns.
        state.w162 = state.w80 & ~ state.w72 ;
        // w132 holds the bits where exactly one of w72 and w80 is set. It is not reassigned before
        // the method returns.
        state.w132 = state.w72 ^ state.w80 ;
        state.w164 = state.w80 & ~ state.w72 ;
        state.w158 = state.w80 & state.w72 ;
        state.w89 = state.w80 & state.w72 ;
        // w108's final value is (w43 | w154) ^ w138, where w154 = w174 & ~w67 and w138 = w174 ^
        // w67, both as last set above. As the final statement, its result depends on every earlier
        // write that reaches these words.
        state.w108 = state.w43 | state.w154 ;
        state.w108 = state.w138 ^ state.w108 ;
    }
}
