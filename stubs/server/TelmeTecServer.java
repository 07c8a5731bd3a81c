// Stand-in for the TelmeTec server, which drives readout hardware in crates and is not rebuilt
// here. It serves the root TelmeTec object, Scan and Trigger objects from memory on loopback, and
// publishes the root object through ipc.Partition("SCT") as SCTTelmeTecServer in Test_Server.
// Every call is printed on one line with its arguments; every result is computed from what
// clients sent.
package server;

import MellaZa.CharBlockHelper;
import MellaZa.DataBlockHelper;

import ipc.Partition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

import org.omg.CORBA.ORB;
import org.omg.CORBA.UserException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

public class TelmeTecServer extends StandIn
{
  public static final int LINKS = 12;

  public int runNumber, scanNumber, runState, initialiseStatus;
  public boolean initialised, shutDown, lasersOff;
  final List<ScanServant> scans = new ArrayList<> ();
  private int objects;
  private final Map<String, int[]> responses = new HashMap<> ();
  private final List<String> primList = new ArrayList<> ();
  private final Map<String, int[]> blocks = new HashMap<> ();
  private final Map<String, Integer> words = new HashMap<> ();
  private final Map<Integer, String> names = new HashMap<> ();
  private final TreeSet<Integer> selected = new TreeSet<> ();

  TelmeTecServer (POA poa) throws UserException
  {
    super (poa, "TelmeTec", MellaZa.TelmeTecHelper.id (), "initialiseAll:U shutdownAll status setRunNumber:U"
           + " setScanNumber:U awaitResponse:UUU getResponse:UUU flashLED:UUUuUU echo:UUUUD"
           + " createDebugPrimList addDebugPrimList:ULLLD sendDebugPrimList:UUU sendDebugSlavePrimList:UUUUbb"
           + " loadConfiguration:S storeModuleConfigurations configureAllModules retrieveModule:U"
           + " dspBlockDump:UUULLL dspBlockRead:UUULLL dspBlockWrite:UUUDULL dspSingleRead:UUUUL"
           + " dspSingleWrite:UUUUUL readSlaveDsp:UUUsUU findModuleSerial:S convertToString:U findModule:uu"
           + " findBarrelModule:UUs convertToBarrelModule:U findEndcapModule:LLL convertToEndcapModule:U"
           + " getABCDModules:U getABCDModule:UU setABCDModule:UU setABCDModules:U sendABCDModule:UUU"
           + " sendABCDModules:U modifyABCDMask:UD modifyABCDTrims:UC modifyABCDRC:UUuddd modifyABCDVar:Ud"
           + " modifyABCDModuleVar:UUd modifyABCDChipVar:UUUd modifyBOCParam:UUUUUU lasersOff"
           + " freeTriggers:UUd stopTriggers:UU timL1A:UU timCalL1A:UUs sendTriggerAll:T sendTrigger:UUUT"
           + " doScan:X doRawScan:XL printBOCSetup:UUU printABCDModule:U printABCDRodModule:Us"
           + " decodeEvent:UUUssbb rawData:UUULLb rawDataWithTrigger:UUULLbT sendL1A:UUU probe:UUU"
           + " probeHarness:UUUU probeWithTrigger:UUUT probeHarnessWithTrigger:UUUTU requestHardReset:U"
           + " requestIVCurve:Ufffuf setSelect:Ub changeRunState:L ddcGetChannelParameter:LLSL"
           + " defaultScan defaultTrigger knownScans");
  }

  // Starts the ORB on loopback and publishes the root object.
  public static TelmeTecServer start () throws Exception
  {
    Properties props = new Properties ();
    props.setProperty ("OAIAddr", "127.0.0.1");
    ORB orb = ORB.init (new String[0], props);
    POA poa = POAHelper.narrow (orb.resolve_initial_references ("RootPOA"));
    poa.the_POAManager ().activate ();
    TelmeTecServer server = new TelmeTecServer (poa);
    new Partition ("SCT").publish ("SCTTelmeTecServer", "Test_Server", server.ref);
    return server;
  }

  public static void main (String[] args) throws Exception
  {
    TelmeTecServer server = start ();
    System.out.println ("TelmeTec server stand-in ready");
    ((org.omg.CORBA.portable.ObjectImpl) server.ref)._orb ().run ();
  }

  static String key (Object[] a, int... fields)
  {
    StringBuilder k = new StringBuilder ();
    for (int f : fields)
      k.append (a[f]).append ('/');
    return k.toString ();
  }

  // The block written at the crate, slot, dest, internalMemory and dspCode of a dsp block call.
  int[] block (Object[] a)
  {
    return blocks.getOrDefault (key (a, 0, 1, 2, 3, 4), new int[0]);
  }

  // A module serial number from a location and back: the first field in the top 8 bits, the
  // second in the next 8, the third in the low 16.
  static int location (int first, int second, int third)
  {
    return first << 24 | (second & 0xff) << 16 | (third & 0xffff);
  }

  // The module name given to findModuleSerial for a serial number, else the number in decimal.
  String name (int ms)
  {
    return names.getOrDefault (ms, Integer.toUnsignedString (ms));
  }

  String[] selectedNames ()
  {
    return selected.stream ().map (this::name).toArray (String[]::new);
  }

  // One char a link, computed from the address probed and the trigger's pattern.
  static short[] probe (Object[] address)
  {
    short[] links = new short[LINKS];
    int h = Arrays.deepToString (address).hashCode ();
    for (int i = 0; i < LINKS; i++)
      links[i] = (short) ('A' + Math.floorMod (h * (i + 1) + i, 26));
    return links;
  }

  void call (String op, Object[] a, OutputStream out) throws UserException
  {
    switch (op)
    {
      case "initialiseAll":
        initialiseStatus = (int) a[0];
        initialised = true;
        break;
      case "shutdownAll":
        shutDown = true;
        break;
      case "status":
        System.out.println ("  " + this);
        break;
      case "setRunNumber":
        runNumber = (int) a[0];
        break;
      case "setScanNumber":
        scanNumber = (int) a[0];
        break;
      case "echo":
        responses.put (key (a, 0, 1), (int[]) a[4]);
        break;
      case "getResponse":
      {
        int[] w = responses.getOrDefault (key (a, 0, 1), new int[0]);
        DataBlockHelper.write (out, w);
        out.write_ulong (w.length);
        break;
      }
      case "createDebugPrimList":
        primList.clear ();
        break;
      case "addDebugPrimList":
        primList.add (call ("primitive", a));
        break;
      case "sendDebugPrimList":
      case "sendDebugSlavePrimList":
        System.out.println ("  sends " + primList);
        break;
      case "dspBlockWrite":
        blocks.put (key (a, 0, 1, 2, 4, 5), (int[]) a[3]);
        out.write_short ((short) ((int[]) a[3]).length);
        break;
      case "dspBlockDump":
        System.out.println ("  " + Arrays.toString (block (a)));
        out.write_short ((short) block (a).length);
        break;
      case "dspBlockRead":
        DataBlockHelper.write (out, block (a));
        out.write_long (block (a).length);
        break;
      case "readSlaveDsp":
        DataBlockHelper.write (out, block (a));
        break;
      case "dspSingleWrite":
        words.put (key (a, 0, 1, 2, 3, 5), (int) a[4]);
        break;
      case "dspSingleRead":
        out.write_ulong (words.getOrDefault (key (a, 0, 1, 2, 3, 4), 0));
        break;
      case "findModuleSerial":
      {
        // the name's hash, or the next number that no other name holds
        int ms = a[0].hashCode ();
        while (!names.getOrDefault (ms, (String) a[0]).equals (a[0]))
          ms++;
        names.put (ms, (String) a[0]);
        out.write_ulong (ms);
        break;
      }
      case "convertToString":
        out.write_string (name ((int) a[0]));
        break;
      case "findModule":
        out.write_ulong (((short) a[0] & 0xffff) << 16 | ((short) a[1] & 0xffff));
        break;
      case "findBarrelModule":
        out.write_ulong (location ((int) a[0], (int) a[1], (short) a[2]));
        break;
      case "findEndcapModule":
        out.write_ulong (location ((int) a[0], (int) a[1], (int) a[2]));
        break;
      case "convertToBarrelModule":
      case "convertToEndcapModule":
      {
        int ms = (int) a[0];
        out.write_ulong (ms >>> 24);
        out.write_ulong (ms >> 16 & 0xff);
        if (op.equals ("convertToBarrelModule"))
          out.write_short ((short) ms);
        else
          out.write_ulong (ms & 0xffff);
        break;
      }
      case "setSelect":
        if ((boolean) a[1])
          selected.add ((int) a[0]);
        else
          selected.remove ((int) a[0]);
        break;
      case "retrieveModule":
        sctConf.ABCDModuleHelper.write (out, new sctConf.ABCDModule ((int) a[0], selected.contains ((int) a[0])));
        break;
      case "lasersOff":
        lasersOff = true;
        break;
      case "changeRunState":
        runState = (int) a[0];
        break;
      case "doScan":
      case "doRawScan":
        ((ScanServant) a[0]).execute ();
        scanNumber++;
        break;
      case "probe":
      case "probeHarness":
      case "probeWithTrigger":
      case "probeHarnessWithTrigger":
        CharBlockHelper.write (out, probe (a));
        break;
      case "ddcGetChannelParameter":
        out.write_long (Arrays.deepHashCode (a));
        break;
      case "defaultScan":
      {
        ScanServant s = new ScanServant (this, ++objects);
        s.triggers = new TriggerServant[] {new TriggerServant (poa, ++objects), new TriggerServant (poa, ++objects)};
        scans.add (s);
        out.write_Object (s.ref);
        break;
      }
      case "defaultTrigger":
        out.write_Object (new TriggerServant (poa, ++objects).ref);
        break;
      case "knownScans":
        out.write_ulong (scans.size ());
        for (ScanServant s : scans)
          out.write_Object (s.ref);
        break;
      default: // the calls that are only printed
    }
  }

  // The root object is not freed: the programs may be run again.
  void destroy ()
  {
  }

  public String toString ()
  {
    return "run " + runNumber + ", scan " + scanNumber + ", run state " + runState + ", initialised " + initialised
      + " (status " + initialiseStatus + "), shut down " + shutDown + ", lasers off " + lasersOff
      + ", known scans " + scans.stream ().map (s -> s.info).toList ();
  }
}
