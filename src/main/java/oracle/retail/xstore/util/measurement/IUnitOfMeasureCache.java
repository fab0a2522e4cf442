package oracle.retail.xstore.util.measurement;

import java.math.BigDecimal;

/**
 * Interface defines commonly used methods for caching unit of measure objects
 *
 */
public interface IUnitOfMeasureCache
{

    /**
     * Reset the state of this cache.
     */
    public void clear();


    /**
     * Add a unit to this cache.
     *
     * @param argDimension dimension of new unit
     * @param argCode code of new unit
     * @param argName name of new unit
     * @param argSymbol symbol of new unit
     * @param argFactor unit factor
     */
    public void addUnit(String argDimension, String argCode, String argName, String argSymbol, BigDecimal argFactor);

    /**
     * Finalize adding units to this cache by performing tasks that require a complete list of elements.
     *
     */
    public void completeLoad();

    /**
     *  Return an array of string representations of the units in this cache, sorted in natural sort order (alphabetical
     *  ordering per unit code).
     */
    public String[] getCodeArray();

    /**
     * Return an array of ALL dimensions present in the unit definitions.
     *
     * @return array of ALL dimensions present in the unit definitions
     */
    public String[] getDimensionArray();

    /**
     * Return the unit object corresponding to the provided unit code.
     *
     * @param argCode unit code
     * @return the unit object corresponding to the provided unit code
     */
    public IUnitOfMeasure getUnit(String argCode);


    /**
     * Return an array of all units in this cache, sorted in natural sort order (alphabetical
     * ordering per unit code).
     *
     */
    public IUnitOfMeasure[] getUnitArray();

    /**
     * Return an array of all units for a dimension.
     *
     * @param argDimension dimension of units
     */
    public IUnitOfMeasure[] getUnitArrayForDimension(String argDimension);
}
