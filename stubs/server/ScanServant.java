// Part of the server stand-in (see TelmeTecServer), not the real server: a Scan object, with its
// own two triggers, held in memory.
package server;

import java.util.Arrays;

import org.omg.CORBA.DoubleSeqHelper;
import org.omg.CORBA.StringSeqHelper;
import org.omg.CORBA.UserException;
import org.omg.CORBA.portable.OutputStream;

class ScanServant extends StandIn
{
  private final TelmeTecServer server;
  short[] variable = new short[2];
  double[][] points = {{}, {}};
  TriggerServant[] triggers = new TriggerServant[2];
  int nTrigs;
  int[] options = new int[6];
  int scanNumber, runNumber;

  ScanServant (TelmeTecServer server, int number) throws UserException
  {
    super (server.poa, "Scan " + number, MellaZa.ScanHelper.id (), "print configure:sddd configure2:sddd"
           + " getTrigger1 getTrigger2 setTrigger1:T setTrigger2:T setScanVariable1:s setScanVariable2:s"
           + " getScanVariable1 getScanVariable2 setNTrigs:L getNTrigs getScanPoints1 getScanPoints2"
           + " setScanPoints1:P setScanPoints2:P getOption:O setOption:OL getScanNumber setScanNumber:L"
           + " getRunNumber setRunNumber:L getModuleList:L getNGroups");
    this.server = server;
  }

  // pointNumber points evenly spaced from firstPoint to lastPoint inclusive.
  static double[] points (double firstPoint, double lastPoint, double pointNumber)
  {
    double[] p = new double[(int) pointNumber];
    for (int i = 0; i < p.length; i++)
      p[i] = p.length == 1 ? firstPoint : firstPoint + i * (lastPoint - firstPoint) / (p.length - 1);
    return p;
  }

  void call (String op, Object[] a, OutputStream out)
  {
    int axis = op.endsWith ("2") ? 1 : 0;
    switch (op)
    {
      case "print":
        System.out.println ("  " + this);
        break;
      case "configure":
      case "configure2":
        variable[axis] = (short) a[0];
        points[axis] = points ((double) a[1], (double) a[2], (double) a[3]);
        break;
      case "getTrigger1":
      case "getTrigger2":
        out.write_Object (triggers[axis].ref);
        break;
      case "setTrigger1":
      case "setTrigger2":
        triggers[axis] = (TriggerServant) a[0];
        break;
      case "setScanVariable1":
      case "setScanVariable2":
        variable[axis] = (short) a[0];
        break;
      case "getScanVariable1":
      case "getScanVariable2":
        out.write_short (variable[axis]);
        break;
      case "setNTrigs":
        nTrigs = (int) a[0];
        break;
      case "getNTrigs":
        out.write_short ((short) nTrigs);
        break;
      case "getScanPoints1":
      case "getScanPoints2":
        DoubleSeqHelper.write (out, points[axis]);
        break;
      case "setScanPoints1":
      case "setScanPoints2":
        points[axis] = (double[]) a[0];
        break;
      case "getOption":
        out.write_long (options[(int) a[0]]);
        break;
      case "setOption":
        options[(int) a[0]] = (int) a[1];
        break;
      case "getScanNumber":
        out.write_long (scanNumber);
        break;
      case "setScanNumber":
        scanNumber = (int) a[0];
        break;
      case "getRunNumber":
        out.write_long (runNumber);
        break;
      case "setRunNumber":
        runNumber = (int) a[0];
        break;
      case "getNGroups":
        out.write_long (1);
        break;
      default: // getModuleList: group 0 holds the selected modules
        StringSeqHelper.write (out, (int) a[0] == 0 ? server.selectedNames () : new String[0]);
    }
  }

  // doScan and doRawScan: one line a point of axis 1.
  void execute ()
  {
    for (double point : points[0])
      System.out.println ("  variable " + variable[0] + " = " + point + ", " + nTrigs + " triggers of " + triggers[0]);
  }

  void destroy () throws UserException
  {
    super.destroy ();
    server.scans.remove (this);
  }

  public String toString ()
  {
    return info + ": variables " + Arrays.toString (variable) + ", points " + Arrays.deepToString (points)
      + ", " + nTrigs + " triggers, options " + Arrays.toString (options) + ", scan " + scanNumber
      + ", run " + runNumber + ", triggers " + Arrays.toString (triggers);
  }
}
