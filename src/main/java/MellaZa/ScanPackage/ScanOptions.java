/*
 * Models a fixed set of six options as singleton instances, each carrying an ordinal from 0 to 5.
 * A static table indexed by ordinal lets from_int map an integer back to the shared instance.
 */
package MellaZa.ScanPackage;

public class ScanOptions implements org.omg.CORBA.portable.IDLEntity
{
    private        int __value;
    private static int __size = 6;
    /**
     * Must be declared before the constants below: static initializers run in text order, and each
     * constructor writes into this table, so declaring it later would leave it null during
     * construction.
     */
    private static MellaZa.ScanPackage.ScanOptions[] __array = new MellaZa.ScanPackage.ScanOptions [__size];

    public static final int _format = 0;
    public static final MellaZa.ScanPackage.ScanOptions format = new MellaZa.ScanPackage.ScanOptions(_format);
    public static final int _full = 1;
    public static final MellaZa.ScanPackage.ScanOptions full = new MellaZa.ScanPackage.ScanOptions(_full);
    public static final int _bits32 = 2;
    public static final MellaZa.ScanPackage.ScanOptions bits32 = new MellaZa.ScanPackage.ScanOptions(_bits32);
    public static final int _loopCalLine = 3;
    public static final MellaZa.ScanPackage.ScanOptions loopCalLine = new MellaZa.ScanPackage.ScanOptions(_loopCalLine);
    public static final int _distSlave = 4;
    public static final MellaZa.ScanPackage.ScanOptions distSlave = new MellaZa.ScanPackage.ScanOptions(_distSlave);
    public static final int _debug = 5;
    public static final MellaZa.ScanPackage.ScanOptions debug = new MellaZa.ScanPackage.ScanOptions(_debug);

    public int value ()
    {
        return __value;
    }

    public static ScanOptions from_int (int value)
    {
        // Ordinals outside 0..5 raise BAD_PARAM; for example, 2 returns bits32 and 6 throws.
        if ((value >= 0) && (value < __size))
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    protected ScanOptions (int value)
    {
        __value = value;
        // Self-registration makes the instance at each index the only one, so callers can compare
        // options with ==.
        __array[__value] = this;
    }
}
