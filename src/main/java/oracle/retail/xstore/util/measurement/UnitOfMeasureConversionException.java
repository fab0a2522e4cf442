package oracle.retail.xstore.util.measurement;

/**
 * Thrown to indicate issues performing unit of measure conversions
 *
 */
public class UnitOfMeasureConversionException extends Exception
{
    /**
     * Checked exception: callers of convert and convertPerUnit must handle or declare it.
     * MeasurementHelperImpl raises it with a message only, never with a cause. A fixed
     * serialVersionUID keeps serialized forms compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Initializes a new UnitOfMeasureConversionException with the specified details message.
     * 
     * @param argMessage details of why this exception was thrown
     */
    public UnitOfMeasureConversionException(String argMessage)
    {
        super(argMessage);
    }


    /**
     * Initializes a new UnitOfMeasureConversionException with the specified details message and cause.
     * 
     * @param argMessage details of why this exception was thrown
     * @param argCause original throwable that caused this exception to be thrown
     */
    public UnitOfMeasureConversionException(String argMessage, Throwable argCause)
    {
        super(argMessage, argCause);
    }


    /**
     * Initializes a new UnitOfMeasureConversionException with the specified cause.
     * 
     * @param argCause original throwable that caused this exception to be thrown
     */
    public UnitOfMeasureConversionException(Throwable argCause)
    {
        super(argCause);
    }
}
