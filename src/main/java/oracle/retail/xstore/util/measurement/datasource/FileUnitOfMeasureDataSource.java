package oracle.retail.xstore.util.measurement.datasource;

import dtv.util.ClassPathUtils;
import dtv.util.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;

import oracle.retail.xstore.util.measurement.IUnitOfMeasure;
import oracle.retail.xstore.util.measurement.IUnitOfMeasureCache;
import oracle.retail.xstore.util.measurement.UnitOfMeasureCache;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A UnitOfMeasureDataSource which stores unit of measure information in a flat file.
 */
public class FileUnitOfMeasureDataSource implements IUnitOfMeasureDataSource
{

    /**  A class level logger. */
    private static final Logger logger_ = LogManager.getLogger(FileUnitOfMeasureDataSource.class);

    /** No extension */
    protected static final String FILE = "unit_of_measure";

    /** Extension */
    protected static final String EXTENSION = ".dat";

    /** Default file location */
    protected static final String DEFAULTLOCATION = "res/measurement/";

    /** A tab separates the values in the file. */
    protected static final char FIELDSEPARATOR = '\t';

    /** Comment prefix - any line starting with this is ignored */
    protected static final String COMMENTPREFIX = "#";

    /**
     * Ensures that a String ends with a '/'.
     *
     * @param argString
     *            The String to ensure ends with a '/'.
     * @return Returns the String passed in ending with a '/'.
     */
    protected static String ensureEndsWithSlash(final String argString)
    {
        String result;
        // An empty argument throws StringIndexOutOfBoundsException from charAt(-1). For example,
        // "res/measurement" becomes "res/measurement/", and "res/measurement/" is returned
        // unchanged.
        if (argString.charAt(argString.length() - 1) != '/')
        {
            result = argString + "/";
        }
        else
        {
            result = argString;
        }
        return result;
    }

    /**
     * Splits the given line into values based on the standard separator for this data
     * source.
     *
     * @param argLine
     *            The line to split into individual values.
     * @return An array of values from the line.
     */
    protected static String[] splitLine(final String argLine)
    {
        return StringUtils.split(argLine, FIELDSEPARATOR);
    }

    /** The location of the unit of measure data file. */
    protected String fileLocation_ = DEFAULTLOCATION;

    /** The cache which stores the unit information as it is loaded. */
    protected IUnitOfMeasureCache cache_;

    /**
     * Default constructor
     */
    public FileUnitOfMeasureDataSource()
    {
        cache_ = new UnitOfMeasureCache();
    }

    /**
     * {@inheritDoc}
     *
     * @see oracle.retail.xstore.util.measurement.datasource.IUnitOfMeasureDataSource#getCodeArray()
     */
    @Override
    public String[] getCodeArray()
    {
        return cache_.getCodeArray();
    }

    /**
     * {@inheritDoc}
     *
     * @see oracle.retail.xstore.util.measurement.datasource.IUnitOfMeasureDataSource#getDimensionArray()
     */
    @Override
    public String[] getDimensionArray()
    {
        return cache_.getDimensionArray();
    }

    /**
     * Returns the location of the units of measure file.
     *
     * @return The location of the units of measure file.
     */
    public String getFileLocation()
    {
        return fileLocation_;
    }

    /**
     * {@inheritDoc}
     *
     * @see oracle.retail.xstore.util.measurement.datasource.IUnitOfMeasureDataSource#getUnit(java.lang.String)
     */
    @Override
    public IUnitOfMeasure getUnit(final String argCode)
    {
        return cache_.getUnit(argCode);
    }

    /**
     * {@inheritDoc}
     *
     * @see oracle.retail.xstore.util.measurement.datasource.IUnitOfMeasureDataSource#getUnitArray()
     */
    @Override
    public IUnitOfMeasure[] getUnitArray()
    {
        return cache_.getUnitArray();
    }

    /**
     * {@inheritDoc}
     *
     * @see oracle.retail.xstore.util.measurement.datasource.IUnitOfMeasureDataSource#getUnitArrayForDimension(java.lang.String)
     */
    @Override
    public IUnitOfMeasure[] getUnitArrayForDimension(final String argDimension)
    {
        return cache_.getUnitArrayForDimension(argDimension);
    }

    /**
     * Used to load the data into the cache.
     *
     * @throws UnitOfMeasureDataSourceException
     */
    public void init()
        throws UnitOfMeasureDataSourceException
    {
        // The path is built by plain concatenation, so fileLocation_ must end with '/'. The
        // default gives "res/measurement/unit_of_measure.dat".
        String sourceFile = fileLocation_ + FILE + EXTENSION;

        URL resource = getResource(sourceFile);
        if (resource == null)
        {
            throw new UnitOfMeasureDataSourceException(
                    new FileNotFoundException("Could not load measure unit cache from '" + sourceFile + "'"));
        }
        // The cache is cleared only after the resource is found, so a missing file leaves the
        // previously loaded units in place.
        cache_.clear();
        // No charset is given, so the file is read with the platform default encoding.
        try (BufferedReader buffer = new BufferedReader(new InputStreamReader(resource.openStream()));)
        {
            String inLine;

            // Only a '#' in the first column marks a comment; a line with leading whitespace
            // before '#' is read as data.
            while ((inLine = buffer.readLine()) != null)
            {
                // Process all non comment or non null lines...
                if (!StringUtils.isEmpty(inLine) && !inLine.startsWith(COMMENTPREFIX))
                {
                    // Split the values in this line
                    String[] parts = splitLine(inLine);

                    // The factor stays null when the fifth field is absent, blank or unparseable,
                    // and the unit is still added. Fields 0 to 3 are read unconditionally, so
                    // every data line needs at least four tab-separated fields.
                    BigDecimal factor = null;
                    try
                    {
                        if (parts.length > 4 && !StringUtils.isEmpty(parts[4]))
                        {
                            // BigDecimal accepts only '.' as the decimal point, so "0.5" parses
                            // and "0,5" does not.
                            factor = new BigDecimal(parts[4]);
                        }
                    }
                    catch (Exception ex)
                    {
                        // log the parsing error and keep a null factor
                        logger_.fatal("ERROR PARSING CONVERSION FACTOR '" + parts[4] + "' FOR UNIT + " + parts[1] + " - wrong decimal separator ??");
                    }
                    // Add the unit to the cache
                    // @formatter:off
                    cache_.addUnit(parts[0],
                            parts[1],
                            parts[2],
                            parts[3],
                            factor);
                    // @formatter:on
                }
            }
        }
        catch (IOException ex)
        {
            throw new UnitOfMeasureDataSourceException(ex);
        }
        // This is reached only when the whole file was read without an IOException. An IOException
        // part way through leaves the cache partly filled.
        cache_.completeLoad();

        logger_.info("loaded " + resource);
    }

    /**
     * Sets the file location. If this is changed load is automatically called to force a
     * reload from the new location.
     *
     * @param argFileLocation
     *            The location of the units of measure file.
     */
    public void setFileLocation(final String argFileLocation)
        throws UnitOfMeasureDataSourceException
    {
        // The new location is stored before init runs, so if init fails the new location is kept
        // alongside the old cache contents.
        fileLocation_ = ensureEndsWithSlash(argFileLocation);
        init();
    }

    /**
     * getResource grabs the resource from the filesystem or the class path.
     *
     * @param argPath
     *            - the path.
     * @return URL to where the resource is, or null if cannot be found in either
     *         filesystem or classpath.
     */
    protected URL getResource(final String argPath)
    {
        if (argPath != null && !argPath.isEmpty())
        {
            // The classpath is searched first. The filesystem is tried only when the classpath
            // lookup returns null, and a relative path there resolves against the working
            // directory.
            URL url = ClassPathUtils.getResource(argPath);
            if (url != null)
            {
                logger_.info("Resource [" + argPath + "] loaded from the classpath: " + url);
            }
            else
            {
                File file = new File(argPath);
                if (file.exists())
                {
                    try
                    {
                        url = file.toURI().toURL();
                        logger_.info("Resource [" + argPath + "] loaded from the filesystem: " + url);
                    }
                    catch (MalformedURLException ex)
                    {
                        // url stays null here, so init reports the file as not found.
                        logger_.error("CAUGHT EXCEPTION", ex);
                    }
                }
                else
                {
                    logger_.error("Resource [" + argPath + "] not found on classpath and filesystem");
                }
            }
            return url;
        }
        else
        {
            throw new IllegalArgumentException("getResource cannot accept null or empty argPath");
        }
    }

}
