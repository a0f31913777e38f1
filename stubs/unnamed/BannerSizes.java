package unnamed;

/**
 * Stand-in for the ads SDK's banner sizes (AdSize); only the standard banner is named.
 */
public class BannerSizes {

    public static final BannerSizes STANDARD = new BannerSizes();
}
