package MellaZa;

// Holder for TelmeTec_2 references
public final class TelmeTecHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Holds an TelmeTec_2 reference for out and inout parameters; value starts as null.
   */
  public MellaZa.TelmeTec_2 value = null;

  public TelmeTecHolder ()
  {
  }

  public TelmeTecHolder (MellaZa.TelmeTec_2 initialValue)
  {
    value = initialValue;
  }

  /**
   * value is replaced by the reference read and narrowed by the helper.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = MellaZa.TelmeTecHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    MellaZa.TelmeTecHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return MellaZa.TelmeTecHelper.type ();
  }

}
