package unnamed;

/**
 * Stand-in for the ads SDK's ad request (AdRequest); it carries nothing.
 */
public class BannerRequest {
}
