import static org.junit.Assert.*;

import MellaZa.Scan;
import MellaZa.TelmeTecHelper;
import MellaZa.TelmeTec_2;

import ipc.Partition;

import java.nio.file.Files;

import org.junit.Test;

public class TestClientTest
{
  @Test
  public void configuresAScanOnTheServer () throws Exception
  {
    server.TestServer.start ();
    String out = server.TestServer.printed (() -> test_client.main (new String[0]));
    assertTrue (out, out.contains ("Found TelmeTec server") && out.contains ("Scan points 2"));

    TelmeTec_2 api = TelmeTecHelper.narrow (new Partition ("SCT").lookup ("SCTTelmeTecServer", "Test_Server"));
    Scan[] scans = api.knownScans ();
    // The server appends each new scan to knownScans, so the last entry is the one the client just
    // configured.
    Scan scan = scans[scans.length - 1];
    assertEquals (7, scan.getScanVariable1 ());
    assertEquals (7, scan.getScanVariable2 ());
    // A single point is just the first point, so each axis holds 0 alone.
    assertArrayEquals (new double[] {0}, scan.getScanPoints1 (), 0);
    assertArrayEquals (new double[] {0}, scan.getScanPoints2 (), 0);
    assertEquals (1000, scan.getNTrigs ());
  }

  @Test
  public void saysWhenNothingIsPublished () throws Exception
  {
    String dir = System.getProperty ("ipc.dir");
    // No .ior file exists in the fresh directory, so Partition.lookup returns null and the client
    // reports that nothing was found.
    System.setProperty ("ipc.dir", Files.createTempDirectory ("empty").toString ());
    try
    {
      assertTrue (server.TestServer.printed (() -> test_client.main (new String[0])).contains ("Object SCTTelmeTecServer not found in server Test_Server"));
    }
    finally
    {
      // The property is restored only if it was set before, so later tests still find the shared
      // server's directory.
      if (dir != null)
        System.setProperty ("ipc.dir", dir);
    }
  }
}
