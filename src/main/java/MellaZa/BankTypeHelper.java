/*
 * Marshals BankType for CORBA. write and read send the enum as its integer with write_long and
 * read_long, and insert and extract move it through an Any. type builds the enum TypeCode once, on
 * first use, under the repository id.
 */
package MellaZa;

public abstract class BankTypeHelper
{
  private static String  _id = "IDL:MellaZa/BankType:1.0";

  public static void insert (org.omg.CORBA.Any a, MellaZa.BankType that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static MellaZa.BankType extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The label order must match the integers in BankType, because an enum TypeCode ties member
      // names to values by position.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (MellaZa.BankTypeHelper.id (), "BankType", new String[] { "PHYICS_CONFIG", "CALIBRATION_CONFIG", "SCAN_CONFIG"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static MellaZa.BankType read (org.omg.CORBA.portable.InputStream istream)
  {
    return MellaZa.BankType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, MellaZa.BankType value)
  {
    ostream.write_long (value.value ());
  }

}
