// Part of the server stand-in (see TelmeTecServer), not the real server: a Trigger object. Each
// ...L1A call sets its pattern to that command with its delays.
package server;

import org.omg.CORBA.UserException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.PortableServer.POA;

class TriggerServant extends StandIn
{
  String pattern = "none";
  short increment, unit;

  TriggerServant (POA poa, int number) throws UserException
  {
    super (poa, "Trigger " + number, MellaZa.TriggerHelper.id (), "print singleL1A doubleL1A:s calL1A:s"
           + " pulseL1A:s softL1A:s softCalL1A:ss softPulseL1A:ss bcL1A:s bcCalL1A:ss bcPulseL1A:ss"
           + " setCommIncr:ss getCommIncr");
  }

  void call (String op, Object[] a, OutputStream out)
  {
    switch (op)
    {
      case "print":
        System.out.println ("  " + this);
        break;
      case "setCommIncr":
        increment = (short) a[0];
        unit = (short) a[1];
        break;
      case "getCommIncr":
        out.write_short (increment);
        out.write_short (unit);
        break;
      default:
        pattern = call (op, a);
    }
  }

  public String toString ()
  {
    return info + " " + pattern;
  }
}
