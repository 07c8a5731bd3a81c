/*
 * Exercises the remote API end to end. One server is started for the whole class, then each test
 * calls the root, Scan or Trigger objects and checks either the text the server prints during the
 * calls or the fields standIn records. Info strings of Scan and Trigger objects serve to recognise
 * the same remote object in printed lines. All tests share one server and one root reference, so
 * values such as the scan number carry over between tests, which is why scans compares against the
 * value read just before doRawScan.
 */
package MellaZa;

import static org.junit.Assert.*;
import static server.TestServer.printed;
import static server.TestServer.waitFor;

import ipc.InfoHolder;
import ipc.Partition;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ShortHolder;
import org.omg.CORBA.portable.OutputStream;

import server.TelmeTecServer;

// The remote API as the programs reach it: a Partition lookup narrowed with TelmeTecHelper.
public class TelmeTecApiTest
{
  /**
   * Server object whose public fields record what root calls set; tests read them right after a
   * call returns.
   */
  static TelmeTecServer standIn;
  static TelmeTec_2 api;

  @BeforeClass
  public static void start () throws Exception
  {
    // The server must be running before the lookup, or nothing is registered under the names
    // looked up next.
    standIn = server.TestServer.start ();
    // narrow checks the looked-up object's type and gives a stub of the root interface that every
    // test shares.
    api = TelmeTecHelper.narrow (new Partition ("SCT").lookup ("SCTTelmeTecServer", "Test_Server"));
  }

  /**
   * Each call must be followed by a newline in the output, so doubleL1A(1) cannot match a printed
   * doubleL1A(12); the whole output serves as the failure message.
   */
  static void assertPrinted (String out, String... calls)
  {
    for (String call : calls)
      assertTrue (out, out.contains (call + "\n"));
  }

  /**
   * Returns the name the remote object gives for itself, used to tell objects apart and to find
   * them in printed lines.
   */
  static String info (ipc.freeable object)
  {
    InfoHolder info = new InfoHolder ();
    object.get_info (info);
    return info.value;
  }

  // a one-way destroy has reached the server once a call fails
  static void assertDestroyed (Runnable call) throws Exception
  {
    // The check yields true only once the call throws OBJECT_NOT_EXIST; a call that still succeeds
    // yields false, and any other exception escapes the check.
    waitFor (() -> {
      try
      {
        call.run ();
        return false;
      }
      catch (OBJECT_NOT_EXIST e)
      {
        return true;
      }
    });
  }

  @Test
  public void systemControl ()
  {
    // 0x80000001 has the top bit set, so it is negative as a Java int; the equality check below
    // shows all 32 bits arrive unchanged.
    api.initialiseAll (0x80000001);
    api.setRunNumber (42);
    api.setScanNumber (7);
    // A negative run state is recorded exactly as sent.
    api.changeRunState (-2);
    api.lasersOff ();
    api.shutdownAll ();
    // status runs inside printed so that its output line can be checked.
    assertPrinted (printed (api::status), "TelmeTec: status()");
    assertEquals (0x80000001, standIn.initialiseStatus);
    assertEquals (42, standIn.runNumber);
    assertEquals (7, standIn.scanNumber);
    assertEquals (-2, standIn.runState);
    assertTrue (standIn.initialised && standIn.lasersOff && standIn.shutDown);
  }

  @Test
  public void rodMessagesAndDebugPrimitiveLists ()
  {
    api.echo (1, 2, 3, 3, new int[] {5, -1, 7});
    IntHolder n = new IntHolder ();
    // The reply stored by echo is found with the same first two arguments even though the third
    // differs, and n is set to the count 3.
    assertArrayEquals (new int[] {5, -1, 7}, api.getResponse (1, 2, 9, n));
    assertEquals (3, n.value);
    // With a different second argument there is no reply: the array is empty and n is set to 0.
    assertEquals (0, api.getResponse (1, 4, 9, n).length);
    assertEquals (0, n.value);

    String out = printed (() -> {
      api.awaitResponse (1, 2, 3);
      api.flashLED (1, 2, 3, (short) 4, 5, 6);
      api.createDebugPrimList ();
      api.addDebugPrimList (8, -1, 2, 3, new int[] {4});
      api.sendDebugPrimList (1, 2, 3);
      api.sendDebugSlavePrimList (1, 2, 3, 4, true, false);
    });
    // The primitive added with addDebugPrimList is printed indented under the send that carried
    // it.
    assertPrinted (out, "awaitResponse(1, 2, 3)", "flashLED(1, 2, 3, 4, 5, 6)",
                   "sendDebugSlavePrimList(1, 2, 3, 4, true, false)", "  sends [primitive(8, -1, 2, 3, [4])]");
  }

  @Test
  public void dspMemory ()
  {
    api.dspSingleWrite (1, 2, 3, 0x100, -99, 4);
    // A word written at 0x100 reads back as -99, while 0x104 was never written and reads 0.
    assertEquals (-99, api.dspSingleRead (1, 2, 3, 0x100, 4));
    assertEquals (0, api.dspSingleRead (1, 2, 3, 0x104, 4));

    // The block write returns 3, the number of words written; reading the same range gives the
    // same three words and sets status to 3.
    assertEquals (3, api.dspBlockWrite (1, 2, 3, new int[] {7, 8, 9}, 0, 0x200, 12));
    IntHolder status = new IntHolder ();
    assertArrayEquals (new int[] {7, 8, 9}, api.dspBlockRead (1, 2, 3, 0, 0x200, 12, status));
    assertEquals (3, status.value);
    assertArrayEquals (new int[] {7, 8, 9}, api.readSlaveDsp (1, 2, 3, (short) 0, 0x200, 12));
    // dspBlockDump prints the block as one indented line and returns its length.
    assertPrinted (printed (() -> assertEquals (3, api.dspBlockDump (1, 2, 3, 0, 0x200, 12))), "  [7, 8, 9]");
  }

  @Test
  public void moduleIdentifiersInvertEachOther ()
  {
    // Converting a serial and turning the result back into a string must return the input
    // unchanged.
    assertEquals ("4000000000", api.convertToString (api.findModuleSerial ("4000000000")));
    assertEquals ("20220330200123", api.convertToString (api.findModuleSerial ("20220330200123")));

    IntHolder half = new IntHolder (), barrel = new IntHolder (), disk = new IntHolder ();
    ShortHolder side = new ShortHolder ();
    api.convertToBarrelModule (api.findBarrelModule (1, 3, (short) -2), half, barrel, side);
    // side is a short, so it is widened to int; a Short -2 would not equal the Integer -2 in the
    // list comparison.
    assertEquals (Arrays.asList (1, 3, -2), Arrays.asList (half.value, barrel.value, (int) side.value));

    IntHolder sector = new IntHolder (), unit = new IntHolder ();
    api.convertToEndcapModule (api.findEndcapModule (2, 5, 9), disk, sector, unit);
    assertEquals (Arrays.asList (2, 5, 9), Arrays.asList (disk.value, sector.value, unit.value));

    // Neighbouring slot numbers must give different module identifiers.
    assertNotEquals (api.findModule ((short) 3, (short) 47), api.findModule ((short) 3, (short) 48));
  }

  @Test
  public void moduleConfigurationAndScanGroups ()
  {
    String out = printed (() -> {
      api.loadConfiguration ("modules.cfg");
      api.storeModuleConfigurations ();
      api.configureAllModules ();
      api.getABCDModules (1);
      api.getABCDModule (1, 2);
      api.setABCDModule (1, 2);
      api.setABCDModules (1);
      api.sendABCDModule (1, 2, 3);
      api.sendABCDModules (1);
      api.modifyABCDMask (1, new int[] {2, 3});
      api.modifyABCDTrims (1, new short[] {2, 3});
      api.modifyABCDRC (1, 2, (short) 3, 0.5, 1.5, 2.5);
      api.modifyABCDVar (1, 0.5);
      api.modifyABCDModuleVar (1, 2, 0.5);
      api.modifyABCDChipVar (1, 2, 3, 0.5);
      api.modifyBOCParam (1, 2, 3, 4, 5, 6);
      api.printBOCSetup (1, 2, 3);
      api.printABCDModule (1);
      api.printABCDRodModule (1, (short) -2);
    });
    assertPrinted (out, "loadConfiguration(modules.cfg)", "storeModuleConfigurations()", "configureAllModules()",
                   "getABCDModules(1)", "getABCDModule(1, 2)", "setABCDModule(1, 2)", "setABCDModules(1)",
                   "sendABCDModule(1, 2, 3)", "sendABCDModules(1)", "modifyABCDMask(1, [2, 3])",
                   "modifyABCDTrims(1, [2, 3])", "modifyABCDRC(1, 2, 3, 0.5, 1.5, 2.5)", "modifyABCDVar(1, 0.5)",
                   "modifyABCDModuleVar(1, 2, 0.5)", "modifyABCDChipVar(1, 2, 3, 0.5)",
                   "modifyBOCParam(1, 2, 3, 4, 5, 6)", "printBOCSetup(1, 2, 3)", "printABCDModule(1)",
                   "printABCDRodModule(1, -2)");

    // Selecting module 77 shows both in the stored module record and in group 0 of the default
    // scan, where modules are listed by their convertToString form.
    api.setSelect (77, true);
    sctConf.ABCDModule module = api.retrieveModule (77);
    assertTrue (module.serialNumber == 77 && module.select);
    Scan scan = api.defaultScan ();
    // The default scan has a single group, so index 0 covers every module listed.
    assertEquals (1, scan.getNGroups ());
    assertTrue (Arrays.asList (scan.getModuleList (0)).contains (api.convertToString (77)));
    api.setSelect (77, false);
    assertFalse (api.retrieveModule (77).select);
    assertFalse (Arrays.asList (scan.getModuleList (0)).contains ("77"));
  }

  @Test
  public void triggers () throws Exception
  {
    // Pattern calls change the state of t, and only the last one set is reported, so the print and
    // both send lines show bcPulseL1A(12, 13) after t's name.
    Trigger t = api.defaultTrigger ();
    String out = printed (() -> {
      t.singleL1A ();
      t.doubleL1A ((short) 1);
      t.calL1A ((short) 2);
      t.pulseL1A ((short) 3);
      t.softL1A ((short) 4);
      t.softCalL1A ((short) 5, (short) 6);
      t.softPulseL1A ((short) 7, (short) 8);
      t.bcL1A ((short) 9);
      t.bcCalL1A ((short) 10, (short) 11);
      t.bcPulseL1A ((short) 12, (short) 13);
      t.print ();
      api.sendTriggerAll (t);
      api.sendTrigger (1, 2, 3, t);
      api.freeTriggers (1, 2, 0.5);
      api.stopTriggers (1, 2);
      api.timL1A (1, 2);
      api.timCalL1A (1, 2, (short) -3);
      api.sendL1A (1, 2, 3);
    });
    String name = info (t);
    assertPrinted (out, "singleL1A()", "doubleL1A(1)", "calL1A(2)", "pulseL1A(3)", "softL1A(4)", "softCalL1A(5, 6)",
                   "softPulseL1A(7, 8)", "bcL1A(9)", "bcCalL1A(10, 11)", "  " + name + " bcPulseL1A(12, 13)",
                   "sendTriggerAll(" + name + " bcPulseL1A(12, 13))",
                   "sendTrigger(1, 2, 3, " + name + " bcPulseL1A(12, 13))", "freeTriggers(1, 2, 0.5)",
                   "stopTriggers(1, 2)", "timL1A(1, 2)", "timCalL1A(1, 2, -3)", "sendL1A(1, 2, 3)");

    // Both values round-trip through the two holders, the negative unit included.
    t.setCommIncr ((short) 2, (short) -9);
    ShortHolder increment = new ShortHolder (), unit = new ShortHolder ();
    t.getCommIncr (increment, unit);
    assertEquals (2, increment.value);
    assertEquals (-9, unit.value);

    // destroy is one-way, so the check that follows keeps calling print until the trigger is gone.
    t.destroy ();
    assertDestroyed (t::print);
  }

  @Test
  public void probingAndRawData ()
  {
    // probeHarness returns one short per link, and changing only the last argument from 4 to 5
    // must change the result.
    short[] harness = api.probeHarness (1, 2, 3, 4);
    assertEquals (TelmeTecServer.LINKS, harness.length);
    assertFalse (Arrays.equals (harness, api.probeHarness (1, 2, 3, 5)));

    Trigger t = api.defaultTrigger ();
    short[] plain = api.probeWithTrigger (1, 2, 4, t);
    short[] withHarness = api.probeHarnessWithTrigger (1, 2, 3, t, 4);
    assertEquals (TelmeTecServer.LINKS, api.probe (1, 2, 4).length);
    // Setting a new pattern on t after the first probes makes the same probe calls return
    // different data.
    t.calL1A ((short) 5);
    assertFalse (Arrays.equals (plain, api.probeWithTrigger (1, 2, 4, t)));
    assertFalse (Arrays.equals (withHarness, api.probeHarnessWithTrigger (1, 2, 3, t, 4)));

    String out = printed (() -> {
      api.decodeEvent (1, 2, 3, (short) 4, (short) 5, true, false);
      api.rawData (1, 2, 3, -4, 5, true);
      api.rawDataWithTrigger (1, 2, 3, -4, 5, false, t);
    });
    assertPrinted (out, "decodeEvent(1, 2, 3, 4, 5, true, false)", "rawData(1, 2, 3, -4, 5, true)",
                   "rawDataWithTrigger(1, 2, 3, -4, 5, false, " + info (t) + " calL1A(5))");
  }

  @Test
  public void dcsRequests ()
  {
    String out = printed (() -> {
      api.requestHardReset (5);
      // Floats are printed with a decimal point, so 0f appears as 0.0.
      api.requestIVCurve (5, 0f, 100f, 2.5f, (short) 3, 1.5f);
    });
    assertPrinted (out, "requestHardReset(5)", "requestIVCurve(5, 0.0, 100.0, 2.5, 3, 1.5)");

    IntHolder a = new IntHolder (), b = new IntHolder (), c = new IntHolder ();
    // The same arguments give the same value twice, while changing the last argument from 3 to 4
    // gives a different one.
    api.ddcGetChannelParameter (1, 2, "VCC", a, 3);
    api.ddcGetChannelParameter (1, 2, "VCC", b, 3);
    api.ddcGetChannelParameter (1, 2, "VCC", c, 4);
    assertEquals (a.value, b.value);
    assertNotEquals (a.value, c.value);
  }

  @Test
  public void scans ()
  {
    Scan scan = api.defaultScan ();
    // knownScans includes the scan that defaultScan just returned.
    assertTrue (Arrays.asList (api.knownScans ()).contains (scan));
    scan.setScanPoints2 (new double[] {1.5, -2});
    // A delta of 0 asks for exact equality.
    assertArrayEquals (new double[] {1.5, -2}, scan.getScanPoints2 (), 0);
    // Three points from 10 to 20 inclusive are evenly spaced, with step (20 - 10) / (3 - 1) = 5,
    // so the list becomes 10, 15, 20 and replaces the one set above.
    scan.configure2 ((short) 3, 10, 20, 3);
    assertArrayEquals (new double[] {10, 15, 20}, scan.getScanPoints2 (), 0);
    assertEquals (3, scan.getScanVariable2 ());
    scan.setOption (MellaZa.ScanPackage.ScanOptions.debug, -5);
    assertEquals (-5, scan.getOption (MellaZa.ScanPackage.ScanOptions.debug));
    // An option never set reads 0.
    assertEquals (0, scan.getOption (MellaZa.ScanPackage.ScanOptions.full));
    scan.setScanNumber (11);
    scan.setRunNumber (12);
    assertEquals (11, scan.getScanNumber ());
    assertEquals (12, scan.getRunNumber ());

    Trigger t = api.defaultTrigger ();
    // Only slot 2 is set, so slot 1 still holds a different trigger.
    scan.setTrigger2 (t);
    assertEquals (info (t), info (scan.getTrigger2 ()));
    assertNotEquals (info (t), info (scan.getTrigger1 ()));

    // The number is read just before the scan because other tests also change it; doRawScan raises
    // it by exactly one.
    int before = standIn.scanNumber;
    api.doRawScan (scan, -1);
    assertEquals (before + 1, standIn.scanNumber);
  }

  @Test
  public void destroyedScanIsGone () throws Exception
  {
    Scan scan = api.defaultScan ();
    // Scans give info names starting with Scan.
    assertTrue (info (scan).startsWith ("Scan "));
    scan.destroy ();
    assertDestroyed (scan::print);
    // Once destroyed, the scan is also gone from the root's list.
    assertFalse (Arrays.asList (api.knownScans ()).contains (scan));

    // After destroy, the root still answers info with TelmeTec.
    api.destroy ();
    assertEquals ("TelmeTec", info (api));
  }

  @Test
  public void rootReferenceTravelsInAnyAndHolder ()
  {
    // The ORB is taken from the root stub so that the Any and the stream belong to the same ORB as
    // the reference.
    ORB orb = ((org.omg.CORBA.portable.ObjectImpl) api)._orb ();
    Any any = orb.create_any ();
    TelmeTecHelper.insert (any, api);
    assertEquals ("TelmeTec", info (TelmeTecHelper.extract (any)));

    OutputStream out = orb.create_output_stream ();
    // The holder writes the reference to the stream, and a fresh holder reads it back from an
    // input stream built from those same bytes.
    new TelmeTecHolder (api)._write (out);
    TelmeTecHolder holder = new TelmeTecHolder ();
    holder._read (out.create_input_stream ());
    assertEquals ("TelmeTec", info (holder.value));
  }
}
