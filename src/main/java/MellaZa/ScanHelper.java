package MellaZa;

public abstract class ScanHelper
{
  private static String  _id = "IDL:MellaZa/Scan:1.0";

  public static String id ()
  {
    return _id;
  }

  public static MellaZa.Scan read (org.omg.CORBA.portable.InputStream istream)
  {
    // The reference is read with _ScanStub as the stub class and then narrowed.
    return MellaZa.ScanHelper.narrow (istream.read_Object (_ScanStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, MellaZa.Scan value)
  {
    ostream.write_Object (value);
  }

  public static MellaZa.Scan narrow (org.omg.CORBA.Object obj)
  {
    // Null gives null, and a local Scan is returned as is; anything else is checked with _is_a
    // and rejected with BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj instanceof MellaZa.Scan)
      return (MellaZa.Scan)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // The new stub shares the delegate, so it reaches the same remote object.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      MellaZa._ScanStub stub = new MellaZa._ScanStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
