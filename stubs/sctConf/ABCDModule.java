// Stand-in for the sctConf library's ABCDModule structure, which is not to be had: only the
// fields that the server stand-in fills.
package sctConf;

public final class ABCDModule implements org.omg.CORBA.portable.IDLEntity
{
  public int serialNumber = 0;
  public boolean select = false;

  public ABCDModule ()
  {
  }

  public ABCDModule (int _serialNumber, boolean _select)
  {
    serialNumber = _serialNumber;
    select = _select;
  }
}
