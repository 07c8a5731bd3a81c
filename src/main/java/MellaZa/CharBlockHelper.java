package MellaZa;

// A CharBlock is a sequence of unsigned short, one character each.
public abstract class CharBlockHelper
{
  public static short[] read (org.omg.CORBA.portable.InputStream istream)
  {
    return org.omg.CORBA.UShortSeqHelper.read (istream);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, short[] value)
  {
    org.omg.CORBA.UShortSeqHelper.write (ostream, value);
  }

}
