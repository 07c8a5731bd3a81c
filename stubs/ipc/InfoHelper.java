// Stand-in for the ipc library's Info helper, which is not to be had: Info travels as a string.
package ipc;

public abstract class InfoHelper
{
  public static String read (org.omg.CORBA.portable.InputStream istream)
  {
    return istream.read_string ();
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, String value)
  {
    ostream.write_string (value);
  }
}
