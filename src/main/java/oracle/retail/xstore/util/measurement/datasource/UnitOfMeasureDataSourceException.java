package oracle.retail.xstore.util.measurement.datasource;

/**
 * If building a {@link IUnitOfMeasureDataSource}, we may wish to throw an exception in the event we fail to locate a data source.
 */
public class UnitOfMeasureDataSourceException extends Exception
{
    /**
     * A fixed serialVersionUID keeps serialized instances compatible while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Construct an instance of this exception with a detail message
     *
     * @param argMessage
     *            error detail message
     */
    public UnitOfMeasureDataSourceException( final String argMessage )
    {
        super( argMessage );
    }

    /**
     * Construct an instance of this exception with a detail message and a cause
     *
     * @param argMessage
     *            error detail message
     * @param argCause
     *            the cause (which is saved for later retrieval by the
     *            getCause() method). (A null value is permitted, and indicates that the
     *            cause is nonexistent or unknown.)
     */
    public UnitOfMeasureDataSourceException( final String argMessage, final Throwable argCause )
    {
        super( argMessage, argCause );
    }

    /**
     * Construct an instance of this exception with a cause
     *
     * @param argCause
     *            the cause (which is saved for later retrieval by the
     *            getCause() method). (A null value is permitted, and indicates that the
     *            cause is nonexistent or unknown.)
     */
    public UnitOfMeasureDataSourceException( final Throwable argCause )
    {
        // FileUnitOfMeasureDataSource uses this constructor to wrap FileNotFoundException and
        // IOException. The detail message then becomes the cause's toString(), or null when the
        // cause is null.
        super( argCause );
    }

}
