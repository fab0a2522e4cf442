package oracle.retail.xstore.util.measurement;

import static org.junit.Assert.assertSame;

import oracle.retail.xstore.util.measurement.datasource.SPFileUnitOfMeasureDataSource;
import oracle.retail.xstore.util.measurement.datasource.UnitOfMeasureDataSource;

import org.junit.Test;

/**
 * A helper named by its property is used; a data source name that can't be loaded falls back to the default.
 */
public class PluggedHelperTest
{
    /** The named helper is made; the unloadable data source name gives the system property file source. */
    @Test
    public void pluggedHelperIsUsedAndUnknownSourceFallsBack()
    {
        // These system properties stay set for the rest of the JVM and can change what getInstance
        // gives any test class that runs later.
        System.setProperty(MeasurementHelper.class.getName(), MeasurementHelperImpl.class.getName());
        System.setProperty(UnitOfMeasureDataSource.class.getName(), "no.such.Source");

        assertSame(MeasurementHelperImpl.class, MeasurementHelper.getInstance().getClass());
        // An unloadable data source name falls back to the system property file source, not to an
        // error.
        assertSame(SPFileUnitOfMeasureDataSource.class, UnitOfMeasureDataSource.getInstance().getClass());
    }
}
