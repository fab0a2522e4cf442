package oracle.retail.xstore.util.measurement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.Arrays;

import oracle.retail.xstore.util.measurement.datasource.FileUnitOfMeasureDataSource;
import oracle.retail.xstore.util.measurement.datasource.IUnitOfMeasureDataSource;
import oracle.retail.xstore.util.measurement.datasource.UnitOfMeasureDataSource;
import oracle.retail.xstore.util.measurement.datasource.UnitOfMeasureDataSourceException;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Loading, lookup, default unit, lists, conversion and compatibility through
 * <code>MeasurementHelper.getInstance()</code>, over the test unit file in <code>src/test/resources/units</code>.
 */
public class MeasurementHelperTest
{
    /** Pairs of codes that do not convert: unknown unit, null factor, other dimension. */
    private static final String[][] UNCONVERTIBLE = {{"XX", "KG"}, {"KG", "XX"}, {"BAD", "KG"}, {"KG", "BAD"},
        {"KG", "L"}};

    /**
     * Shared by every test in the class, so a default code set by one test must be cleared before
     * the next test runs.
     */
    private static IMeasurementHelper helper_;

    private static IUnitOfMeasureDataSource source_;

    /**
     * Points the default data source at the test folder before the helper is made.
     */
    @BeforeClass
    public static void setUpClass()
    {
        // Set ahead of getInstance, as the class comment says, so the default source loads the
        // test folder and not the shipped unit file.
        System.setProperty("groc.util.measurement.FileLocation", "src/test/resources/units");
        helper_ = MeasurementHelper.getInstance();
        source_ = UnitOfMeasureDataSource.getInstance();
    }

    private static String[] codes(IUnitOfMeasure[] argUnits)
    {
        return Arrays.stream(argUnits).map(IUnitOfMeasure::getCode).toArray(String[]::new);
    }

    /**
     * Comments and blank lines are skipped; an empty field keeps its column; a factor that won't parse leaves the
     * unit with a null factor.
     */
    @Test
    public void loadsTheFolderUnitFile()
    {
        // BAD is listed although its factor does not parse; the codes come sorted.
        assertArrayEquals(new String[] {"BAD", "G", "KG", "L", "LB"}, source_.getCodeArray());
        // An empty symbol field gives "" and not null, and the factor column after it is still
        // read.
        assertEquals("", helper_.getUnitSymbol("L"));
        assertEquals(new BigDecimal("1000"), helper_.getUnitFactor("L"));
        assertEquals("broken", helper_.getUnitName("BAD"));
        assertNull(helper_.getUnitFactor("BAD"));
    }

    /** A folder without a unit file is refused. */
    @Test(expected = UnitOfMeasureDataSourceException.class)
    public void refusesAFolderWithoutUnitFile()
        throws Exception
    {
        ((FileUnitOfMeasureDataSource)source_).setFileLocation("no-such-folder");
    }

    /** Lookups match codes in any case; an unknown code gives null while no default is set. */
    @Test
    public void looksUnitsUpIgnoringCase()
    {
        assertEquals("KG", helper_.getUnit("kg").getCode());
        assertEquals("kilogram", helper_.getUnitName("Kg"));
        assertEquals("kg", helper_.getUnitSymbol("kG"));
        assertEquals("WEIGHT", helper_.getUnitDimension("kg"));
        assertEquals(new BigDecimal("453.59237"), helper_.getUnitFactor("lb"));
        assertTrue(helper_.isUnitCodeValid("lb"));
        assertFalse(helper_.isUnitCodeValid("XX"));
        assertNull(helper_.getUnit("XX"));
        assertNull(helper_.getUnitName("XX"));
    }

    /** Once a default code is set, unknown codes give its unit. */
    @Test
    public void unknownCodesGiveTheDefaultUnit()
    {
        // This cast holds only while getInstance returns the plain implementation.
        MeasurementHelperImpl impl = (MeasurementHelperImpl)helper_;
        // With no default set, a null code is not valid.
        assertFalse(helper_.isUnitCodeValid(null));
        // Given in lower case; getDefaultUnitCode returns it as set, while lookups ignore case.
        impl.setDefaultUnitCode("g");
        try
        {
            assertEquals("g", helper_.getDefaultUnitCode());
            assertEquals("gram", helper_.getDefaultUnit().getName());
            assertEquals("gram", helper_.getUnitName("XX"));
            // A null code now counts as valid because it resolves to the default unit, yet XX
            // stays invalid even though its name lookup gives gram.
            assertTrue(helper_.isUnitCodeValid(null));
            assertFalse(helper_.isUnitCodeValid("XX"));
        }
        finally
        {
            // Cleared in finally so that the other tests still get null for unknown codes.
            impl.setDefaultUnitCode(null);
        }
    }

    /** Units come sorted by code, all or by dimension; an unknown dimension gives none. */
    @Test
    public void listsUnitsSortedByCode()
    {
        assertArrayEquals(new String[] {"BAD", "G", "KG", "L", "LB"}, codes(source_.getUnitArray()));
        // "weight" matches WEIGHT; BAD is kept in its dimension despite its null factor.
        assertArrayEquals(new String[] {"BAD", "G", "KG", "LB"}, codes(source_.getUnitArrayForDimension("weight")));
        String[] dimensions = source_.getDimensionArray();
        // The order of dimensions is not fixed, so they are sorted before comparing.
        Arrays.sort(dimensions);
        assertArrayEquals(new String[] {"VOLUME", "WEIGHT"}, dimensions);
        assertEquals(0, source_.getUnitArrayForDimension("TIME").length);
    }

    /** Values convert by codes and by units; a null value gives null. */
    @Test
    public void convertsValues()
        throws Exception
    {
        // assertEquals on BigDecimal also checks scale: 10 × 453.59237 / 1000 = 4.5359237,
        // returned with ten decimals.
        assertEquals(new BigDecimal("4.5359237000"), helper_.convert(BigDecimal.TEN, "LB", "kg"));
        assertEquals(new BigDecimal("2000.0000000000"),
            helper_.convert(new BigDecimal("2"), helper_.getUnit("KG"), helper_.getUnit("G")));
        assertNull(helper_.convert(null, "LB", "KG"));
    }

    /** An unknown unit, a null factor or another dimension throws, whichever side it is on. */
    @Test
    public void refusesUnitsThatDoNotConvert()
    {
        // fail throws AssertionError, which the catch below does not take, so a pair that converts
        // fails the test.
        for (String[] pair : UNCONVERTIBLE)
        {
            try
            {
                helper_.convert(BigDecimal.ONE, pair[0], pair[1]);
                fail(pair[0] + " to " + pair[1] + " converted");
            }
            catch (UnitOfMeasureConversionException expected)
            {
                // expected
            }
        }
    }

    /** Per-unit prices convert in the opposite direction to values. */
    @Test
    public void convertsPerUnitPricesTheOtherWay()
        throws Exception
    {
        // A per-unit price divides where a value multiplies: 10 per LB = 10 × 1000 / 453.59237 =
        // 22.0462262185 per KG, rounded to ten places.
        assertEquals(new BigDecimal("22.0462262185"), helper_.convertPerUnit(BigDecimal.TEN, "LB", "KG"));
        assertEquals(new BigDecimal("0.0100000000"),
            helper_.convertPerUnit(BigDecimal.TEN, helper_.getUnit("KG"), helper_.getUnit("G")));
    }

    /** Only known units of one dimension with factors are compatible. */
    @Test
    public void compatibleOnlyForConvertibleUnitsOfOneDimension()
    {
        assertTrue(helper_.isCompatible("KG", "lb"));
        assertTrue(helper_.isCompatible(helper_.getUnit("G"), helper_.getUnit("LB")));
        // Uses the same pairs that convert refuses, so isCompatible and convert must agree.
        for (String[] pair : UNCONVERTIBLE)
        {
            assertFalse(pair[0] + " and " + pair[1], helper_.isCompatible(pair[0], pair[1]));
        }
    }
}
