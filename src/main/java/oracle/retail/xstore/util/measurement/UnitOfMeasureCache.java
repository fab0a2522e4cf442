/*
 * Stores unit definitions in three structures that addUnit fills together: a list put in code
 * order by completeLoad, a map keyed by upper-cased code for case-insensitive lookup, and a map
 * from upper-cased dimension to a set kept in code order. The order of use is clear, then addUnit
 * for each unit, then completeLoad; the code and unit arrays read before completeLoad come out in
 * insertion order. Units are held as CacheElement objects whose fields are final once built.
 */
package oracle.retail.xstore.util.measurement;

import dtv.util.ObjectUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Maintains a sorted list of {@link IUnitOfMeasure}. This util can also be used for caching, and provides operations
 * for accessing the list.<br>
 * <br>
 * The implementation provides operations for a case-insensitive unit lookup.
 */
public class UnitOfMeasureCache implements IUnitOfMeasureCache
{

    /**
     * Holds every added element, duplicates included; it is sorted only when completeLoad runs.
     */
    protected final List<CacheElement> sortedElements_ = new ArrayList<CacheElement>();

    /**
     * Keyed by upper-cased code; a later unit whose code matches ignoring case replaces the
     * earlier one in this map.
     */
    protected final Map<String, CacheElement> indexedElements_ = new HashMap<String, CacheElement>();

    /**
     * Keyed by upper-cased dimension; each set is a TreeSet ordered by UnitComparator.
     */
    protected final Map<String, Set<CacheElement>> dimensionIdx_ = new HashMap<String, Set<CacheElement>>();


    @Override
    public void clear()
    {
        sortedElements_.clear();
        indexedElements_.clear();

        for (Set<CacheElement> dimensionSet : dimensionIdx_.values())
        {
            dimensionSet.clear();
        }

        dimensionIdx_.clear();
    }


    @Override
    public void addUnit(String argDimension, String argCode, String argName, String argSymbol, BigDecimal argFactor)
    {
        CacheElement element = new CacheElement(argDimension, argCode, argName, argSymbol, argFactor);

        sortedElements_.add(element); // will be sorted on completeLoad()

        // This map is used for case-insensitive search
        indexedElements_.put(argCode.toUpperCase(), element);

        // Dimensions that differ only in case share one set, for example Weight and WEIGHT.
        Set<CacheElement> elementSet = dimensionIdx_.get(argDimension.toUpperCase());

        if (elementSet == null)
        {
            // Units of a dimension are kept sorted by code.
            elementSet = new TreeSet<CacheElement>(new UnitComparator());

            dimensionIdx_.put(argDimension.toUpperCase(), elementSet);
        }

        // The TreeSet treats codes equal ignoring case as one element, so for such a duplicate the
        // first unit added stays in the dimension set while indexedElements_ holds the last.
        elementSet.add(element);
    }


    @Override
    public void completeLoad()
    {
        // Collections.sort is stable, so units whose codes differ only in case keep their
        // insertion order.
        Collections.sort(sortedElements_, new UnitComparator());
    }


    @Override
    public String[] getCodeArray()
    {
        String[] codeArray = new String[sortedElements_.size()];

        int i = 0;

        for (CacheElement element : sortedElements_)
        {
            codeArray[i++] = element.getCode();
        }

        return codeArray;
    }


    @Override
    public String[] getDimensionArray()
    {
        // Returns the upper-cased keys in HashMap iteration order, not sorted.
        return dimensionIdx_.keySet().toArray(new String[dimensionIdx_.size()]);
    }


    @Override
    public IUnitOfMeasure getUnit(String argCode)
    {
        // A null code gets null without a lookup; other codes are upper-cased to match the keys
        // written by addUnit.
        return (argCode == null ? null : indexedElements_.get(argCode.toUpperCase()));
    }


    @Override
    public IUnitOfMeasure[] getUnitArray()
    {
        return sortedElements_.toArray(new IUnitOfMeasure[sortedElements_.size()]);
    }


    @Override
    public IUnitOfMeasure[] getUnitArrayForDimension(String argDimension)
    {
        Set<CacheElement> elementSet = null;

        if (argDimension != null)
        {
            // Upper-cased to match the index, so dimension lookup ignores case just as getUnit
            // does.
            elementSet = dimensionIdx_.get(argDimension.toUpperCase());
        }

        return (elementSet == null ?
        // If not found, just return an empty array
                new IUnitOfMeasure[0]
                :
                (elementSet.toArray(new IUnitOfMeasure[elementSet.size()])));
    }

    /**
     * Implements a natural sort of {@link CacheElement}s (ascending, case-insensitive order of unit codes)
     */
    static class UnitComparator implements Comparator<CacheElement>
    {
        @Override
        public int compare(CacheElement ce1, CacheElement ce2)
        {
            String s1 = ce1.getCode(), s2 = ce2.getCode();
            // Case-insensitive, so kg and KG compare as equal; this ordering drives both the
            // completeLoad sort and which duplicates the dimension sets drop.
            return s1.compareToIgnoreCase(s2);
        }

    }


    // Represent an element in the cache
    // It is immutable to prevent modification after loading
    private static class CacheElement implements IUnitOfMeasure
    {
        private final String dimension_;

        private final String code_;

        private final String name_;

        private final String symbol_;

        private final BigDecimal factor_;


        public CacheElement(String argDimension, String argCode, String argName, String argSymbol, BigDecimal argFactor)
        {
            dimension_ = argDimension;
            code_ = argCode;
            name_ = argName;
            symbol_ = argSymbol;
            factor_ = argFactor;
        }


        @Override
        public boolean equals(Object argOther)
        {
            if (argOther == this)
            {
                return true;
            }

            if (argOther == null)
            {
                // An element whose code is null counts as equal to null.
                return (code_ == null);
            }

            if (argOther instanceof String)
            {
                // A String matches only when it equals the code exactly, case included, unlike the
                // cache lookups.
                return argOther.equals(code_);
            }

            if (!(argOther instanceof CacheElement))
            {
                return false;
            }

            CacheElement o = (CacheElement)argOther;

            // Elements are compared by code only; dimension, name, symbol and factor play no part.
            return (ObjectUtils.equivalent(o.code_, code_));
        }


        @Override
        public String getCode()
        {
            return code_;
        }


        @Override
        public String getDimension()
        {
            return dimension_;
        }


        @Override
        public String getName()
        {
            return name_;
        }


        @Override
        public String getSymbol()
        {
            return symbol_;
        }


        @Override
        public BigDecimal getFactor()
        {
            return factor_;
        }


        @Override
        public int hashCode()
        {
            // Hashes by code alone, in line with equals comparing elements by code.
            return (code_ == null ? 0 : code_.hashCode());
        }


        @Override
        public String toString()
        {
            // Renders as dimension - code (name; symbol) [factor], for example weight - kg
            // (kilogram; kg) [1000].
            return dimension_ + " - " + code_ + " (" + name_ + "; " + symbol_ + ") [" + factor_ + "]";
        }
    }
}
