// Stand-in for the sctConf library's ABCDModule helper, which is not to be had.
package sctConf;

public abstract class ABCDModuleHelper
{
  public static sctConf.ABCDModule read (org.omg.CORBA.portable.InputStream istream)
  {
    sctConf.ABCDModule value = new sctConf.ABCDModule ();
    value.serialNumber = istream.read_ulong ();
    value.select = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sctConf.ABCDModule value)
  {
    ostream.write_ulong (value.serialNumber);
    ostream.write_boolean (value.select);
  }
}
