/*
 * Looks up units through the data source held in source_ and converts values by way of each unit's
 * base-unit factor. Every code-based method goes through getUnit, which substitutes the unit of
 * defaultCode_ when a code is not found, so an unknown code behaves like the default unit instead
 * of failing. The unit-based convert is the single place that checks units and does the
 * arithmetic. convertPerUnit reuses it with the units swapped, and isCompatible repeats its checks
 * without throwing. source_ must be assigned before any method runs, as the nested wrapper in
 * MeasurementHelper does in its constructor.
 */
package oracle.retail.xstore.util.measurement;

import java.math.BigDecimal;

import oracle.retail.xstore.util.measurement.datasource.IUnitOfMeasureDataSource;

/**
 * Implementation of IMeasurementHelper, provides the generic behavior executed by the utility, but depends polymorphic 
 * behavior of an underlying source for unit definitions in order to give real-world conversions between units.
 */
public class MeasurementHelperImpl implements IMeasurementHelper
{
    /**
     * Source of unit definitions used by this utility.
     */
    protected IUnitOfMeasureDataSource source_;
    
    /**
     * Default process-wide unit code; used when a requested unit code is not found.
     */
    protected String defaultCode_ = null;
    
    
    /// VALIDATION ///
    
    
    @Override
    public String getUnitName(String argUnitCode)
    {
        // Because getUnit falls back to the default unit, an unknown code yields the default
        // unit's name; null comes back only when the default cannot be found either.
        IUnitOfMeasure unit = getUnit(argUnitCode);
        return (unit == null) ? null : unit.getName();
    }


    @Override
    public String getUnitSymbol(String argUnitCode)
    {
        IUnitOfMeasure unit = getUnit(argUnitCode);
        return (unit == null) ? null : unit.getSymbol();
    }


    @Override
    public String getUnitDimension(String argUnitCode)
    {
        IUnitOfMeasure unit = getUnit(argUnitCode);
        return (unit == null) ? null : unit.getDimension();
    }


    @Override
    public BigDecimal getUnitFactor(String argUnitCode)
    {
        IUnitOfMeasure unit = getUnit(argUnitCode);
        return (unit == null) ? null : unit.getFactor();
    }
    
    
    @Override
    public IUnitOfMeasure getUnit(String argUnitCode)
    {
        // Falls back to the default unit when the requested code is not found.
        IUnitOfMeasure unit = source_.getUnit(argUnitCode);
        // Until setDefaultUnitCode is called, defaultCode_ is null and this fallback asks the
        // source for a null code.
        return (unit == null) ? source_.getUnit(defaultCode_) : unit;
    }

    
    /// CONVERSION ///
    

    @Override
    public BigDecimal convert(BigDecimal argValue, String argFrom, String argTo)
        throws UnitOfMeasureConversionException
    {
        // String codes pass through getUnit first, so a misspelled code is converted as the
        // default unit rather than raising an exception.
        return convert(argValue, getUnit(argFrom), getUnit(argTo));
    }


    @Override
    public BigDecimal convert(BigDecimal argValue, IUnitOfMeasure argFrom, IUnitOfMeasure argTo)
        throws UnitOfMeasureConversionException
    {
        // Fail soft if value is null.
        if (argValue == null)
        {
            return null;
        }
        
        if ( (argFrom == null) || (argTo == null) )
        {
            throw new UnitOfMeasureConversionException(
                                                       "Units of measure must not be null! Units of measure: "
                                                           + "FROM: " + argFrom + "; " + "TO: " + argTo
                                                       );
        }

        // A value is converted into base units and then out of them: 2 of a unit with factor 1000
        // into a unit with factor 1 gives 2 × 1000 / 1 = 2000.0000000000.
        BigDecimal fromFactor = argFrom.getFactor(), toFactor = argTo.getFactor();

        if (fromFactor == null)
        {
            throw new UnitOfMeasureConversionException(
                                                       "Unit of measure has null conversion factor! "
                                                           + "Unit of measure: " + argFrom
                                                       );
        }

        if (toFactor == null)
        {
            throw new UnitOfMeasureConversionException(
                                                       "Unit of measure has null conversion factor! "
                                                           + "Unit of measure: " + argTo
                                                       );
        }
        

        // Dimension names are compared ignoring case, the same way the cache indexes them.
        if (!argFrom.getDimension().equalsIgnoreCase(argTo.getDimension()))
        {
            throw new UnitOfMeasureConversionException(
                                                       "Units of measure come from different dimensions - "
                                                           + "they cannot be converted! " + "Units of measure: " + "FROM: "
                                                           + argFrom + "; " + "TO: " + argTo
                                                       );
        }

        // The quotient always has scale 10 with half-down rounding, whatever the scale of the
        // inputs.
        return argValue.multiply(fromFactor).divide(toFactor, DIVISION_SCALE, DIVISION_ROUNDING_MODE);
    }
    
    
    @Override
    public BigDecimal convertPerUnit(BigDecimal argValue, String argFrom, String argTo)
        throws UnitOfMeasureConversionException
    {
        return convert(argValue, getUnit(argTo), getUnit(argFrom));
    }
    

    @Override
    public BigDecimal convertPerUnit(BigDecimal argValue, IUnitOfMeasure argFrom, IUnitOfMeasure argTo)
        throws UnitOfMeasureConversionException
    {
        // The units are swapped because the value is a price per unit: 10 per unit of factor 0.45
        // becomes 10 × 1 / 0.45 = 22.2222222222 per unit of factor 1, higher because the new unit
        // is larger.
        return convert(argValue, argTo, argFrom);
    }


    @Override
    public boolean isCompatible(String argU1, String argU2)
    {
        return isCompatible(getUnit(argU1), getUnit(argU2));
    }


    @Override
    public boolean isCompatible(IUnitOfMeasure argU1, IUnitOfMeasure argU2)
    {
        // Checks the same conditions convert throws on, in the same order, so true means convert
        // will accept this pair of units.
        if ( (argU1 == null) || (argU2 == null) )
        {
            return false;
        }

        BigDecimal factor1 = argU1.getFactor(), factor2 = argU2.getFactor();

        if ( (factor1 == null) || (factor2 == null) )
        {
            return false;
        }

        return argU1.getDimension().equalsIgnoreCase(argU2.getDimension());
    }


    @Override
    public boolean isUnitCodeValid(String argUnitCode)
    {
        // Unlike getUnit, this asks the source directly with no fallback, so it reports whether
        // the code itself is defined; a null code is checked as the default code.
        return (source_.getUnit( (argUnitCode == null ? defaultCode_ : argUnitCode) ) != null);
    }

    
    /**
     * Sets default unit code for process scope.
     * 
     * @param argCode String unit code that will be set
     * 
     */
    public void setDefaultUnitCode(String argCode)
    {
        // The code is not checked against the source here; an undefined code makes getDefaultUnit
        // and the getUnit fallback depend on what the source returns for it.
        defaultCode_ = argCode;
    }
    
    
    @Override
    public IUnitOfMeasure getDefaultUnit()
    {
        return source_.getUnit(defaultCode_);
    }
    
    
    @Override
    public String getDefaultUnitCode()
    {
        return defaultCode_;
    }
}
