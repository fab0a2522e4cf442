package oracle.retail.xstore.util.measurement;

import oracle.retail.xstore.util.measurement.datasource.UnitOfMeasureDataSource;

/**
 * Wrapper for measurement operations and conversions.<br/>
 * Class allows custom implementation to be injected by setting system property.<br/>
 * Uses #MeasurementHelperWrapper as default utility.
 */
public class MeasurementHelper
{
    /**
     * Actual utility instance wrapped by this accessor object.
     */
    protected static final IMeasurementHelper INSTANCE;
    

    // Static block that searches for registered converter class and loads it or loads the #MeasurementHelperWrapper if no registered converter class was found
    static
    {
        IMeasurementHelper temp = null;
        // The property key is this class's fully qualified name. When it is unset, className is
        // null and Class.forName throws, so the default helper is used.
        String className = System.getProperty(MeasurementHelper.class.getName());
        try
        {
            temp = (IMeasurementHelper)Class.forName(className).newInstance();
        }
        catch (Throwable ex)
        {
            // Any failure (no property, unknown class, wrong type, no public no-arg constructor)
            // falls back silently to the wrapper; nothing is logged or rethrown.
            temp = new MeasurementHelperWrapper();
        }
        INSTANCE = temp;
    }

    
    /**
     * Return the utility instance encapsulated by this accessor object.
     *
     * @return the utility instance encapsulated by this accessor object
     */
    public static IMeasurementHelper getInstance()
    {
        return INSTANCE;
    }


    /**
     * IMeasurementHelper wrapper that uses the UnitOfMeasureDataSource instance for unit definitions.
     */
    protected static class MeasurementHelperWrapper extends MeasurementHelperImpl
    {
        /**
         * Creates a new wrapper object backed by the UnitOfMeasureDataSource instance.
         */
        public MeasurementHelperWrapper()
        {
            super();
            // Units come from the data source singleton. defaultCode_ stays null until
            // setDefaultUnitCode is called.
            source_ = UnitOfMeasureDataSource.getInstance();
        }
    }
}
