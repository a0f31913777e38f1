package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics SDK's hit builder: builds an empty hit.
 */
public class HitBuilder {

    public Map<String, String> build() {
        return new HashMap<String, String>();
    }
}
