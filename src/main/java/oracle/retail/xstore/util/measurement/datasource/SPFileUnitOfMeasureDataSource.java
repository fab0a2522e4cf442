package oracle.retail.xstore.util.measurement.datasource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reads the file location from a system property when constructed and loads from it immediately.
 */
public class SPFileUnitOfMeasureDataSource extends FileUnitOfMeasureDataSource
{
    /**  A class level logger. */
    private static final Logger logger_ = LogManager.getLogger(SPFileUnitOfMeasureDataSource.class);

    /** The key which is set equal to the file location to use. */
    protected static final String FILE_LOCATION_KEY = "groc.util.measurement.FileLocation";

    /**
     * Default constructor
     */
    public SPFileUnitOfMeasureDataSource()
    {
        super();
        try
        {
            // The system property overrides the default location. A load failure is only logged,
            // so the constructor still completes.
            setFileLocation(System.getProperty(FILE_LOCATION_KEY, DEFAULTLOCATION));
        }

        catch (UnitOfMeasureDataSourceException ex)
        {
            logger_.error("CAUGHT EXCEPTION", ex);
        }
    }
}
