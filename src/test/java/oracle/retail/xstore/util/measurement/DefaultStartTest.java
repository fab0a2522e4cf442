package oracle.retail.xstore.util.measurement;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * With no property set, <code>MeasurementHelper.getInstance()</code> converts the units of the shipped file.
 */
public class DefaultStartTest
{
    /** Pounds convert to kilograms by the shipped factors. */
    @Test
    public void convertsShippedUnits()
        throws Exception
    {
        // compareTo ignores scale, so 0.9071847400 still equals 0.90718474 (2 lb × 0.45359237).
        assertEquals(0, new BigDecimal("0.90718474")
            .compareTo(MeasurementHelper.getInstance().convert(new BigDecimal("2"), "LB", "KG")));
    }
}
