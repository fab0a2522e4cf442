package oracle.retail.xstore.util.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import oracle.retail.xstore.util.measurement.datasource.FileUnitOfMeasureDataSource;
import oracle.retail.xstore.util.measurement.datasource.UnitOfMeasureDataSource;

import org.junit.Test;

/**
 * A data source named by its property serves the default helper; a helper name that can't be loaded falls back.
 */
public class PluggedSourceTest
{
    /** The named data source is made and used; the unloadable helper name gives the default helper. */
    @Test
    public void pluggedSourceServesTheDefaultHelper()
        throws Exception
    {
        // An unloadable helper name gives the wrapper, not MeasurementHelperImpl.
        System.setProperty(MeasurementHelper.class.getName(), "no.such.Helper");
        System.setProperty(UnitOfMeasureDataSource.class.getName(), FileUnitOfMeasureDataSource.class.getName());

        // Both properties must be set before this call for the helper to pick them up.
        IMeasurementHelper helper = MeasurementHelper.getInstance();
        assertSame(MeasurementHelper.MeasurementHelperWrapper.class, helper.getClass());
        assertSame(FileUnitOfMeasureDataSource.class, UnitOfMeasureDataSource.getInstance().getClass());
        // a plain FileUnitOfMeasureDataSource loads nothing until it is given a folder
        assertNull(helper.getUnit("KG"));
        ((FileUnitOfMeasureDataSource)UnitOfMeasureDataSource.getInstance()).setFileLocation("src/test/resources/units");
        // The same helper now finds KG, so it reads the data source on each lookup rather than
        // holding what it saw when it was made.
        assertEquals("kilogram", helper.getUnitName("KG"));
    }
}
