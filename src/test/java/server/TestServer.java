package server;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

// Starts the server stand-in once for all the tests of a run, publishing under a fresh directory,
// and catches what the programs and the server print.
public class TestServer
{
  private static TelmeTecServer server;

  public static synchronized TelmeTecServer start () throws Exception
  {
    if (server == null)
    {
      System.setProperty ("ipc.dir", Files.createTempDirectory ("ipc").toString ());
      server = TelmeTecServer.start ();
    }
    return server;
  }

  // What was printed while r ran; the server has printed a call once its reply is back.
  public static String printed (Runnable r)
  {
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream ();
    System.setOut (new PrintStream (out, true));
    try
    {
      r.run ();
    }
    finally
    {
      System.setOut (old);
    }
    return out.toString ();
  }

  // Waits up to five seconds for what a one-way call does on the server.
  public static void waitFor (java.util.function.BooleanSupplier done) throws Exception
  {
    for (int i = 0; i < 100 && !done.getAsBoolean (); i++)
      Thread.sleep (50);
    org.junit.Assert.assertTrue (done.getAsBoolean ());
  }
}
