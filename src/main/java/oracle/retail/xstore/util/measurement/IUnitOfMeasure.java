package oracle.retail.xstore.util.measurement;

import dtv.util.ICode;

import java.math.BigDecimal;

/**
 * Interface defines commonly used methods for a measurement unit, regardless of the type of the unit or class token
 */
public interface IUnitOfMeasure extends ICode
{
    /**
     * Return the display code of the unit.
     *
     * @return display code of the unit
     */
    public String getCode();

    /**
     * Return the dimension of the unit.
     *
     * @return dimension of the unit
     */
    public String getDimension();

    /**
     * Return the full display name of the unit.
     *
     * @return full display name of the unit
     */
    public String getName();

    /**
     * Return the symbol of the unit.
     *
     * @return symbol of the unit
     */
    public String getSymbol();


    /**
     * Return the factor to convert from one value of this unit to the equivalent number of base units.
     * E.g., liters -> oz: 1 liter is equivalent to 33.81402222609917 oz (US, liquid)
     *
     * @return factor to convert from one value of this unit to the equivalent number of base units
     */
    public BigDecimal getFactor();
}
