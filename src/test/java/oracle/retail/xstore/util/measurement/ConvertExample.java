package oracle.retail.xstore.util.measurement;

import java.math.BigDecimal;

/**
 * Example: converts a value and a per-unit price between two units of the shipped unit file.<br/>
 * Run it with <code>mvn -q test-compile exec:java -Dexec.args="10 LB KG"</code>.
 */
public class ConvertExample
{
    /**
     * Print the value converted from one unit to the other, and the price per unit converted likewise.
     *
     * @param argArgs value, code of the unit converted from, code of the unit converted to
     */
    public static void main(String[] argArgs)
    {
        IMeasurementHelper helper = MeasurementHelper.getInstance();
        // A value that isn't a number throws NumberFormatException here, which the catch below
        // does not take; fewer than three arguments fail before this line.
        BigDecimal value = new BigDecimal(argArgs[0]);
        String from = argArgs[1];
        String to = argArgs[2];
        try
        {
            // Results carry ten decimals, so strip the zeros; toPlainString keeps a round result
            // such as 1000 from printing as 1E+3.
            System.out.println(value + " " + from + " = "
                + helper.convert(value, from, to).stripTrailingZeros().toPlainString() + " " + to);
            System.out.println(value + " per " + from + " = "
                + helper.convertPerUnit(value, from, to).stripTrailingZeros().toPlainString() + " per " + to);
        }
        catch (UnitOfMeasureConversionException ex)
        {
            System.out.println(ex.getMessage());
        }
    }
}
