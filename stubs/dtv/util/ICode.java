// Stand-in for the maker's dtv.util library, which no registry serves: only the members this project calls.
package dtv.util;

/**
 * Something that is identified by a code.
 */
public interface ICode
{
    /**
     * Return the code of this object.
     *
     * @return code of this object
     */
    public String getCode();
}
