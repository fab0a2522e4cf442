package oracle.retail.xstore.util.measurement;

import java.math.BigDecimal;

/**
 * Interface defines commonly used methods for measurement operations and conversions.
 */
public interface IMeasurementHelper
{
    /**
     * Empty unit code
     */
    public static final String EMPTY_MARKER = "\u00A0";

    
    /**
     * Rounding method for val.divide (factor)
     */
    public static final int DIVISION_ROUNDING_MODE = BigDecimal.ROUND_HALF_DOWN;
    
    /**
     * Scale for val.divide (factor)
     */
    public static final int DIVISION_SCALE = 10;


    
    /// VALIDATION ///
    
    
    /**
     * Return the full name of the unit corresponding to the provided unit code.
     *
     * @param argUnitCode code for requested unit
     * @return full name of the unit corresponding to the provided unit code
     */
    public String getUnitName(String argUnitCode);


    /**
     * Return the symbol of the unit corresponding to the provided unit code.
     *
     * @param argUnitCode code for requested unit
     * @return symbol of the unit corresponding to the provided unit code
     */
    public String getUnitSymbol(String argUnitCode);


    /**
     * Return the dimension of the unit corresponding to the provided unit code.
     *
     * @param argUnitCode code for requested unit
     * @return dimension of the unit corresponding to the provided unit code
     */
    public String getUnitDimension(String argUnitCode);


    /**
     * Return the base-unit conversion factor of the unit corresponding to the provided unit code.
     *
     * @param argUnitCode code for requested unit
     * @return base-unit conversion factor of the unit corresponding to the provided unit code
     */
    public BigDecimal getUnitFactor(String argUnitCode);
    
    
    /**
     * Return unit corresponding to the provided unit code.
     *
     * @param argUnitCode code for requested unit
     * @return unit corresponding to the provided unit code
     */
    public IUnitOfMeasure getUnit(String argUnitCode);


    
    /// CONVERSION ///
    
    
    /**
     * Convert between the provided units of measure.
     *
     * @param argValue value to be converted
     * @param argFrom unit of measure being converted from
     * @param argTo unit of measure being converted to
     * @return value, converted from the provided source unit to the provided target unit
     * @throws UnitOfMeasureConversionException if there is an issue doing the conversion between the provided units of
     *         measure
     */
    public BigDecimal convert(BigDecimal argValue, String argFrom, String argTo) throws UnitOfMeasureConversionException;


    /**
     * Convert between the provided units of measure.
     *
     * @param argValue value to be converted
     * @param argFrom unit of measure being converted from
     * @param argTo unit of measure being converted to
     * @return value, converted from the provided source unit to the provided target unit
     * @throws UnitOfMeasureConversionException if there is an issue doing the conversion between the provided units of
     *         measure
     */
    public BigDecimal convert(BigDecimal argValue, IUnitOfMeasure argFrom, IUnitOfMeasure argTo)
        throws UnitOfMeasureConversionException;


    /**
     * Must be used by PRICING or TAXING only.<br/>
     * Calculates per-unit item-price / tax conversion between quantity units.<br/>
     * Quantity conversions are different from other units of measure conversions.
     * 'Value' parameter of the reference method is "price" in this case and, thus, should be converted in the opposite
     * direction to UOM conversion.  
     * <br/><br/>
     * Item price is usually provided in terms of Type-1 UOM. For example, $10 / lbs, here lbs is a Type-1 UOM.
     * Often, the selling unit of measure is a preferred way to carry out the calculations and resolve the pricing.
     * For example, though items get sold as $10 / lbs, the system may need to know values of $ per kg or $ per count
     * etc.
     * <br/><br/>
     * This per-unit conversion is intended for carrying pricing 
     * or taxing operations depending on the provided measure.
     *
     * @param argValue value to be converted
     * @param argFrom unit of measure being converted from
     * @param argTo unit of measure being converted to
     * @return value, converted from the provided source unit to the provided target unit
     * @throws UnitOfMeasureConversionException if there is an issue doing the conversion between the provided units of
     *         measure
     */
    public BigDecimal convertPerUnit(BigDecimal argValue, String argFrom, String argTo)
        throws UnitOfMeasureConversionException;


    /**
     * Must be used by PRICING or TAXING only.<br/>
     * Calculates per-unit item-price / tax conversion between quantity units.<br/>
     * Quantity conversions are different from other units of measure conversions.
     * 'Value' parameter of the reference method is "price" in this case and, thus, should be converted in the opposite
     * direction to UOM conversion.  
     * <br/><br/>
     * This per-unit conversion is intended for carrying pricing 
     * or taxing operations depending on the provided measure.
     *
     * @param argValue value to be converted
     * @param argFrom unit of measure being converted from
     * @param argTo unit of measure being converted to
     * @return value, converted from the provided source unit to the provided target unit
     * @throws UnitOfMeasureConversionException if there is an issue doing the conversion between the provided units of
     *         measure
     */
    public BigDecimal convertPerUnit(BigDecimal argValue, IUnitOfMeasure argFrom, IUnitOfMeasure argTo)
        throws UnitOfMeasureConversionException;


    /**
     * Check that the two units are compatible (from the same physical dimension) and convertible (have usable
     * conversion factors).
     *
     * @param argU1 unit #1
     * @param argU2 unit #2
     * @return <code>true</code> if the units are compatible and convertible; else <code>false</code>
     */
    public boolean isCompatible(String argU1, String argU2);


    /**
     * Check that the two units are compatible (from the same physical dimension) and convertible (have usable
     * conversion factors).
     *
     * @param argU1 unit #1
     * @param argU2 unit #2
     * @return <code>true</code> if the units are compatible and convertible; else <code>false</code>
     */
    public boolean isCompatible(IUnitOfMeasure argU1, IUnitOfMeasure argU2);
    
    
    /**
     * Check availability of provided unit code.<br/>
     * It does not check if the unit is enabled.
     * 
     * @param argUnitCode unit code to check; <code>null</code> checks the default unit code
     * @return true if unit is available
     */
    public boolean isUnitCodeValid(String argUnitCode);
    
    
    /**
     * Process-wide default unit; used when creating new quantity instances.
     *
     * @return process-wide default unit; used when creating new quantity instances
     */
    public IUnitOfMeasure getDefaultUnit();
    
    
    /**
     * Get process-wide default unit code.
     *
     * @return process-wide default unit code
     */
    public String getDefaultUnitCode();
}
