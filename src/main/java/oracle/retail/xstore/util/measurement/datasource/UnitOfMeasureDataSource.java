package oracle.retail.xstore.util.measurement.datasource;

public abstract class UnitOfMeasureDataSource
{
    /** Holds the instance used by this class. */
    private static IUnitOfMeasureDataSource instance_;
    /**
     * The system property naming the implementation class is keyed by this class's fully qualified
     * name.
     */
    private static String DATA_SOURCE_KEY = UnitOfMeasureDataSource.class.getName();

    /**
     * Returns the appropriate IUnitOfMeasureDataSource based on the key and on whether
     * an object has already been instantiated.
     *
     * @return An IUnitOfMeasureDataSource object for storing unit of measure
     *         information.
     */
    public static IUnitOfMeasureDataSource getInstance()
    {
        // The instance is created on the first call and the same one is returned afterwards.
        if (instance_ == null)
        {
            String className = System.getProperty(DATA_SOURCE_KEY);
            try
            {
                // Any failure falls back to the default here: an unset property, a missing class,
                // a class that is not an IUnitOfMeasureDataSource, or a failing constructor.
                instance_ = (IUnitOfMeasureDataSource)Class.forName(className).newInstance();
            }
            catch (Exception ex)
            {
                // Default to this data source
                instance_ = new SPFileUnitOfMeasureDataSource();
            }
        }
        return instance_;
    }
}
