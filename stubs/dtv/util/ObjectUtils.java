// Stand-in for the maker's dtv.util library, which no registry serves: only the members this project calls.
package dtv.util;

import java.util.Objects;

/**
 * Object helpers.
 */
public final class ObjectUtils
{
    /**
     * Null-safe equality.
     *
     * @param argObject1 first object, may be null
     * @param argObject2 second object, may be null
     * @return <code>true</code> if both are null or they are equal
     */
    public static boolean equivalent(Object argObject1, Object argObject2)
    {
        return Objects.equals(argObject1, argObject2);
    }
}
