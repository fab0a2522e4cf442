// Stand-in for the maker's dtv.util library, which no registry serves: only the members this project calls.
package dtv.util;

import java.net.URL;

/**
 * Class path helpers.
 */
public final class ClassPathUtils
{
    /**
     * Find a resource on the class path.
     *
     * @param argPath relative path of the resource, such as <code>res/measurement/unit_of_measure.dat</code>
     * @return URL of the resource, or <code>null</code> if the class path holds none
     */
    public static URL getResource(String argPath)
    {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null)
        {
            loader = ClassPathUtils.class.getClassLoader();
        }
        return loader.getResource(argPath);
    }
}
