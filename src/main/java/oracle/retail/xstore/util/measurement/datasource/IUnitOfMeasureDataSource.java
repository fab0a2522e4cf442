package oracle.retail.xstore.util.measurement.datasource;

import oracle.retail.xstore.util.measurement.IUnitOfMeasure;

/**
 * Common interface for all data sources.
 */
public interface IUnitOfMeasureDataSource
{
    /**
     * Returns an array of valid codes for the units contained in this data source.
     *
     * @return An array of codes contained in this data source.
     */
    String[] getCodeArray();

    /**
     * Returns the array of dimension values available in the IUnitOfMeasureDataSource.
     *
     * @return An array of supported dimensions.
     */
    String[] getDimensionArray();

    /**
     * Returns a unit with the specified code or name.
     *
     * @param arg
     *            The code or name of the unit to retrieve.
     * @return The unit with the passed in code or name or null if this data source does
     *         not contain a unit with that identifier.
     */
    IUnitOfMeasure getUnit(String arg);

    /**
     * Returns all the units in this data source.
     *
     * @return All the units contained in this data source.
     */
    IUnitOfMeasure[] getUnitArray();

    /**
     * Returns the units of measure for a particular dimension.
     *
     * @param argDimension
     *            The particular dimension for which to retrieve the units.
     * @return An array of all the units of measure contained for the particular
     *         dimension.
     */
    IUnitOfMeasure[] getUnitArrayForDimension(String argDimension);
}
