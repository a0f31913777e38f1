package unnamed;

/**
 * Marker type that only selects a constructor; callers pass null.
 */
public class ConstructorTag
{
}
