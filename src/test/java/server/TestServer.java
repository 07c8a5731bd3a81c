package server;

import java.nio.file.Files;

// Starts the server stand-in once for all the tests of a run, publishing under a fresh directory.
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
}
