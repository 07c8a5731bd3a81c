package MellaZa;

// A ScanList is a sequence of Scan references.
public abstract class ScanListHelper
{
  public static MellaZa.Scan[] read (org.omg.CORBA.portable.InputStream istream)
  {
    MellaZa.Scan value[] = new MellaZa.Scan[istream.read_ulong ()];
    for (int i = 0; i < value.length; i++)
      value[i] = MellaZa.ScanHelper.read (istream);
    return value;
  }

}
