package unnamed;

/**
 * Stand-in for the ads SDK's ad request builder (AdRequest.Builder).
 */
public class BannerRequestBuilder {

    public BannerRequest build() {
        return new BannerRequest();
    }
}
