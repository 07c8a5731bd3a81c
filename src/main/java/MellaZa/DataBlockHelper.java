package MellaZa;

// A DataBlock is a sequence of unsigned long.
public abstract class DataBlockHelper
{
  public static int[] read (org.omg.CORBA.portable.InputStream istream)
  {
    return org.omg.CORBA.ULongSeqHelper.read (istream);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, int[] value)
  {
    org.omg.CORBA.ULongSeqHelper.write (ostream, value);
  }

}
