package MellaZa;

public abstract class TelmeTecHelper
{
  private static String  _id = "IDL:MellaZa/TelmeTec:1.0";

  /**
   * The reference goes through a scratch stream and is read back into the Any with the TelmeTec
   * interface type code.
   */
  public static void insert (org.omg.CORBA.Any a, MellaZa.TelmeTec_2 that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static MellaZa.TelmeTec_2 extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The IDL name is TelmeTec while the Java type is TelmeTec_2; keep this name in line with _id.
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (MellaZa.TelmeTecHelper.id (), "TelmeTec");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static MellaZa.TelmeTec_2 read (org.omg.CORBA.portable.InputStream istream)
  {
    // The reference is read with _TelmeTecStub as the stub class and then narrowed.
    return MellaZa.TelmeTecHelper.narrow (istream.read_Object (_TelmeTecStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, MellaZa.TelmeTec_2 value)
  {
    ostream.write_Object (value);
  }

  public static MellaZa.TelmeTec_2 narrow (org.omg.CORBA.Object obj)
  {
    // Null gives null, and a local TelmeTec_2 is returned as is; anything else is checked with _is_a
    // and rejected with BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj instanceof MellaZa.TelmeTec_2)
      return (MellaZa.TelmeTec_2)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // Wrap the remote reference's delegate in a local stub
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      // The new stub shares the delegate, so it reaches the same remote object.
      MellaZa._TelmeTecStub stub = new MellaZa._TelmeTecStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
