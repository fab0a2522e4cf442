// Stand-in for the maker's dtv.util library, which no registry serves: only the members this project calls.
package dtv.util;

import java.util.regex.Pattern;

/**
 * String helpers.
 */
public final class StringUtils
{
    /**
     * Tell whether a string is null or empty.
     *
     * @param argString string to check
     * @return <code>true</code> if the string is null or has no characters
     */
    public static boolean isEmpty(String argString)
    {
        return (argString == null) || argString.isEmpty();
    }

    /**
     * Split a string at each separator; empty fields keep their place.
     *
     * @param argString string to split
     * @param argSeparator character that separates the fields
     * @return the fields of the string, in order
     */
    public static String[] split(String argString, char argSeparator)
    {
        return argString.split(Pattern.quote(String.valueOf(argSeparator)), -1);
    }
}
