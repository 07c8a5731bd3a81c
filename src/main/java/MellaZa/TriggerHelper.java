package MellaZa;

public abstract class TriggerHelper
{
  private static String  _id = "IDL:MellaZa/Trigger:1.0";

  public static String id ()
  {
    return _id;
  }

  public static MellaZa.Trigger read (org.omg.CORBA.portable.InputStream istream)
  {
    // The reference is read with _TriggerStub as the stub class and then narrowed.
    return MellaZa.TriggerHelper.narrow (istream.read_Object (_TriggerStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, MellaZa.Trigger value)
  {
    ostream.write_Object (value);
  }

  public static MellaZa.Trigger narrow (org.omg.CORBA.Object obj)
  {
    // Null gives null, and a local Trigger is returned as is; anything else is checked with _is_a
    // and rejected with BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj instanceof MellaZa.Trigger)
      return (MellaZa.Trigger)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // The new stub shares the delegate, so it reaches the same remote object.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      MellaZa._TriggerStub stub = new MellaZa._TriggerStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
