/*
 * A plain mutable record of int words with package-private access and only the default
 * constructor, so classes in package unnamed read and write the words directly. Every word of a
 * new instance starts at 0, as Java initialises int fields. Nothing here synchronises access, so
 * one instance shared between threads needs outside locking.
 */
package unnamed;

/**
 * The int words that CipherRound, StateMixer, StateMixer2 and StateTransform read and write.
 */
public class CipherState {
    /**
     * Each word is a 32-bit signed int, so arithmetic on it wraps on overflow instead of failing.
     */
    int P, Q, R, S, T, U, V, W, X, Y, Z, aA, aB, aC, aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV;
    int aW, aX, aY, aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az;
    int bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd;
    int be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz, cA, cB, cC, cD, cE, cF, cG, cH;
    int cI, cJ, cK, cL, cM, cN, cO, cP, cQ, cR, cS, cT, cU, cV, cW, cX, cY, cZ, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cl;
    int cm, cn, co, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz, da, db, dc, dd, de, df, dg, dh, di, dj, id, in, w41, w42, w43;
    int w44, w45, w46, w47, w48, w49, w50, w51, w52, w54, w55, w56, w57, w58, w59, w60, w61, w62, w63, w64, w65, w66;
    int w67, w68, w69, w70, w72, w73, w74, w75, w76, w77, w78, w79, w80, w81, w82, w83, w85, w86, w88, w89, w90, w91;
    int w93, w94, w95, w97, w98, w99, w100, w101, w102, w103, w104, w105, w106, w107, w108, w109, w110, w111, w112;
    int w113, w114, w115, w116, w117, w118, w119, w120, w121, w122, w123, w125, w126, w127, w128, w129, w130, w132;
    int w133, w134, w135, w136, w137, w138, w139, w140, w141, w142, w143, w144, w145, w146, w147, w148, w149, w150;
    int w151, w152, w153, w154, w155, w156, w157, w158, w159, w160, w161, w162, w163, w164, w165, w166, w167, w168;
    int w169, w170, w171, w172, w173, w174, w175, w176, w177, w178, w179, w180, w181, w182, w183, w184, w185, w186;
    /**
     * No equals or hashCode is declared, so two instances compare by identity even when all their
     * words match.
     */
    int w188, w189, w190, w191, w192, w193, w194, w196, w197, w198, w199, w200, w201, w202, w203, w481;
}
