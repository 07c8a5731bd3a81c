/*
 * Converts ScanOptions to and from CORBA streams and Any values as a 32-bit integer ordinal, and
 * supplies the enum TypeCode that describes it.
 */
package MellaZa.ScanPackage;

abstract public class ScanOptionsHelper
{
    private static String  _id = "IDL:MellaZa/Scan/ScanOptions:1.0";

    public static void insert (org.omg.CORBA.Any a, MellaZa.ScanPackage.ScanOptions that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        // The ordinal is written into a scratch stream and then read back into the Any, so the Any
        // holds the encoded value tagged with the enum TypeCode.
        a.read_value (out.create_input_stream (), type ());
    }

    public static MellaZa.ScanPackage.ScanOptions extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Built lazily on first call; synchronization stops concurrent first calls from creating two.
     * The member names must stay in ordinal order, with index 0 being format.
     */
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (MellaZa.ScanPackage.ScanOptionsHelper.id (), "ScanOptions", new String[] { "format", "full", "bits32", "loopCalLine", "distSlave", "debug"} );
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static MellaZa.ScanPackage.ScanOptions read (org.omg.CORBA.portable.InputStream istream)
    {
        // An ordinal the enum does not define makes from_int throw BAD_PARAM instead of returning
        // a value.
        return MellaZa.ScanPackage.ScanOptions.from_int (istream.read_long ());
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, MellaZa.ScanPackage.ScanOptions value)
    {
        ostream.write_long (value.value ());
    }
}
